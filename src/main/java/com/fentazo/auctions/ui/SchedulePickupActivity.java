/*
 * Places the pickup form fragment in the menu-drawer shell and keeps a reference to it. The
 * user-update events received on the main thread use that reference to switch the form's panels.
 * Success shows the second panel, while failure brings back the first panel and shows the error
 * crouton. hideKeyboard closes the soft keyboard of whichever view has focus.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentazo.auctions.PickupHost;
import com.fentazo.auctions.SchedulePickupFragment;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.util.MenuDrawerActivity;

/**
 * Menu-drawer screen with the pickup form for won items. The form queues the SchedulePickupJob;
 * this screen shows its result: the info panel on success, the form again with the error on failure.
 */
public class SchedulePickupActivity extends MenuDrawerActivity implements PickupHost {

    public SchedulePickupFragment pickupFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.SCHEDULEPICKUP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looking the fragment up first reuses the one restored after recreation, so
        // pickupFragment points to the form actually on screen.
        pickupFragment = (SchedulePickupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (pickupFragment == null) {
            pickupFragment = new SchedulePickupFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, pickupFragment)
                    .commit();
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onEventMainThread(UpdateUserSuccessEvent event) {
        // The three flags choose which of the fragment's areas are visible; on success only the
        // second is.
        pickupFragment.setContentVisibility(false, true, false);
    }

    public void onEventMainThread(UpdateUserFailedEvent event) {
        pickupFragment.setContentVisibility(true, false, false);
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }
}
