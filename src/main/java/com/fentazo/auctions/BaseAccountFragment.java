package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Screen of the account flow that shows the stored account details.
 */
public abstract class BaseAccountFragment extends BaseFragment {
}
