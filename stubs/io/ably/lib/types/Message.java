// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: a message
// published on a channel. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.types;

/** A message: its event name and its data (a string, or the JSON text of non-string data). */
public final class Message {
    public final String name;
    /**
     * Ably's Message holds data as an Object, not a String.
     */
    public final String data;

    public Message(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
