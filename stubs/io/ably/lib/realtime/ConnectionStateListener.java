// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the listener of
// connection state changes. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.realtime;

import io.ably.lib.types.ErrorInfo;

/** Told of each change of the connection state, on the client's network thread. */
public interface ConnectionStateListener {
    void onConnectionStateChanged(ConnectionStateChange stateChange);

    /** A change from one state to another, with the error that caused it, if any. */
    final class ConnectionStateChange {
        /**
         * Ably's change also carries event and retryIn; this one does not.
         */
        public final ConnectionState previous;
        public final ConnectionState current;
        public final ErrorInfo reason;

        ConnectionStateChange(ConnectionState previous, ConnectionState current, ErrorInfo reason) {
            this.previous = previous;
            this.current = current;
            this.reason = reason;
        }
    }
}
