package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseApplication;

import java.io.File;

/**
 * Uploads one consignment photo on the upload executor: it is scaled down and compressed first,
 * and the id the server gives it is handed on as the upload's result.
 */
public final class UploadImageTask implements Runnable {

    public final SellProcessApiFragment fragment;
    public final File file;

    public UploadImageTask(SellProcessApiFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void run() {
        // The file leaves the queue and joins the in-progress set before the start is reported.
        fragment.mUploadsInQueue.remove(file);
        fragment.mUploadsInProgress.add(file);
        fragment.postUploadStarted(file);
        try {
            File compressed = fragment.compressAndDownsizeImage(file, file.length());
            String imageId = BaseApplication.getAppInstance().getApiService().uploadConsignmentImage(compressed);
            fragment.postUploadComplete(file, imageId);
        } catch (Exception e) {
            // Any failure while compressing or uploading is reported as an upload error instead of
            // reaching the executor.
            fragment.postUploadError(file, e);
        } finally {
            // This runs on success and on failure alike, so a failed upload never stays marked as
            // in progress.
            fragment.mUploadsInProgress.remove(file);
        }
    }
}
