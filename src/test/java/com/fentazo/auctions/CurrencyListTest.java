package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The currency list the application asks the server for as it starts. Nothing in the app keeps
 * the list; the job's only trace is its log line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class CurrencyListTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    @Test
    public void startLoadsTheCurrenciesOfTheServersAuctions() {
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("GetCurrencyJob").isEmpty(); i++) {
            Launch.step();
        }
        assertEquals("Currencies: [EUR]", ShadowLog.getLogsForTag("GetCurrencyJob").get(0).msg);
    }
}
