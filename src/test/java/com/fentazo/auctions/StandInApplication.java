package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.RESTServerPrefs;

import java.io.IOException;

import standin.server.StandInServer;

/**
 * The app's own application, with its server setting pointed at the stand-in server before
 * BaseApplication.onCreate builds the REST client from it.
 */
public class StandInApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            // The server URL must be set before super.onCreate builds the REST client; set
            // afterwards, it would not reach the client. If the server cannot start, app creation
            // fails, so no test runs without one.
            RESTServerPrefs.getInstance().setServerURL(this, StandInServer.start());
        } catch (IOException e) {
            throw new IllegalStateException("The stand-in server did not start", e);
        }
        super.onCreate();
    }
}
