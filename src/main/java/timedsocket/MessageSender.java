package timedsocket;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;

import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.WebSocket;

import realtime.auction.AuctionChannelManager;
import realtime.auction.EventWsConnection;

/**
 * Sends one lot registration of TimedAuctionService off the main thread, then shuts down the
 * executor it runs on. Over the event websocket the registration JSON is sent as it is; over Ably
 * the auction and lot channels of the lots, and the customer's channel, are subscribed.
 */
public final class MessageSender implements Runnable {

    private final TimedAuctionService service;
    private final String registerMessageJson;
    private final List<RTRegisterAuctionLotsMap> lots;
    private final String customerId;
    private final ExecutorService executor;

    public MessageSender(TimedAuctionService service, String registerMessageJson, List<RTRegisterAuctionLotsMap> lots,
                         String customerId, ExecutorService executor) {
        this.service = service;
        this.registerMessageJson = registerMessageJson;
        this.lots = lots;
        this.customerId = customerId;
        this.executor = executor;
    }

    @Override
    public void run() {
        // The executor is shut down in finally, so it ends even when a send throws. Tasks already
        // queued still run, and new ones are refused.
        try {
            if (service.serviceType == MessagingServiceType.EVENT_WS) {
                EventWsConnection connection = service.eventWsConnection;
                // The connection or its socket may be absent. In that case nothing is sent and
                // this registration is dropped, not retried.
                WebSocket webSocket = connection == null ? null : connection.webSocket;
                if (webSocket != null) {
                    webSocket.send(registerMessageJson);
                }
            } else if (service.serviceType == MessagingServiceType.ABLY) {
                AuctionChannelManager channels = service.ablyConnection;
                if (channels != null) {
                    // The auction and lot subscriptions both take the same list. The customer
                    // channel is subscribed after them, even when the list is empty.
                    channels.subscribeAuctions(lots);
                    channels.subscribeLots(lots);
                    channels.subscribeCustomer(customerId);
                }
            }
        } finally {
            executor.shutdown();
        }
    }
}
