/*
 * Protocol error for rejected credentials whose user-facing message is a fixed localized string;
 * only the message id is overridden, so the title comes from the inherited getUserErrorTitleResId.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.ErrorMessage;

public class InvalidCredentialsException extends ProcotolException {
    private static final long serialVersionUID = 2739225698722758849L;

    public InvalidCredentialsException(ErrorMessage message) {
        super(message);
    }
    
    public InvalidCredentialsException(String message) {
        super(message);
    }

    @Override
    public int getUserErrorMessageResId() {
        return R.string.change_password_wrong_credentials;
    }
}
