// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the states of the
// connection. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.realtime;

/** State of a client's connection to the server. */
public enum ConnectionState {
    /** The websocket is opening. */
    connecting,
    /** The websocket is open. */
    connected,
    /** The websocket failed or the server closed it. */
    disconnected,
    /** The client closed the connection. */
    closed
}
