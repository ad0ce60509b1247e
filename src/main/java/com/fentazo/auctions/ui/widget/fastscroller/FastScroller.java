package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thumb that lies over a RecyclerView: the subclasses watch the list's touches and, once a drag
 * starts along the edge, scroll the list to the item under the finger.
 */
public abstract class FastScroller extends LinearLayout implements View.OnTouchListener {

    public ImageView thumb;
    public boolean dragging;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts watching the touches of the list; its adapter must be set already.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The adapter is read once; an adapter set on the list later is not picked up here.
        adapter = recyclerView.getAdapter();
        // This replaces any touch listener the list already has.
        recyclerView.setOnTouchListener(this);
    }
}
