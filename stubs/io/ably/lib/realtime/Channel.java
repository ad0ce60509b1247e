// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: a named channel.
// See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ChannelOptions;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A channel of the client; its listeners get the messages the server publishes on it. */
public final class Channel {
    public final String name;
    private final AblyRealtime client;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private ChannelOptions options;
    private boolean subscribed;

    Channel(AblyRealtime client, String name) {
        this.client = client;
        this.name = name;
    }

    /** Sets the options sent with the subscription. */
    public void setOptions(ChannelOptions options) {
        // Options are sent only with the first subscribe, so later ones never reach the server;
        // Ably would reattach with them.
        this.options = options;
    }

    /**
     * Adds a listener; the first one subscribes the channel at the server, with the channel's
     * options. Fails when the client's connection is closed.
     */
    public synchronized void subscribe(MessageListener listener) throws AblyException {
        if (client.connection.state == ConnectionState.closed) {
            throw AblyException.fromErrorInfo(new ErrorInfo("Connection closed", 0));
        }
        listeners.add(listener);
        if (!subscribed) {
            subscribed = true;
            client.sendSubscribe(name, options == null ? null : options.params);
        }
    }

    /** Removes a listener; messages then no longer reach it. */
    public void unsubscribe(MessageListener listener) {
        listeners.remove(listener);
    }

    void deliver(Message message) {
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    /** Gets the messages of a channel, on the client's network thread. */
    public interface MessageListener {
        void onMessage(Message message);
    }
}
