package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Utils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.net.SocketTimeoutException;

/**
 * Base of the app's network jobs: each runs one or a few REST calls through the app's api service
 * and reports its outcome on the EventBus.
 */
public abstract class BaseJob extends Job {

    /**
     * Transient, so it is not written when the job itself is serialized.
     */
    protected final transient AuctionsApiServiceAdapter apiService = BaseApplication.getAppInstance().getApiService();

    protected BaseJob(Params params) {
        super(params);
    }

    /**
     * Throws the error a successful answer carries; a null answer (empty body) counts as success.
     */
    protected static GenericServerResponse checked(GenericServerResponse response) throws ServerException {
        // A null answer or one without an error is returned as it came, so callers can get null
        // back.
        if (response != null && response.hasError()) {
            throw ServerException.createInstance(response.getError());
        }
        return response;
    }

    /**
     * The error to report for a failure: a connection failure becomes a SocketTimeoutException
     * carrying the server I/O message, any other error is reported as it is.
     */
    protected static Throwable reportedError(Throwable t) {
        // Any other throwable is returned as the same instance, not wrapped.
        if (Utils.isInternetConnectionException(t)) {
            // The text is read from the app resources, so it follows the device language.
            return new SocketTimeoutException(
                    BaseApplication.getAppInstance().getResources().getString(R.string.error_serverIOException));
        }
        return t;
    }
}
