// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: a small working
// replacement that connects to a websocket of the app's own server (the local stand-in server in
// tests) instead of Ably's service.
//
// Endpoint: the URL "realtime" resolved against ClientOptions.authUrl (for
// http://host:port/v1/ably-token that is ws://host:port/v1/realtime), with each transport param as
// a query parameter and each auth header as a header of the websocket request.
//
// Messages are JSON text frames of one shape:
//   {"action":"publish"|"subscribe","channel":"...","name":"...","data":...}
// - client to server: {"action":"subscribe","channel":C} when a channel gets its first listener,
//   plus "params":{...} when the channel has options (e.g. {"rewind":"1"}: the server first sends
//   the channel's latest message). Subscribing twice is the same as once.
// - server to client: {"action":"publish","channel":C,"name":N,"data":D} delivers message N to the
//   listeners of channel C; D is a string or any JSON value (listeners get non-string data as JSON
//   text). Messages of channels without listeners, or released ones, are dropped.
package io.ably.lib.realtime;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Message;
import io.ably.lib.types.Param;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** A realtime client: one websocket connection and the channels subscribed over it. */
public class AblyRealtime {
    /** Shared by all clients, so clients made one after another reuse its threads. */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    public final Connection connection = new Connection();
    public final Channels channels = new Channels();
    private final WebSocket webSocket;

    /** Opens the connection; fails when the options hold no valid auth URL. */
    public AblyRealtime(ClientOptions options) throws AblyException {
        // Unlike Ably, no token is fetched from authUrl; it only gives the websocket address.
        HttpUrl authUrl = options.authUrl == null ? null : HttpUrl.parse(options.authUrl);
        if (authUrl == null) {
            throw AblyException.fromErrorInfo(new ErrorInfo("Invalid authUrl: " + options.authUrl, 0));
        }
        HttpUrl.Builder url = authUrl.resolve("realtime").newBuilder();
        if (options.transportParams != null) {
            for (Param param : options.transportParams) {
                url.addQueryParameter(param.key, param.value);
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (options.authHeaders != null) {
            for (Param header : options.authHeaders) {
                request.addHeader(header.key, header.value);
            }
        }
        webSocket = HTTP_CLIENT.newWebSocket(request.build(), new Listener());
    }

    /** Closes the connection; the client cannot be used afterwards. */
    public void close() {
        webSocket.close(1000, null);
        // Ably would pass through a closing state first; here the state goes straight to closed.
        connection.setState(ConnectionState.closed, null);
    }

    void sendSubscribe(String channel, Map<String, String> params) {
        JsonObject message = new JsonObject();
        message.addProperty("action", "subscribe");
        message.addProperty("channel", channel);
        if (params != null) {
            JsonObject paramsObject = new JsonObject();
            for (Map.Entry<String, String> param : params.entrySet()) {
                paramsObject.addProperty(param.getKey(), param.getValue());
            }
            message.add("params", paramsObject);
        }
        webSocket.send(message.toString());
    }

    /** The client's channels by name. */
    public final class Channels {
        private final Map<String, Channel> channels = new HashMap<>();

        private Channels() {
        }

        /** The channel of that name, made on first use. */
        public synchronized Channel get(String name) {
            Channel channel = channels.get(name);
            if (channel == null) {
                channel = new Channel(AblyRealtime.this, name);
                channels.put(name, channel);
            }
            return channel;
        }

        /** Forgets the channel; its messages are dropped from now on. */
        public synchronized void release(String name) {
            channels.remove(name);
        }

        synchronized Channel find(String name) {
            return channels.get(name);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connection.setState(ConnectionState.connected, null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if (!"publish".equals(message.get("action").getAsString())) {
                return;
            }
            Channel channel = channels.find(message.get("channel").getAsString());
            if (channel == null) {
                return;
            }
            JsonElement name = message.get("name");
            JsonElement data = message.get("data");
            channel.deliver(new Message(
                    name == null || name.isJsonNull() ? null : name.getAsString(),
                    data == null || data.isJsonNull() ? null
                            : data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString()
                            : data.toString()));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            connection.setState(ConnectionState.disconnected, new ErrorInfo("Connection closed by the server: " + reason, 0));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Nothing reconnects after this, unlike Ably's client, which retries on its own.
            connection.setState(ConnectionState.disconnected,
                    new ErrorInfo(String.valueOf(t.getMessage()), response == null ? 0 : response.code()));
        }
    }
}
