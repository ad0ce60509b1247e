/*
 * Binds one LotComment into a list row: author name, relative creation time, an edited marker, and
 * the text cut to a preview when it is long. Taps on the edit label hand the bound comment to the
 * listener, and taps on "more" swap the preview for the full text. bind must run before any click,
 * because onClick reads the comment that bind stored.
 */
package app.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** Longer comments show this many characters until "more" is tapped. */
    private static final int PREVIEW_LENGTH = 150;

    public final CommentActionListener listener;
    private final Context context;
    private final TextView author;
    private final TextView time;
    private final TextView editedIndicator;
    private final TextView comment;
    private final TextView edit;
    private final TextView more;
    /**
     * Set by bind and read by onClick, so a tap always acts on the comment bound last to this
     * recycled row.
     */
    private LotComment lotComment;

    public CommentViewHolder(View view, Context context, CommentActionListener listener) {
        super(view);
        this.listener = listener;
        this.context = context;

        author = (TextView) view.findViewById(R.id.author);
        time = (TextView) view.findViewById(R.id.time);
        editedIndicator = (TextView) view.findViewById(R.id.editedIndicator);
        comment = (TextView) view.findViewById(R.id.text);

        edit = (TextView) view.findViewById(R.id.edit);
        more = (TextView) view.findViewById(R.id.more);
        // The holder handles both taps itself and tells them apart by view id in onClick.
        edit.setOnClickListener(this);
        more.setOnClickListener(this);
    }

    /**
     * Shows the comment; only its author may edit it.
     */
    public void bind(LotComment lotComment) {
        this.lotComment = lotComment;
        author.setText(lotComment.getAuthorName());
        time.setText(DateUtils.convertDateToTimeAgoString(
                DateUtils.getDateFromServerDateString(lotComment.getCreatedAt()), context));
        editedIndicator.setVisibility(lotComment.isEdited() ? View.VISIBLE : View.GONE);
        String text = lotComment.getText();
        // For example, a 200-character text shows its first 150 characters plus an ellipsis and
        // the "more" label. A text of exactly 150 characters is shown whole, with "more" hidden.
        boolean isLong = text.length() > PREVIEW_LENGTH;
        comment.setText(isLong ? text.substring(0, PREVIEW_LENGTH) + "\u2026" : text);
        // Reset on every bind, since a previous comment's onClick may have hidden "more" on this
        // recycled holder.
        more.setVisibility(isLong ? View.VISIBLE : View.GONE);
        String customerId = BaseApplication.getAppInstance().getUserController().getCustomerId();
        // The comment's customer id is the receiver of equals, so it must be non-null. A null
        // current-user id just fails the match and hides the edit label.
        edit.setVisibility(lotComment.getCustomerId().equals(customerId) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.edit) {
            listener.openCommentEditor(lotComment);
        } else if (id == R.id.more) {
            // The full text stays until the next bind, which cuts it back to the preview.
            comment.setText(lotComment.getText());
            more.setVisibility(View.GONE);
        }
    }
}
