// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the exception of
// a failed realtime call. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.types;

/** A failed realtime call, with the error that ended it. */
public class AblyException extends Exception {
    public final ErrorInfo errorInfo;

    private AblyException(ErrorInfo errorInfo) {
        super(errorInfo.message);
        this.errorInfo = errorInfo;
    }

    public static AblyException fromErrorInfo(ErrorInfo errorInfo) {
        return new AblyException(errorInfo);
    }
}
