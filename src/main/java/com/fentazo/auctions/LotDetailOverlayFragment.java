package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;

/**
 * A page laid over the lot review of the lot detail screen; Back returns to the lot review (see
 * ItemReviewSinglePaneActivity.onBackButtonPressed).
 */
public abstract class LotDetailOverlayFragment extends BaseFragment {
}
