package com.fentazo.auctions.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows fragments in a container.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds the fragment over what the container shows.
     *
     * @param addToBackStack whether Back takes the fragment away again
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment);
        commit(transaction, addToBackStack);
    }

    /**
     * Puts the fragment in place of what the container shows.
     *
     * @param addToBackStack whether Back brings the earlier fragment back
     */
    public static void commitFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        // replace removes every fragment added to the container, not only the top one.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        commit(transaction, addToBackStack);
    }

    private static void commit(FragmentTransaction transaction, boolean addToBackStack) {
        if (addToBackStack) {
            // A null name: the entry is popped by Back, not looked up by name.
            transaction.addToBackStack(null);
        }
        // commit throws IllegalStateException once the host has saved its state, so this must not
        // run after onSaveInstanceState.
        transaction.commit();
    }
}
