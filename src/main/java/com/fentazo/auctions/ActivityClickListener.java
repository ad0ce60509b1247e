package com.fentazo.auctions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment (tag "j") that the account screen keeps across configuration changes.
 */
public class ActivityClickListener extends Fragment {

    public static final int STATE_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance outlives activity recreation, so it must hold no reference to a view or
        // activity.
        setRetainInstance(true);
    }
}
