package com.fentazo.auctions;

import java.io.File;

/**
 * Host of SellProcessApiFragment, told how each consignment image upload goes.
 */
public interface ConsignmentListener {

    /**
     * The file tells which upload each callback is about when several run.
     */
    void onConsignmentImageUploadStarted(File file);

    void onConsignmentImageUploadComplete(File file, String issue);

    void onConsignmentImageUploadError(File file, Exception e);
}
