package com.fentazo.auctions.ui;

/**
 * What CommentActivity opens for, passed as its "key_comment_mode" extra: edit or write a comment
 * of the lot, or show all of the lot's comments.
 */
public enum CommentMode {
    EDIT,
    WRITE,
    SHOW_ALL
}
