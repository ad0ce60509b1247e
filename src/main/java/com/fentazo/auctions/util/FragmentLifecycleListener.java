package com.fentazo.auctions.util;

import androidx.fragment.app.Fragment;

/**
 * Host told when one of its filter pages pauses or resumes.
 */
public interface FragmentLifecycleListener {

    /**
     * Given the page itself, so one host can tell its pages apart.
     */
    void onPauseFragment(Fragment fragment);

    void onResumeFragment(Fragment fragment);
}
