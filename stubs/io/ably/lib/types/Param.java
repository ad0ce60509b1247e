// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: a named value of
// the client options. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.types;

/** A key and its value in text form. */
public final class Param {
    public final String key;
    public final String value;

    public Param(String key, Object value) {
        this.key = key;
        this.value = String.valueOf(value);
    }
}
