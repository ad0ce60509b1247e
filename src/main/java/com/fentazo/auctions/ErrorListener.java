package com.fentazo.auctions;

/**
 * Marks an activity that can host the image chooser sheet.
 */
public interface ErrorListener {
}
