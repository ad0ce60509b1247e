package realtime.auction;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The timed-auction event websocket (messaging service "eventws"): one websocket to the timed
 * socket URL, exactly as the URL is given.
 * <p>
 * Frames are JSON text. On open the service sends its registration (TimedAuctionService
 * .sendHeartbeat(): an RTRegisterMessage, {@code {}} until lots are registered, then
 * {@code {"message":{"api_version":"1","customer_id":..,"auction_ids":[..] or
 * "listen_auction_lots_map":[{"auction_id":..,"lot_ids":[..]}],"client":..}}}). Each server frame
 * is one message whose type is named by the field {@code "type"}
 * (TimedWebsocketJsonParser.TYPE_FIELD; the values are listed there), with the message's fields
 * beside it. The server answers a registration with a {@code {"type":"heartbeat"}} within a second
 * and sends one now and then: each frame received clears the service's pending heartbeat, so a
 * connection that stays silent for a second after the app spoke is reconnected.
 */
public final class EventWsConnection
{
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public final String url;
	public volatile WebSocket webSocket;
	public volatile WebSocketState state = WebSocketState.DISCONNECTED;

	public EventWsConnection(String url)
	{
		this.url = url;
	}

	/**
	 * Opens the websocket; the service hears its frames, state changes and failure.
	 */
	public void connect(TimedAuctionService listener)
	{
		setState(WebSocketState.CONNECTING, listener);
		// The socket may open before newWebSocket returns; its listener waits until it is kept.
		synchronized (this)
		{
			// isCurrent takes the same lock. A callback arriving before newWebSocket returns
			// therefore waits here, instead of comparing its socket with the previous value and
			// being dropped.
			webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new Listener(listener));
		}
	}

	/**
	 * Whether the socket is the one connect opened last.
	 */
	private synchronized boolean isCurrent(WebSocket socket)
	{
		// Compared by identity: after close or a new connect, callbacks of the old socket are
		// ignored.
		return socket == webSocket;
	}

	/**
	 * Closes the websocket; nothing it still reports reaches the service.
	 */
	public void close()
	{
		WebSocket socket = webSocket;
		// Cleared before closing, so this socket's onClosed is ignored and the service hears no
		// DISCONNECTED; CLOSED is not reported to it either.
		webSocket = null;
		state = WebSocketState.CLOSED;
		if (socket != null)
		{
			// 1000 is the websocket code for a normal closure.
			socket.close(1000, null);
		}
	}

	private void setState(WebSocketState newState, TimedAuctionService listener)
	{
		state = newState;
		listener.onWebSocketStateChanged(newState);
	}

	private final class Listener extends WebSocketListener
	{
		private final TimedAuctionService listener;

		Listener(TimedAuctionService listener)
		{
			this.listener = listener;
		}

		@Override
		public void onOpen(WebSocket socket, Response response)
		{
			if (!isCurrent(socket))
			{
				return;
			}
			setState(WebSocketState.CONNECTED, listener);
			// The registration goes out only after CONNECTED has been reported.
			listener.sendHeartbeat();
		}

		@Override
		public void onMessage(WebSocket socket, String text)
		{
			if (!isCurrent(socket))
			{
				return;
			}
			listener.onMessage(text);
			listener.heartbeatPending = false;
		}

		@Override
		public void onClosing(WebSocket socket, int code, String reason)
		{
			// Answers the server's close for any socket, current or not, so the close completes.
			socket.close(1000, null);
		}

		@Override
		public void onClosed(WebSocket socket, int code, String reason)
		{
			if (!isCurrent(socket))
			{
				return;
			}
			// Cleared so a later close() has no socket to close again.
			webSocket = null;
			setState(WebSocketState.DISCONNECTED, listener);
		}

		@Override
		public void onFailure(WebSocket socket, Throwable t, Response response)
		{
			if (!isCurrent(socket))
			{
				return;
			}
			webSocket = null;
			setState(WebSocketState.ERROR, listener);
			listener.onConnectionError(t);
		}
	}
}
