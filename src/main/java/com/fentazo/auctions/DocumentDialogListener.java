package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;

/**
 * OK button of the document download question: opens the document's url in another app.
 */
public final class DocumentDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Fragment fragment;
    public final GetDocumentUrlSuccessEvent event;

    /**
     * @param fragment the AuctionLotItemReviewFragment (mode 1) that asked for the document
     */
    public DocumentDialogListener(int mode, AuctionLotItemReviewFragment fragment, GetDocumentUrlSuccessEvent event) {
        this.mode = mode;
        this.fragment = fragment;
        this.event = event;
    }

    public DocumentDialogListener(DocumentFragment fragment, GetDocumentUrlSuccessEvent event) {
        // Mode 0 marks the DocumentFragment caller; onClick ignores the mode, so both callers open
        // the url alike.
        this.mode = 0;
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // event.url must be non-null, as Uri.parse throws on null; startActivity throws when no
        // app can view the url.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.url)));
    }
}
