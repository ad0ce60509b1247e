package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AblyStatusResponse;

/**
 * Posted with the realtime messaging status: which messaging service to use and how often to
 * check again.
 */
public class GetAblyStatusResponseEvent {
    public final AblyStatusResponse a;

    /**
     * The response is stored as given, and all subscribers share that object.
     */
    public GetAblyStatusResponseEvent(AblyStatusResponse a) {
        this.a = a;
    }
}
