/*
 * Shows the last screen of a consignment flow. onCreate takes the record from the fragment
 * arguments. onViewCreated fills the dimension and description labels from it and attaches a
 * deferred layout listener to the image grid. The record must be set before the view is created,
 * either on the public field or through the "consignment_info" argument, because onViewCreated
 * reads it without a null check. The finish button returns to the home screen.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentSellprocessResultsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;

public class ConsignmentResultsFragment extends BaseFragment implements View.OnClickListener {

    public ConsignmentRecordWrapper consignmentRecord;
    public static final int DEFAULT_VALUE = 0;



    @Override
    public final void onClick(View v) {
        // Only the finish button is handled here; any other view that sends its clicks to this
        // listener falls through and does nothing.
        switch (v.getId()){
            case R.id.btnFinish: {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the front
                // and closes every activity above it, so the consignment screens do not stay on
                // the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         
        // A record already assigned to the public field is kept; the argument is read only while
        // the field is still null.
        if (consignmentRecord==null){
            consignmentRecord =  getArguments().getParcelable("consignment_info");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colors come from the shared branding color manager and are handed to the data-binding
        // layout, which applies them itself.
        ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
        FragmentSellprocessResultsBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_results, container, false, null);
        binding.setColorManager(colorManager);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.btnFinish).setOnClickListener(this);


        TextView txtDimension = (TextView) findViewById(R.id.txtDimension);

        // Width and height must both be non-empty before any dimension text is built; otherwise
        // the label keeps its layout text, unless getDimensions supplies one below.
        if(!TextUtils.isEmpty(consignmentRecord.getDimensionWidth()) & !TextUtils.isEmpty(consignmentRecord.getDimensionHeight()) ) {

            String noDepthFormat = consignmentRecord.isUsingInches() ?
                    getString(R.string.dimensions_without_depth_in) :
                    getString(R.string.dimensions_without_depth_cm);

            String depthFormat = consignmentRecord.isUsingInches() ?
                    getString(R.string.dimensions_with_depth_in) :
                    getString(R.string.dimensions_with_depth_cm);

            // The text without depth is built first. When a depth exists, that text becomes the
            // first argument of the depth format, so the depth string wraps the width-and-height
            // part instead of repeating both values.
            String dimensions = String.format(noDepthFormat, consignmentRecord.getDimensionWidth(), consignmentRecord.getDimensionHeight());

            if(!TextUtils.isEmpty(consignmentRecord.getDimensionDepth())) {
                dimensions = String.format(depthFormat, dimensions, consignmentRecord.getDimensionDepth());
            }

            txtDimension.setText(dimensions);
        }

        // A non-null preformatted dimensions string replaces whatever the width, height and depth
        // branch set.
        if (consignmentRecord.getDimensions() != null) {
            txtDimension.setText(consignmentRecord.getDimensions());
        }


        TextView lblDescription = (TextView) findViewById(R.id.txtDescription);
        lblDescription.setText(consignmentRecord.getDescription());

        GridView gridView = (GridView) findViewById(R.id.gridImages);
        // The grid work waits for a global layout pass, when the grid has been measured; this
        // fragment, the grid and DEFAULT_VALUE are handed to DeferredLayoutListener.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new DeferredLayoutListener(this, gridView, DEFAULT_VALUE));

    }

    @Override
    public final String getAnalyticsScreenName() {
        return "ConsignmentResultsScreen";
    }
}
