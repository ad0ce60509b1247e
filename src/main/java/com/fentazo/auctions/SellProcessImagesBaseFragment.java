/*
 * Builds the images page of the sell process, preferring a brand-specific class loaded by name and
 * falling back to a built-in implementation, then stores the consignment record in the fragment's
 * arguments. updateUI passes the record's images to the abstract setPhotos, updateRecord writes
 * nothing back, and the Next button advances the flow. The images field is kept in the saved
 * instance state under a key private to this class.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.util.LogUtil;

import urls.FragmentTransactionHelper;

/**
* Base class for the images page of the sell process.
* Subclasses show the images of the consignment record through
* setPhotos(LocalConsignmentImagesDelegate images).
*/
public abstract class SellProcessImagesBaseFragment extends SellProcessPageFragment
    implements View.OnClickListener {
    @SuppressWarnings("hiding")
    public static final String TAG = SellProcessImagesBaseFragment.class.getSimpleName();

    /**
     * Bundle key for the images delegate written in onSaveInstanceState.
     */
    private static final String EXTRA_IMAGES = FragmentTransactionHelper.concat("SellProcessImagesBaseFragment", ".images");
    
    protected LocalConsignmentImagesDelegate images;

    public static SellProcessImagesBaseFragment createInstance(ConsignmentRecordWrapper record) {

        // The build rule decides which brand class name is tried; a missing class or a failed
        // instantiation leaves fragment null.
        SellProcessImagesBaseFragment fragment = null;

        // a brand may ship its own implementation; otherwise the default one is used
        if (DefaultBuildRules.getInstance().isGenericConsignmentImages()) {
            try {
                fragment = (ConsignmentImagesBaseFragment) Class.forName(
                        "com.fentazo.auctions.branding.SellProcessGenericImagesFragmentBrandImpl")
                        .newInstance();
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                // falls back to the default implementation below
            } finally {
                // The fallback sits in finally, so every caught failure still ends with the
                // default implementation.
                if (fragment == null) {
                    LogUtil.LOGD("t4", "Using default sell process generic images fragment impl");
                    fragment = new SellProcessImagesFragment();
                }
            }
        } else {
            try {
                fragment = (SellProcessArtImagesFragment) Class.forName(
                        "com.fentazo.auctions.branding.SellProcessArtImagesFragmentBrandImpl")
                        .newInstance();
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                // falls back to the default implementation below
            } finally {
                if (fragment == null) {
                    LogUtil.LOGD("o4", "Using default sell process art images fragment impl");
                    fragment = new SellProcessArtImagesFragmentDefaultImpl();
                }
            }
        }

        // The record goes into the arguments under the parent's key, which the fragment framework
        // keeps across recreation.
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONSIGNMENT_RECORD, record);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "ConsignmentImagesScreen";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            goToNextPage();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        // The images are written before super runs.
        outState.putParcelable(EXTRA_IMAGES, images);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnNext).setOnClickListener(this);
    }
    
    /**
     * Empty and final, so no images page writes changes back to the record here.
     */
    @Override
    public final void updateRecord() {
    }

    @Override
    public final void updateUI(View view, ConsignmentRecordWrapper record) {
        // Forwards the images held by the record to the subclass's setPhotos.
        setPhotos(record.getImages());
    }
    
    public abstract void setPhotos(LocalConsignmentImagesDelegate images);
}
