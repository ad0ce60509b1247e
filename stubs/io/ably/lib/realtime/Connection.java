// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the client's
// connection. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.realtime;

import io.ably.lib.types.ErrorInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The state of the client's websocket, and the listeners of its changes. */
public final class Connection {
    public volatile ConnectionState state = ConnectionState.connecting;
    private final List<ConnectionStateListener> listeners = new CopyOnWriteArrayList<>();

    Connection() {
    }

    /** Registers a listener for every later state change. */
    public void on(ConnectionStateListener listener) {
        listeners.add(listener);
    }

    /** Moves to a new state and tells the listeners; once closed, the state stays closed. */
    synchronized void setState(ConnectionState newState, ErrorInfo reason) {
        ConnectionState previous = state;
        if (previous == ConnectionState.closed || previous == newState) {
            return;
        }
        state = newState;
        ConnectionStateListener.ConnectionStateChange change =
                new ConnectionStateListener.ConnectionStateChange(previous, newState, reason);
        for (ConnectionStateListener listener : listeners) {
            listener.onConnectionStateChanged(change);
        }
    }
}
