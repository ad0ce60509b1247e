/*
 * Forwards a click on the document view's "view all" button to that view's listener.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;

/**
 * The document view's "view all" button, handed to its listener.
 */
public final class ViewAllButtonListener implements View.OnClickListener {

    public final DocumentView documentView;

    public ViewAllButtonListener(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up on each click, so it can be set or replaced after this adapter
        // is attached; while it is null, clicks are ignored.
        if (documentView.mOnViewAllClickListener != null) {
            documentView.mOnViewAllClickListener.onViewAllClick(view);
        }
    }
}
