/*
 * Base exception for errors reported by the server, plus a factory that turns a parsed
 * ErrorMessage into the most specific subclass. createInstance walks the error class and then each
 * listed superclass in order, asking getAppropriateException to match a known name. The first
 * match wins, and an unmatched message becomes a plain ServerException. Subclasses change what
 * users see by overriding the two resource-id methods, which the final getUserErrorTitle and
 * getUserErrorMessage turn into strings.
 */
package com.fentazo.auctions.svc.err;

import android.content.res.Resources;
import android.text.TextUtils;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor;
import com.fentazo.auctions.svc.node.ErrorMessage;

import java.io.IOException;

public class ServerException extends IOException {
    private static final long serialVersionUID = -9149606060925472668L;

    /**
     * Error class name that getAppropriateException maps to a StripeExtraAuthorizationException.
     */
    public static String ERROR_STRIPE_EXTRA_AUTHORIZATION = "STRIPE-EXTRA-AUTHORIZATION-ERROR";
    
    /**
     * Null when built by the String constructor, including createInstance's fallback, so
     * getErrorMsg and getInternalErrorMessage can return null.
     */
    private ErrorMessage mErrorMsg;
    
    public ServerException(ErrorMessage errmsg) {
        super(errmsg.message);
        mErrorMsg = errmsg;
    }

    public ServerException(String string) {
        super(string);
    }
    
    public final ErrorMessage getErrorMsg() {
        return mErrorMsg;
    }
    
    public ErrorMessage getInternalErrorMessage() {
    	return mErrorMsg;
    }
    
    public int getUserErrorTitleResId() {
        return R.string.error_title_server_default;
    }
    
    /**
     * By default, do not override the error message.
     */
    public int getUserErrorMessageResId() {
        return 0;
    }
    
    /** 
     * Returns the user-friendly error title, possibly localized.
     */
    public final String getUserErrorTitle(Resources res) {
        final int resId = getUserErrorTitleResId();
        // The base id is a generated resource id, so only a subclass returning zero or less gets
        // the empty title.
        if (resId > 0) {
            return res.getString(resId);
        }
        
        // Don't return a default title.
        return "";
    }

    /** 
     * Returns the user-friendly error message, possibly localized.
     */
    public final String getUserErrorMessage(Resources res) {
        final int resId = getUserErrorMessageResId();
        // An id of zero or less means no override, so the message falls back to the exception's
        // own text, which the ErrorMessage constructor takes from errmsg.message.
        if (resId > 0) {
            return res.getString(resId);
        }
        
        return super.getLocalizedMessage();
    }
    
    public static ServerException createInstance(ErrorMessage errMessage) {
        String ec = errMessage.errorClass;
        // One pass when superclasses is null, otherwise one for the error class plus one per
        // superclass. Example: errorClass X with superclasses [A, B] checks X, then A, then B.
        int numChecks = 1;
        if (errMessage.superclasses != null) {
	        numChecks = errMessage.superclasses.length + 1;
        }

        ServerException returnValue = null;
        String key = ec;
        // The loop stops at the first match. The next key is superclasses[length - numChecks + 1]:
        // with [A, B] and numChecks 3 that is index 0 (A), then index 1 (B). On the last pass the
        // index equals length, and the caught ArrayIndexOutOfBoundsException leaves key unchanged;
        // a null array is covered by the NullPointerException catch.
        while (numChecks > 0 && returnValue == null) {
	        returnValue = ServerException.getAppropriateException(errMessage, key);
            try {
                key = errMessage.superclasses[errMessage.superclasses.length - numChecks + 1];
            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            }
            numChecks--;
        }

        // Reached when no name matched, e.g. an unknown class with no superclasses; this instance
        // keeps only the message text.
        if (returnValue == null) {
            returnValue = new ServerException(errMessage.message);
        }
        
        return returnValue;
    }

    private static ServerException getAppropriateException(ErrorMessage errmsg,
            String ec) {

        // A null or empty class name matches nothing, so createInstance moves on to the next
        // superclass.
        if (TextUtils.isEmpty(ec)) {
            return null;
        }

        ServerException returnException = null;
        if (ec.equals("ERROR")) {
            returnException = new ServerException(errmsg);
        } else if (ec.equals("PROTOCOL-ERROR")) {
            returnException = new ProcotolException(errmsg);
        } else if (ec.equals("SESSION-ERROR")) {
        	returnException = new SessionException(errmsg);
        } else if (ec.equals("INVALID-ACCESS-TOKEN")) {
        	returnException = new InvalidAccessTokenException(errmsg);
        } else if (ec.equals("EXPIRED-ACCESS-TOKEN") || ec.equals("EXPIRED-ACCESS-TOKEN-ERROR")) {
        	returnException = new ExpiredAccessTokenException(errmsg);
        } else if (ec.equals("ACCESS-TOKEN-REQUIRED")) {
        	returnException = new AccessTokenRequiredException(errmsg);
        } else if (ec.equals("RESOURCE-NOT-FOUND")) {
            returnException = new ResourceNotFoundException(errmsg);
        } else if (ec.equals("SIMPLE-ERROR")) {
            returnException = new SimpleException(errmsg);
        } else if (ec.equals("INPUT-ERROR")) {
            returnException = new InputException(errmsg);
        } else if (ec.equals("CLIENT-AUTHORIZATION-BLACKLISTED-ERROR")) {
            returnException = new ClientAuthBlacklistedError(errmsg);
        } else if (ec.equals("NO-ASSOCIATED-CUSTOMER-ERROR")) {
            returnException = new NoAssociatedCustomerException(errmsg);
        } else if (ec.equals("INVALID-CREDENTIALS")) {
            returnException = new InvalidCredentialsException(errmsg);
        } else if (ec.equals("MAX_SPENDABLE")) {
            returnException = new MaxSpendableException(errmsg);
        } else if(ec.equals("AUCTION-REGISTRATION-APPROVAL-REQUIRED")) {
        	returnException = new AuctionRegistrationRequiredException(errmsg);
        } else if(ec.equals("UNVERIFIED-EMAIL-LOGIN-DISABLE-ERROR")) {
        	returnException = new UnverifiedEmailLoginException(errmsg);
        } else if(ec.equals("POSTAL-CODE-ERROR")){
            returnException = new PostalCodeException(errmsg);
        } else if (RTServerException.handlesErrorClass(ec)) {
            returnException = RTServerException.createInstance(errmsg);
        } else if(ec.equals(ERROR_STRIPE_EXTRA_AUTHORIZATION)){
            returnException = new StripeExtraAuthorizationException(errmsg);
        } else if(ec.equals(ErrorInterceptor.ERROR_SERVICE_UNAVAILABLE)){
            returnException = new ServiceUnavailableException(errmsg);
        } else if(ec.equals("ABLY-HEALTH-STATUS-FLAG-NOT-ENABLED")){
            returnException = new AblyStatusDisabledError(errmsg);
        }

        return returnException;
    }
}
