package realtime.auction;

/**
 * Hears a timed-auction realtime connection: the JSON text of each message it receives and each
 * change of its state.
 */
public interface WebSocketStateListener
{
	/**
	 * message is the text of a JSON object whose type field names it.
	 */
	void onMessage(String message);

	void onWebSocketStateChanged(WebSocketState state);
}
