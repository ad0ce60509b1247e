/*
 * Shows a data-bound overlay layout colored by the app's branding and closes itself when its
 * button is tapped; it keeps no state and returns no result.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.ActivityOverlayJumpToLotBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

/**
 * One-time overlay that explains the jump-to-lot control of the lot lists; its button closes it.
 */
public class OverlayActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverlayJumpToLotBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_overlay_jump_to_lot);
        // The binding gets the branding color manager so that the layout's bound colors follow the
        // app's branding.
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        findViewById(R.id.btnJump).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Finishing uncovers the screen underneath; no result is set.
        finish();
    }
}
