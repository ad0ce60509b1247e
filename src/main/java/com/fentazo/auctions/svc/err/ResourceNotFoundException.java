/*
 * Protocol error for a missing server resource, created by ServerException for the
 * RESOURCE-NOT-FOUND class; both resource-id overrides make the shown title and message localized
 * strings rather than server text.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.ErrorMessage;

public class ResourceNotFoundException extends ProcotolException {
    private static final long serialVersionUID = -3574874810021026526L;

    public ResourceNotFoundException(ErrorMessage message) {
        super(message);
    }
    
    public ResourceNotFoundException(String message) {
        super(message);
    }

    @Override
    public int getUserErrorTitleResId() {
        return R.string.error_exception_resourcenotfound_title;
    }

    @Override
    public int getUserErrorMessageResId() {
        return R.string.error_exception_resourcenotfound;
    }
}
