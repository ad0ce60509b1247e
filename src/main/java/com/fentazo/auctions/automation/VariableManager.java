package com.fentazo.auctions.automation;

import android.content.Context;

/**
 * Branding manager for the tenant's variables; kept by the build rules and the branded constants
 * beside the configuration manager.
 */
public class VariableManager extends Manager {

    /**
     * This class adds no state of its own; all it holds lives in Manager.
     */
    public VariableManager(Context context, BrandingResponse brandingResponse) {
        super(context, brandingResponse);
    }

    /**
     * Without branding.
     */
    public VariableManager(Context context) {
        super(context, null);
    }
}
