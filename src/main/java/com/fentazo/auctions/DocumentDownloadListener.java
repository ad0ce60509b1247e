/*
 * Turns a tapped document into a background download-URL request. It uses the entry's direct URL,
 * or its S3 URL when the direct one is null or empty, and queues a GetDocumentUrlJob on the
 * fragment's lot controller job manager. When both are missing it shows an alert instead.
 */
package com.fentazo.auctions;

import android.text.TextUtils;

import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.GetDocumentUrlJob;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.CroutonWrapper;

public final class DocumentDownloadListener implements DocumentView.OnDocumentSelectedListener {
    public final DocumentFragment fragment;
    
    public DocumentDownloadListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDocumentSelected(final DocumentEntry doc) {
        String url = doc.getUrl();
        // fall back to the S3 link when no direct URL is set
        if (url == null || TextUtils.isEmpty(url)) {
            url = doc.getS3Url();
        }
        // Checked again because the S3 fallback may be null or empty too. TextUtils.isEmpty
        // already treats null as empty.
        if (url != null && !TextUtils.isEmpty(url)) {
            LotController lotController = this.fragment.getLotController();
            GetDocumentUrlJob job = new GetDocumentUrlJob(url);
            lotController.jobManager.addJobInBackground(job);
        } else {
            CroutonWrapper.showAlert(this.fragment.getActivity(), this.fragment.getString(R.string.no_url_to_download));
        }
    }
}
