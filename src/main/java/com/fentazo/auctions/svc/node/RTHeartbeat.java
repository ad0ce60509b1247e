package com.fentazo.auctions.svc.node;

/**
 * Keep-alive of the timed-auction socket; the app answers with its registration.
 */
public class RTHeartbeat extends RTMessage {
}
