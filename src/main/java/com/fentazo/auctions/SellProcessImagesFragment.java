/*
 * Shows a consignment's images in a grid and lets the user fill or review each slot. onCreateView
 * binds the layout and takes the image delegate from consignmentRecord. onViewCreated builds the
 * adapter over that delegate with a column count from resources, and setPhotos can swap in a new
 * delegate later. A tap opens the review for a slot that holds an image and starts a photo capture
 * for any other slot.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fentazo.auctions.adapter.ConsignmentImageAdapter;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesGenericBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;

public class SellProcessImagesFragment extends ConsignmentImagesBaseFragment {

    public ConsignmentImageAdapter imageAdapter;
    public GridView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessImagesGenericBinding binding = FragmentSellprocessImagesGenericBinding.inflate(
                inflater,
                container,
                false
        );

        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());

        View view = binding.getRoot();

        gridView = (GridView)view.findViewById(R.id.gridImages);
        gridView.setOnItemClickListener(this);

        images = consignmentRecord.getImages();

        return view;
    }

    @Override
    public final void setPhotos(LocalConsignmentImagesDelegate delegate) {
        // The adapter is null until onViewCreated runs. The delegate is still stored, so the
        // adapter created there uses it.
        if (imageAdapter != null) {
            imageAdapter.imagesDelegate = delegate;
            imageAdapter.notifyDataSetChanged();
        }
        this.images = delegate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int columnCount = getResources().getInteger(R.integer.sellprocess_images_column_count);

        imageAdapter = new ConsignmentImageAdapter(getActivity(), columnCount, images);
        gridView.setAdapter(imageAdapter);

        // The same column count given to the adapter is passed to a pre-draw listener on the
        // grid's view tree.
        gridView.getViewTreeObserver().addOnPreDrawListener(new GridLayoutPreDrawListener(this, columnCount));
    }

    /**
     * The range check runs first, so get is called only for positions up to highestPosition. The
     * tapped cell's screen position and size are passed to reviewPhoto.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // a slot that already holds an image opens the review
        if (position <= imageAdapter.imagesDelegate.highestPosition()
                && imageAdapter.imagesDelegate.get(position) != null) {
            int[] screenLocation = new int[2];
            view.getLocationOnScreen(screenLocation);
            reviewPhoto(position, screenLocation[0], screenLocation[1], view.getWidth(), view.getHeight());
        } else {
            // trigger the take picture
            takePhoto(position);
        }
    }
}
