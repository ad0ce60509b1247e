package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewMenuItemAlternativeBinding;

/**
 * A menu entry drawn as an icon above its label (the side-by-side entries of the menu drawer),
 * both tinted by the binding with the menu colour.
 */
public class MenuItemViewAlternative extends MenuItemView {

    public MenuItemViewAlternative(Context context) {
        super(context);
    }

    public MenuItemViewAlternative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemViewAlternative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        ColorManager colorManager = AppHelpers.brandingColorManager();
        // Same rule as the plain entry: nothing is inflated without a ColorManager.
        if (colorManager == null) {
            return;
        }

        // Inflated attached to this view, so the binding's root becomes its child.
        ViewMenuItemAlternativeBinding binding =
                ViewMenuItemAlternativeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setColorManager(colorManager);

        mMenuTextView = binding.lblMenuItem;
        // The label goes through transformToHybridText before it is shown.
        mMenuTextView.setText(BrandingController.transformToHybridText(mText));

        mMenuImageView = binding.imgMenuItem;
        // An image id of 0 hides the icon and leaves only the label.
        if (mImageId == 0) {
            mMenuImageView.setVisibility(View.GONE);
        } else {
            mMenuImageView.setImageResource(mImageId);
        }
    }
}
