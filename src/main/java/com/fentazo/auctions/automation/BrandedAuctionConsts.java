package com.fentazo.auctions.automation;

/**
 * The branded constants of the running app: the managers built from the latest branding.
 */
public class BrandedAuctionConsts {

    private static BrandedAuctionConsts sInstance;

    private ConfigurationManager mConfigurationManager;
    private VariableManager mVariableManager;

    public static BrandedAuctionConsts getInstance() {
        // Created on first use without locking. Both managers stay null until init is called.
        if (sInstance == null) {
            sInstance = new BrandedAuctionConsts();
        }
        return sInstance;
    }

    public void init(ConfigurationManager configurationManager, VariableManager variableManager) {
        mConfigurationManager = configurationManager;
        mVariableManager = variableManager;
    }
}
