/*
 * Maps a client-authorization protocol error to fixed localized strings: both overrides return
 * resource ids, so ServerException's title and message getters read these instead of the server's
 * text.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.ErrorMessage;

public class ClientAuthError extends ProcotolException {
    private static final long serialVersionUID = -6761760577623712691L;

    public ClientAuthError(ErrorMessage message) {
        super(message);
    }
    
    public ClientAuthError(String message) {
        super(message);
    }

    @Override
    public int getUserErrorTitleResId() {
        return R.string.error_exception_clientauth_title;
    }

    @Override
    public int getUserErrorMessageResId() {
        return R.string.error_exception_clientauth;
    }

}
