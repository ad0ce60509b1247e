/*
 * A menu row built from two XML attributes, an icon resource and a label, and styled by build
 * rules and the branding color manager. The constructor must read the attributes in init before
 * initViews, which uses mText and mImageId to pick a layout, set the transformed label and tint
 * the icon. Clicks do not take the normal View path: setOnClickListener only stores the listener,
 * and the dispatch methods call it when a touch or key is released.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public class MenuItemView extends RelativeLayout {
    protected ImageView mMenuImageView;
    protected TextView mMenuTextView;
    protected int mImageId;
    protected String mText;
    private View viewLeftSelection;

    /**
     * Held here instead of being registered with the superclass, so View's own click handling
     * never calls it.
     */
    private OnClickListener listener;

    public MenuItemView(Context context) {
        this(context, null, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP of the enter or D-pad center key fires the listener, once per key press.
        // The event still goes to super, so children and focus handling see it.
        boolean isEnterKey =
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

        if (isEnterKey) {
            if (event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                listener.onClick(this);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_UP reaching this view calls the listener first; the event is then passed to
        // super as usual.
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onClick(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final int defStyleRes = 0;
        TypedArray a = context.obtainStyledAttributes(
                attrs, MenuItemAttrs.MENU_ITEM_VIEW, defStyleAttr, defStyleRes);

        // Index 0 holds the icon resource id, 0 when absent, and index 1 holds the label, null
        // when absent. The array is recycled once both are read.
        mImageId = a.getResourceId(0, 0);
        mText = a.getString(1);
        a.recycle();
    }

    public void initViews() {
        ColorManager colorManager = AppHelpers.brandingColorManager();
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        // Without a color manager nothing is inflated, which leaves mMenuTextView, mMenuImageView
        // and viewLeftSelection null. This is why the text and selection setters below check for
        // null.
        if (colorManager == null) {
            return;
        }
        int viewId = R.layout.view_menu_item;

        // The premium layout wins over the white-theme one: with both rules true,
        // view_menu_item_premium is used.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            viewId = R.layout.view_menu_item_premium;
        } else if (colorManager.isUsingWhiteTheme()) {
            viewId = R.layout.view_menu_item_dark;
        }
        View.inflate(getContext(), viewId, this);

        mMenuTextView = findViewById(R.id.lblMenuItem);
        viewLeftSelection = findViewById(R.id.viewLeftSelection);

        // mText is null when the text attribute is absent; it is left as it is then.
        if (configurationManager.isMenuLabelUppercase() && mText != null)
            mText = mText.toUpperCase();

        mMenuTextView.setText(BrandingController.transformArtistText(BrandingController.transformToHybridText(mText),
                configurationManager.getTitleForArtist()));

        mMenuImageView = findViewById(R.id.imgMenuItem);
        mMenuImageView.setVisibility(
                DefaultBuildRules.getInstance().isMenuItemIconVisible() ? View.VISIBLE : View.GONE);

        // Visibility is set from the build rule first, then forced to GONE when no icon attribute
        // was given. When the identification-references rule is on, the artists icon is swapped
        // for the make icon before tinting.
        if (mImageId == 0) {
            mMenuImageView.setVisibility(View.GONE);
        } else {
            if (DefaultBuildRules.getInstance().isUsingIdentificationReferences() &&
                    mImageId == R.drawable.icon_menu_artists) {
                mImageId = R.drawable.icon_menu_make;
            }
            Drawable wrappedDrawable = ContextCompat.getDrawable(getContext(), mImageId);
            DrawableCompat.setTint(wrappedDrawable,
                    colorManager.getMenuDrawerItemTintColor());
            mMenuImageView.setImageDrawable(wrappedDrawable);
        }

        // The custom-background rule fixes a white background and black text. Otherwise both
        // colors come from the color manager, with the text sharing the icon tint.
        if (DefaultBuildRules.getInstance().isUsingCustomMenuBackground()) {
            getRootView().setBackgroundColor(getResources().getColor(R.color.white));
            mMenuTextView.setTextColor(getResources().getColor(R.color.black));
        } else {
            getRootView().setBackgroundColor(colorManager.getMenuDrawerBackgroundColor());
            mMenuTextView.setTextColor(colorManager.getMenuDrawerItemTintColor());
        }
    }

    /**
     * Tints the new drawable with the current menu item tint, but skips the icon swap and
     * visibility rules applied in initViews.
     */
    public void setImage(int imageResId) {
        ColorManager colorManager = AppHelpers.brandingColorManager();

        Drawable wrappedDrawable = ContextCompat.getDrawable(getContext(), imageResId);
        DrawableCompat.setTint(wrappedDrawable,
                colorManager.getMenuDrawerItemTintColor());
        mMenuImageView.setImageDrawable(wrappedDrawable);
    }

    public void setMenuTextColor(int textColor){
        if(mMenuTextView!=null){
            mMenuTextView.setTextColor(textColor);
        }

    }

    /**
     * Only the hybrid-text transform is applied here, not the uppercase or artist transforms used
     * at construction; the resource overload applies none.
     */
    public void setText(String text) {
        if (mMenuTextView != null) {
            mMenuTextView.setText(BrandingController.transformToHybridText(text));
        }
    }

    public void setText(int resourceId){
        if(mMenuTextView!=null){
            mMenuTextView.setText(resourceId);
        }
    }

    public void setViewLeftSelection(boolean isVisible) {
        if(viewLeftSelection != null) {
            viewLeftSelection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
