// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the options of a
// channel. See AblyRealtime for the protocol of the stand-in.
package io.ably.lib.types;

import java.util.Map;

/** Channel parameters, sent to the server when the channel is subscribed (e.g. "rewind"). */
public final class ChannelOptions {
    public Map<String, String> params;
}
