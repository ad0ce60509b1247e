// Stand-in for the Ably realtime client (io.ably.lib), which no registry serves: the options of a
// client. See AblyRealtime for the protocol of the stand-in and how it uses them.
package io.ably.lib.types;

/** Where the client authenticates and with which headers, and parameters of its transport. */
public final class ClientOptions {
    /** URL of the token endpoint; the realtime endpoint sits beside it. */
    public String authUrl;
    /** Headers sent with each request to the server. */
    public Param[] authHeaders;
    /** Parameters sent as query parameters when the connection opens. */
    public Param[] transportParams;
}
