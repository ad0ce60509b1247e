/*
 * Default image step of the sell process, with three photo slots (front, back, signature) whose
 * thumbnails are kept in mImageViews by index. Tapping a slot finds that slot's index and passes
 * it to takePhoto. setPhotos draws image i of the delegate into slot i and then keeps the
 * delegate. onCreateView must run before setPhotos or onClick, since both read mImageViews.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessImagesBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;

import java.io.File;

public class SellProcessArtImagesFragmentDefaultImpl extends SellProcessArtImagesFragment {

	/**
	 * Index 0 is front, 1 back and 2 signature; the index is the photo position used by both
	 * takePhoto and images.get.
	 */
	public ImageView[] mImageViews;

	@Override
	public void setPhotos(LocalConsignmentImagesDelegate images) {
		for (int i = 0; i < mImageViews.length; i++) {
			ImageView iv = mImageViews[i];
			LocalConsignmentImagesDelegate.LocalConsignmentImageRecord record = images.get(i);
			// A slot with no record, or no thumbnail, is left as it is rather than cleared; a
			// delegate holding only image 0 updates slot 0 alone.
			if (iv != null && record != null) {
                File file = record.file;
                ImageLoaderWrapper.getImageLoader().displayImage(file, iv);
            }
		}
		// Kept even when some or all slots had no record.
		this.images = images;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.containerImageFront:
			case R.id.containerImageBack:
			case R.id.containerImageSignature: {
				// Each container has its own imgThumbnail child, so this finds the tapped slot's
				// view, which is then matched by reference.
				ImageView iv = (ImageView) v.findViewById(R.id.imgThumbnail);
				// Stays -1 when the tapped view's thumbnail is not among mImageViews, and that
				// value is passed to takePhoto unchanged.
				int position = -1;
				for (int i = 0; i < mImageViews.length; i++) {
					if (iv == mImageViews[i]) {
						position = i;
						break;
					}
				}
				takePhoto(position);
				break;
			}
			
			default:
				// Taps on any other view go to the parent class.
				super.onClick(v);
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessImagesBinding binding = (FragmentSellprocessImagesBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_sellprocess_images, container, false, null);
        // Colours for the binding come from the application's branding controller.
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        View v = binding.getRoot();

		mImageViews = new ImageView[3];
		
		// photo 1
		ViewGroup container1 = (ViewGroup) v.findViewById(R.id.containerImageFront);
		ImageView iv = (ImageView) container1.findViewById(R.id.imgThumbnail);
		mImageViews[0] = iv;
		container1.setOnClickListener(this);
		
		// photo 2
		ViewGroup container2 = (ViewGroup) v.findViewById(R.id.containerImageBack);
		iv = (ImageView) container2.findViewById(R.id.imgThumbnail);
		mImageViews[1] = iv;
		container2.setOnClickListener(this);
		
		// photo 3
		ViewGroup container3 = (ViewGroup) v.findViewById(R.id.containerImageSignature);
		iv = (ImageView) container3.findViewById(R.id.imgThumbnail);
		mImageViews[2] = iv;
		container3.setOnClickListener(this);

		return v;
	}

}
