package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.SpincarResponse;

/**
 * Posted with the url of a lot's Spincar view.
 */
public class GetSpicarURLSuccessEvent {
    public final SpincarResponse spincarResponse;

    /**
     * The response is stored as given, and all subscribers share that object.
     */
    public GetSpicarURLSuccessEvent(SpincarResponse spincarResponse) {
        this.spincarResponse = spincarResponse;
    }
}
