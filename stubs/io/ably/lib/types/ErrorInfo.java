// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: an error of the
// realtime connection. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.types;

/** What went wrong: a message and, for errors of an HTTP exchange, its status code (else 0). */
public final class ErrorInfo {
    public final String message;
    public final int statusCode;

    public ErrorInfo(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{message=" + message + ", statusCode=" + statusCode + "}";
    }
}
