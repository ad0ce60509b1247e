/*
 * Base activity that wraps each subclass screen in a shared toolbar layout and sets that toolbar
 * as the action bar. The subclass's getContentView layout is put into the root_content frame
 * unless useDataBinding returns true for that frame. The white toolbar theme is applied when the
 * branding colour manager asks for it.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ActivityToolbarBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity
{
    private Toolbar toolbar;
    public com.braintreepayments.api.BraintreeFragment braintreeFragment;
    private Toolbar mToolbar;

    /**
     * Layout resource that is inflated into the root_content frame when data binding is not used.
     */
    public abstract int getContentView();

    @Override
    public void onCreate(Bundle saveInstanceState)
    {
        super.onCreate(saveInstanceState);
        ColorManager colorManager = AppHelpers.brandingColorManager();

        ActivityToolbarBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_toolbar);
        binding.setColorManager(colorManager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.root_content);
        // When useDataBinding returns true, the getContentView layout is not inflated here.
        if (!useDataBinding(contentFrame))
        {
            View.inflate(this, getContentView(), contentFrame);
        }

        if (colorManager != null && toolbar != null)
        {
            // Themes change only for the white theme; otherwise the toolbar keeps the layout's
            // styling, and setDarkBackArrow runs either way.
            if (colorManager.isUsingWhiteTheme())
            {
                toolbar.getContext().setTheme(R.style.AppTheme_Toolbar_White);
                toolbar.setPopupTheme(R.style.AppTheme_Toolbar_White_Popup);
            }
        }
        setDarkBackArrow();
    }

    @Override
    public Toolbar getToolbar()
    {
        // Returns null when the layout has no toolbar.
        return toolbar;
    }

    public void setToolbarVisible(boolean visible)
    {
        // Requires that onCreate found a toolbar in the layout.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
