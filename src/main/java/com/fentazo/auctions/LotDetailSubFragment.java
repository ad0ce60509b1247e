package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;

/**
 * A page of the lot detail screen shown in place of the lot review; Back returns to the lot review
 * (see ItemReviewSinglePaneActivity.onBackButtonPressed).
 */
public abstract class LotDetailSubFragment extends BaseFragment {
}
