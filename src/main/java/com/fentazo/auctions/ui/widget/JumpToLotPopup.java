/*
 * A popup row with an arrow and a label that offers a jump to a lot. The arrow starts hidden.
 * parseText records the lot number, fills it into a format string resource and shows the arrow; if
 * any step throws, it falls back to a label without a number and hides the arrow.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

public class JumpToLotPopup extends RelativeLayout {

    private ImageView mArrowImageView;
    private TextView mTextView;
    private String mLotNumber;
    private BrandingController brandingController;

    public JumpToLotPopup(Context context) {
        this(context, null, 0);
    }

    public JumpToLotPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JumpToLotPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The application context must be a BaseApplication for this cast to succeed.
        brandingController = ((BaseApplication)context.getApplicationContext()).getBrandingController();
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root and attach set to true places the layout's views inside
        // this RelativeLayout, so the lookups below search the popup's own tree.
        View view = inflater.inflate(R.layout.view_jumptolot_popup, this, true);
        mArrowImageView = view.findViewById(R.id.view_jumptolot_imageview);
        mTextView = view.findViewById(R.id.view_jumptolot_textview);
        setArrowVisible(false);
    }

    public String getLotNumber() {
        return mLotNumber;
    }

    public void setArrowVisible(boolean visible) {
        mArrowImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLotNumber(String lotNumber) {
        mLotNumber = lotNumber;
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * setLotNumber runs before formatting, so when String.format or a later step throws,
     * getLotNumber still returns the text passed in even though the fallback label shows no
     * number.
     */
    public void parseText(String text) {
        try {
            setLotNumber(text);
            String popupText = String.format(getContext().getString(R.string.jump_to_lot_with_number), text);
            setText(BrandingController.transformToHybridText(popupText));
            setArrowVisible(true);
        } catch (Exception e) {
            setText(BrandingController.transformToHybridText(getContext().getString(R.string.jump_to_lot_without_number)));
            setArrowVisible(false);
        }
    }
}
