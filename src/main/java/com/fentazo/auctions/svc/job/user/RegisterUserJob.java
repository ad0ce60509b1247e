package com.fentazo.auctions.svc.job.user;

import android.text.TextUtils;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UserRegistrationFailedEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;

import de.greenrobot.event.EventBus;

/**
 * Creates a customer account and posts UserRegistrationSuccessEvent with the server's answer, or
 * UserRegistrationFailedEvent; never re-runs. Unless the server disallows it, the new customer is
 * signed in at once, and a card tokenized before the account existed is then stored with its
 * token.
 */
public class RegisterUserJob extends BaseUserJob {

    private final UserRegistrationRequest mRequest;
    private final String mPaymentToken;

    /**
     * @param paymentToken the payment processor's token of the request's card, or empty
     */
    public RegisterUserJob(UserRegistrationRequest request, String paymentToken) {
        super(AppHelpers.networkJobParams(1000, "register-user"));
        mRequest = request;
        mPaymentToken = paymentToken;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        AuthObject auth = apiService.registerUser(mRequest);
        if (auth == null) {
            apiService.generateNullResponseException();
        } else if (auth.hasError()) {
            // An answer that carries an error ends as the failure event, never as a success.
            throw ServerException.createInstance(auth.getError());
        }
        // Sign-in happens only when the server allows it and returns a non-empty access token.
        // Otherwise nothing is saved and no card is stored, but the success event is still posted
        // with the answer.
        if (!auth.disallowAutoLogin() && !TextUtils.isEmpty(auth.getAccessToken())) {
            saveUserAuthInfo(auth, mRequest.email_address, mRequest.password);
            refreshUserData();
            // The card is stored only after the sign-in is saved, because RegisterCreditCardJob's
            // request stores a card for the signed-in customer. Without a token, no card is stored
            // here.
            if (mRequest.card != null && !TextUtils.isEmpty(mPaymentToken)) {
                try {
                    // The empty method id marks that there is no payment method.
                    apiService.registerCreditCard(new RegisterCreditCardJob.CreditCardRequest(mRequest.card, mPaymentToken, ""));
                } catch (Exception ignored) {
                    // the account exists and is signed in; the card can be added later
                }
            }
        }
        EventBus.getDefault().post(new UserRegistrationSuccessEvent(auth));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new UserRegistrationFailedEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
