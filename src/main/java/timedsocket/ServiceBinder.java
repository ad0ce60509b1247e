package timedsocket;

import android.os.Binder;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;

/**
 * What binding to TimedAuctionService gives: the service itself, for registering lots.
 */
public final class ServiceBinder extends Binder {

    /**
     * Each call to getService hands out this same instance, which is fixed when the binder is
     * made.
     */
    private final TimedAuctionService service;

    public ServiceBinder(TimedAuctionService service) {
        this.service = service;
    }

    public TimedAuctionService getService() {
        return service;
    }
}
