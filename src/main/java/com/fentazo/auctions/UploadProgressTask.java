package com.fentazo.auctions;

import android.util.Log;

import java.io.File;

/**
 * Reports on the main thread how far the upload of a consignment photo has got.
 */
public final class UploadProgressTask implements Runnable {

    public final SellProcessApiFragment fragment;
    public final File file;
    public final long bytesWritten;
    public final long bytesTotal;

    /**
     * bytesWritten is the count sent so far, out of bytesTotal.
     */
    public UploadProgressTask(SellProcessApiFragment fragment, File file, long bytesWritten, long bytesTotal) {
        this.fragment = fragment;
        this.file = file;
        this.bytesWritten = bytesWritten;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public void run() {
        // Progress is only logged, and no view changes here.
        Log.d(SellProcessApiFragment.TAG, "upload " + file.getName() + ": " + bytesWritten + " of " + bytesTotal + " bytes");
    }
}
