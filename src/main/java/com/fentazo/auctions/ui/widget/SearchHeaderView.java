/*
 * Shows a header with a title and an optional clear label, both configured from layout attributes,
 * and keeps a listener for taps on the clear label. Every constructor chains to the three-argument
 * one, which inflates the view before reading attributes, because attribute handling writes to the
 * two text views it looks up.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;

public class SearchHeaderView extends RelativeLayout {

    OnClearClickListener mOnClearClickListener;
    private TextView mTitleTextView;
    private TextView mClearTextView;

    public interface OnClearClickListener {

        void onClearClick(View view);
    }

    public SearchHeaderView(Context context) {
        this(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeaderView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        initViews();
        obtainAttributes(context, attrs);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_search_header, this);

        mTitleTextView = findViewById(R.id.lblTitle);
        mClearTextView = findViewById(R.id.lblClear);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Programmatic construction passes null, so the clear label keeps its layout visibility,
        // gets no click handler and the title keeps its layout text.
        if (attrs == null)
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, MenuItemAttrs.SEARCH_HEADER_ATTRS, 0, 0);
        try {
            // Index 0 is the show-clear flag, which defaults to false so the label is hidden
            // unless set; index 1 is the title, which is applied only when present.
            boolean showClearButton = a.getBoolean(0  , false);
            String titleText = a.getString(1);

            int visibility = showClearButton ? View.VISIBLE : View.GONE;
            mClearTextView.setVisibility(visibility);

            mClearTextView.setOnClickListener(new SearchClearClickAdapter(this));

            if (titleText != null) {
                mTitleTextView.setText(titleText);
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * Both setters write the same field, so whichever runs last decides the listener.
     */
    public void setClearClickListener(OnClearClickListener oc) {
        mOnClearClickListener = oc;
    }

    public void setOnClearClickListener(OnClearClickListener l) {
        mOnClearClickListener = l;
    }
}
