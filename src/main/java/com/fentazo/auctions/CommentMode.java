package com.fentazo.auctions;

/**
 * Marks a lots screen that offers lot comments.
 */
public interface CommentMode {
}
