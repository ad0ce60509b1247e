package realtime.auction;

/**
 * State of a timed-auction realtime connection, the event websocket's or the Ably client's.
 */
public enum WebSocketState
{
	/** The connection is opening. */
	CONNECTING,
	/** The connection is open. */
	CONNECTED,
	/** The server closed the connection, or it dropped. */
	DISCONNECTED,
	/** The connection failed. */
	ERROR,
	/** The app closed the connection. */
	CLOSED
}
