package app.comment;

/**
 * Comment actions of a lot: write, edit and show all.
 */
public interface CommentActionListener {

    /**
     * This starts a new comment. ScreenClickListener calls it for the writeComment button.
     */
    void onWriteComment();

    void openCommentEditor(LotComment comment);

    void showAllComments();
}
