/*
 * Forwards a tap on a document row to the DocumentView's selection listener, looking the row's
 * DocumentEntry up in the view's adapter by position.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.svc.node.DocumentEntry;

/**
 * Hands a tapped document row to the document view's listener.
 */
public final class DocumentItemClickListener implements AdapterView.OnItemClickListener {

    public final DocumentView documentView;

    public DocumentItemClickListener(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set the tap is dropped.
        if (documentView.mOnDocumentSelectedListener != null) {
            documentView.mOnDocumentSelectedListener.onDocumentSelected(
                    (DocumentEntry) documentView.mDocumentListAdapter.getItem(position));
        }
    }
}
