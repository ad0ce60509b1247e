package realtime.auction;

import com.fentazo.auctions.util.TimedWebsocketJsonParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.ably.lib.realtime.Channel;
import io.ably.lib.types.Message;

/**
 * Hands the messages of the Ably auction, lot and customer channels to the service as the JSON the
 * event websocket sends: a message's name is its type and its data holds the message's fields, so
 * the name is put into the data's field {@link TimedWebsocketJsonParser#TYPE_FIELD}.
 */
public final class AblyMessageListener implements Channel.MessageListener
{
	public final WebSocketStateListener service;

	public AblyMessageListener(WebSocketStateListener service)
	{
		this.service = service;
	}

	@Override
	public void onMessage(Message message)
	{
		// The data must be the text of a JSON object, or Gson throws here; a message without data
		// becomes an object holding only the type.
		JsonObject frame = message.data == null ? new JsonObject() : JsonParser.parseString(message.data).getAsJsonObject();
		// Replaces any field of that name already in the data.
		frame.addProperty(TimedWebsocketJsonParser.TYPE_FIELD, message.name);
		service.onMessage(frame.toString());
	}
}
