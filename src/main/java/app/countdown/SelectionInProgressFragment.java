/*
 * Shows a fixed in-progress screen during lot selection, inflating its layout and giving it the
 * branding color manager for styling; it takes no arguments and keeps no state.
 */
package app.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSelectionInProgressBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

public final class SelectionInProgressFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        FragmentSelectionInProgressBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_selection_in_progress, container, false, null);

        // brandingController is inherited from BaseFragment; the color manager is bound before the
        // view is returned.
        binding.setColorManager(brandingController.getColorManager());
        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        // Returns no analytics screen name.
        return null;
    }
}
