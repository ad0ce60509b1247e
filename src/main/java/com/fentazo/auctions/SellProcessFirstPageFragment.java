package com.fentazo.auctions;

import android.os.Bundle;

import com.fentazo.auctions.util.ConsignmentRecordWrapper;

/**
 * First page of the sell process, shown before the category, images and details steps.
 */
public abstract class SellProcessFirstPageFragment extends SellProcessPageFragment {

    public static SellProcessFirstPageFragment createInstance(ConsignmentRecordWrapper record) {
        SellProcessFirstPageFragment fragment = new SellProcessIntroDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONSIGNMENT_RECORD, record);
        fragment.setArguments(args);
        return fragment;
    }
}
