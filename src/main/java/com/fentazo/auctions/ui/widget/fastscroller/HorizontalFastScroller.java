/*
 * Fast scroller for a horizontal RecyclerView, made of a thumb and a background strip that stay
 * hidden until a drag starts. A move event from a RecyclerView starts a drag when the first
 * recorded Y of the gesture lies within the touch offset of the view's bottom edge. Later moves
 * map the touch X linearly to an adapter position, scroll there and move the thumb with the
 * finger. Any non-move action ends the drag, hides both views and clears the start point.
 */
package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public class HorizontalFastScroller extends FastScroller {
    /**
     * Y of the first move in the current gesture; -1 means none has been recorded yet.
     */
    public float touchStartY = -1;

    public View background;

    public HorizontalFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClipChildren(false);
        LayoutInflater.from(getContext()).inflate(R.layout.view_fastscroll, this);


        thumb = (ImageView)findViewById(R.id.imgThumb);
        thumb.setVisibility(View.GONE);

        background = findViewById(R.id.background);
        background.setVisibility(View.GONE);

        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            if (v instanceof RecyclerView) {
                // Only the first move sets it, so the start test keeps using the point where the
                // gesture began.
                if (touchStartY == -1) {
                    touchStartY = event.getY();
                }

                // only start dragging if the touch began within the touch offset of the bottom of the view
                if (touchStartY >= (v.getMeasuredHeight() - getResources().getDimension(R.dimen.scroller_touch_offset))) {
                    // For example, with a view height of 1000 and an offset of 48, a drag starts
                    // only when touchStartY is at least 952.
                    dragging = true;

                    thumb.setVisibility(View.VISIBLE);
                    background.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            // Holds the horizontal coordinate despite its name, since this scroller tracks X.
            float y = event.getX();

            if (recyclerView != null) {
                int itemCount = adapter.getItemCount();

                // With width 1000 and 50 items, each item spans 20 px, so x 310 gives 15.5 and
                // scrolls to position 15.
                float pos = y / ((float) recyclerView.getMeasuredWidth() / itemCount);

                recyclerView.getLayoutManager().scrollToPosition((int) pos);
                thumb.setX(y);
            }
        } else {
            dragging = false;

            thumb.setVisibility(View.GONE);
            background.setVisibility(View.GONE);

            touchStartY = -1;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
