package timedsocket;

/**
 * The realtime transport TimedAuctionService takes timed-auction messages from: the event websocket
 * ("eventws") or Ably ("ably"), or none known yet.
 */
public enum MessagingServiceType {
    EVENT_WS,
    ABLY,
    /**
     * Neither transport is in use, and MessageSender sends nothing in this state.
     */
    UNDEFINED
}
