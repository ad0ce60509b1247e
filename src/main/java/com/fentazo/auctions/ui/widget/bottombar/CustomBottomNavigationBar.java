package com.fentazo.auctions.ui.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bottom navigation row whose entries are its child views, declared in the layout. Tapping an
 * entry selects it and reports its position and view id.
 */
public class CustomBottomNavigationBar extends LinearLayout implements View.OnClickListener {

    /**
     * Told when an entry is tapped.
     */
    public interface ItemClickListener {
        void onBottomNavigationItemClick(int position, int menuItemId);
    }

    private ItemClickListener mItemClickListener;

    public CustomBottomNavigationBar(Context context) {
        this(context, null);
    }

    public CustomBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the children present at inflation get the click listener; entries added later in
        // code are never reported.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Marks the entry at the position as selected and the others as not.
     */
    public void setSelectedPosition(int position) {
        // A position matching no child clears every entry; -1, for example, selects none.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View view) {
        int position = indexOfChild(view);
        // The selection changes before the listener is told, so the listener can read it or set
        // another one.
        setSelectedPosition(position);
        if (mItemClickListener != null) {
            mItemClickListener.onBottomNavigationItemClick(position, view.getId());
        }
    }
}
