/*
 * Fast scroller for a vertical RecyclerView, with a thumb that stays hidden until a drag starts. A
 * move event from a RecyclerView starts the drag when its X lies within the touch offset of the
 * right edge. Later moves map the touch Y linearly to an adapter position, scroll there and move
 * the thumb to that Y. Any non-move action ends the drag and hides the thumb.
 */
package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public class VerticalFastScroller extends FastScroller {
    public VerticalFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClipChildren(false);
        LayoutInflater.from(getContext()).inflate(R.layout.view_fastscroll_vertical, this);


        thumb = (ImageView)findViewById(R.id.imgThumb);
        thumb.setVisibility(View.GONE);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            if (v instanceof RecyclerView) {
                // only start dragging if the touch is within the touch offset of the side of the view
                if (event.getX() >= v.getMeasuredWidth() - getResources().getDimension(R.dimen.scroller_touch_offset)) {
                    // No start point is stored, so each move is tested in turn until one lands
                    // near the edge.
                    dragging = true;

                    thumb.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
             float y = event.getY();

            if (recyclerView != null) {
                int itemCount = adapter.getItemCount();

                // With height 2000 and 100 items, y 450 gives 22.5 and scrolls to position 22.
                float pos = y / ((float) recyclerView.getMeasuredHeight() / itemCount);

                recyclerView.getLayoutManager().scrollToPosition((int) pos);
                thumb.setY(y);
            }
        } else {
            // There is no background view here, so only the thumb is hidden.
            dragging = false;

            thumb.setVisibility(View.GONE);
        }
        return false;
    }
}
