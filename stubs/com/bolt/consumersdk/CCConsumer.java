// Stand-in for the CardConnect/Bolt consumer SDK (com.bolt.consumersdk), which no registry serves:
// a plain stand-in. There is no tokenizing service behind it, so every card gets an error answer.
package com.bolt.consumersdk;

import android.os.Handler;
import android.os.Looper;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;

/** Entry point of the SDK: one shared instance holding the tokenizing API. */
public final class CCConsumer {
    private static final CCConsumer INSTANCE = new CCConsumer();

    private final Api api = new Api();

    private CCConsumer() {
    }

    public static CCConsumer getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    /** Turns card details into a token, through the tokenizing service at the end point. */
    public static final class Api {
        private String endPoint;

        private Api() {
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        /**
         * Answers on the main thread, as a network answer would arrive: always with an error, since
         * no tokenizing service stands behind this SDK.
         */
        public void generateAccountForCard(CCConsumerCardInfo cardInfo, CCConsumerTokenCallback callback) {
            CCConsumerError error = new CCConsumerError("Card tokenizing service at " + endPoint + " is not available");
            new Handler(Looper.getMainLooper()).post(() -> callback.onCCConsumerTokenResponseError(error));
        }
    }
}
