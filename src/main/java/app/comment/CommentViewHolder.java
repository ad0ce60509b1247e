package app.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CommentActionListener listener;

    public CommentViewHolder(View view, Context context, CommentActionListener listener) {
        super(view);
        this.listener = listener;

        // These lookups only store locals, so nothing keeps the views after construction.
        TextView author = (TextView) view.findViewById(R.id.author);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView editedIndicator = (TextView) view.findViewById(R.id.editedIndicator);
        TextView comment = (TextView) view.findViewById(R.id.text);

        TextView edit = (TextView) view.findViewById(R.id.edit);
        TextView more = (TextView) view.findViewById(R.id.more);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; only edit and more are handled, other ids do nothing.
        int id = v.getId();

        if (id == R.id.edit) {
            // Requires a non-null listener, which the constructor does not check.
            listener.openCommentEditor();
        } else if (id == R.id.more) {
            throw null;
        }
    }
}
