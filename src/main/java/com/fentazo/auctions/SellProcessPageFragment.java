/*
 * Base for the pages of the sell process. Its shared state is a ConsignmentRecordWrapper restored
 * from the arguments or saved state, plus the hosting activity, held as listener between onAttach
 * and onDetach and cast to SellProcessActivity wherever it is used. Subclasses supply
 * updateRecord, which copies their inputs into the wrapper, and updateUI, which onViewCreated
 * calls to show it. goToNextPage, takePhoto and reviewPhoto work with the activity's own
 * consignment record. goToNextPage picks the next page from the fragment currently in
 * R.id.fragment, swapping pages with detach and attach so earlier pages are kept for reuse.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;

public abstract class SellProcessPageFragment extends BaseDialogFragment
{
    public static final String TAG = "s4";

    /**
     * Bundle key for the record, used both for fragment arguments and for saved state.
     */
    public static final String ARG_CONSIGNMENT_RECORD =
        SellProcessPageFragment.class.getSimpleName() + ".consignmentRecord";
    protected ConsignmentRecordWrapper consignmentRecord;

    protected CustomerDetailListener listener;

    public void goToNextPage()
    {
        //hide keyboard when moving to next screen
        hideKeyboard();

        // Inputs are saved into this page's wrapper before it is pushed to the activity, so the
        // next page sees the latest values.
        updateRecord();
        if (listener != null)
        {
            ConsignmentRecord record = this.consignmentRecord.getConsignmentRecord();
            SellProcessActivity activity = (SellProcessActivity)listener;
            // A wrapper with no record leaves the activity's record unchanged.
            if (record != null)
            {
                activity.consignmentRecord.syncConsignmentRecord(record);
            }
            SellProcessActivity sellProcessActivity = (SellProcessActivity)this.listener;
            final boolean hasCategories = DefaultBuildRules.getInstance().hasCategories();
            // The menu drawer is turned off once the user moves forward.
            sellProcessActivity.setMenuDrawerEnabled(false);
            FragmentManager fm =
                sellProcessActivity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.fragment);
            boolean isDetailsSellPage =
                fragment instanceof SellProcessFirstPageFragment;
            // Order of pages: the first page, then the categories step only when the build rules
            // have categories, then the images page, then the details page. After that, a valid
            // details page triggers the activity's upload status check.
            if (isDetailsSellPage && hasCategories)
            {
                final String tag = "f5";
                // Pages are looked up by tag and reused. An existing one is attached again with
                // the activity's current record; otherwise the activity creates it and it is added
                // to the same container. The current page is detached, so its instance stays in
                // the manager.
                SellProcessStep2Fragment step2Fragment =
                    (SellProcessStep2Fragment)fm.findFragmentByTag(tag);

                FragmentTransaction transaction =
                    fm.beginTransaction();
                if (fragment != null)
                {
                    transaction.detach(fragment);
                }
                if (step2Fragment == null)
                {
                    step2Fragment = (SellProcessStep2Fragment)
                        sellProcessActivity.createFragment(tag,
                            sellProcessActivity.consignmentRecord);

                    transaction
                        .add(R.id.fragment, step2Fragment, tag);
                }
                else
                {
                    step2Fragment.setConsignmentRecord(sellProcessActivity.consignmentRecord);

                    transaction.attach(step2Fragment);
                }
                transaction.commit();
            }
            else if (!(fragment instanceof SellProcessStep2Fragment) && !(isDetailsSellPage && !hasCategories))
            {
                // The enclosing test is false with Step2 showing, or with the first page showing
                // without categories, so those cases go to the images page in the last branch.
                // With the images or details page showing, it holds.
                boolean isImageCaptureSellPage =
                    fragment instanceof SellProcessImagesBaseFragment;
                if (isImageCaptureSellPage)
                {
                    // At least one image is required before leaving the images page; with none, an
                    // error dialog is shown and the page stays.
                    if (sellProcessActivity.consignmentRecord.numOfImages() > 0)
                    {
                        fm = sellProcessActivity.getSupportFragmentManager();
                        fragment = fm.findFragmentById(R.id.fragment);
                        FragmentTransaction transaction =
                            fm.beginTransaction();
                        final String tag = "q4";
                        SellProcessDetailsBaseFragment sellProcessDetailsStepFragment =
                            (SellProcessDetailsBaseFragment) fm.findFragmentByTag(tag);
                        transaction.detach(fragment);
                        if (sellProcessDetailsStepFragment == null)
                        {
                            sellProcessDetailsStepFragment = (SellProcessDetailsBaseFragment)
                                sellProcessActivity.createFragment(tag,
                                    sellProcessActivity.consignmentRecord);
                            transaction
                                .add(R.id.fragment, sellProcessDetailsStepFragment, tag);
                        }
                        else
                        {
                            sellProcessDetailsStepFragment
                                .setConsignmentRecord(sellProcessActivity.consignmentRecord);
                            transaction.attach(sellProcessDetailsStepFragment);
                        }
                        transaction.commit();
                    }
                    else
                    {
                        AlertDialog alertDialog =
                            new AlertDialog.Builder(sellProcessActivity).setTitle(R.string.error_title_unknown)
                            .setMessage(sellProcessActivity.getString(R.string.sellprocess_error_missing_pictures))
                            .setNeutralButton(R.string.btnOK, null)
                            .show();
                    }
                }
                else
                {
                    // Only a details page goes further: its inputs are validated and, if valid,
                    // the activity checks the upload status. Any other page leaves the screen as
                    // it is.
                    boolean isDetailsBaseSellPage = fragment instanceof SellProcessDetailsBaseFragment;
                    if (isDetailsBaseSellPage)
                    {
                        if (isDetailsBaseSellPage)
                        {
                            boolean isInputValid = ((SellProcessDetailsBaseFragment)fragment).validateInputs();
                            if (isInputValid)
                            {
                                sellProcessActivity.checkUploadStatus();
                            }
                        }
                        else
                        {
                            sellProcessActivity.checkUploadStatus();
                        }
                    }
                }
            }
            else
            {
                fm = sellProcessActivity.getSupportFragmentManager();
                fragment = fm.findFragmentById(R.id.fragment);
                FragmentTransaction transaction =
                    fm.beginTransaction();
                // The images page is the one tag taken from a class constant rather than a
                // literal.
                String tag = SellProcessImagesBaseFragment.TAG;
                SellProcessImagesBaseFragment sellProcessImagesStepFragment =
                    (SellProcessImagesBaseFragment) fm
                    .findFragmentByTag(tag);
                transaction.detach(fragment);
                if (sellProcessImagesStepFragment == null)
                {
                    sellProcessImagesStepFragment = (SellProcessImagesBaseFragment)
                        sellProcessActivity.createFragment(tag,
                            sellProcessActivity.consignmentRecord);
                    transaction
                        .add(R.id.fragment, sellProcessImagesStepFragment, tag);
                }
                else
                {
                    sellProcessImagesStepFragment
                        .setConsignmentRecord(sellProcessActivity.consignmentRecord);
                    transaction.attach(sellProcessImagesStepFragment);
                }
                transaction.commit();
            }
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host activity must implement CustomerDetailListener, or this cast throws; the other
        // methods also cast it to SellProcessActivity.
        this.listener = (CustomerDetailListener)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            this.consignmentRecord =
                args.getParcelable(ARG_CONSIGNMENT_RECORD);
        }
        // Saved state is read after the arguments, so after recreation the saved record replaces
        // the one from the arguments.
        if (savedInstanceState != null)
        {
            this.consignmentRecord =
                savedInstanceState.getParcelable(ARG_CONSIGNMENT_RECORD);
        }
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stored under the same key onCreate reads, which brings the record back after the
        // fragment is recreated.
        outState.putParcelable(ARG_CONSIGNMENT_RECORD, consignmentRecord);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Log.i(TAG, "onViewCreated() : updateUI from record");
        // Subclasses show the record here, once their views exist.
        updateUI(view, this.consignmentRecord);

        // -1 from getTitleResId means no title, so the activity title is left as it is.
        if (getTitleResId() != -1)
        {
            getActivity().setTitle(getTitleResId());
        }
    }

    public final void reviewPhoto(final int imagePosition,
        final int imagePositionLeft, final int imagePositionTop,
        final int imagePositionWidth, final int imagePositionHeight)
    {
        // -1 means no image, so nothing opens.
        if (imagePosition == -1)
        {
            return;
        }

        if(listener != null)
        {
            SellProcessActivity sellProcessActivity = (SellProcessActivity) this.listener;
            // The path comes from the activity's record, not this page's wrapper.
            String imagePath =
                sellProcessActivity.consignmentRecord.getImage(imagePosition).file.getAbsolutePath();

            ImageReviewDialogFragment reviewDialogFragment = new ImageReviewDialogFragment();
            Bundle args = new Bundle();
            // The image's on-screen position and size are passed along with its path.
            args.putString(ImageReviewDialogFragment.IMAGE_PATH_KEY, imagePath);
            args.putInt(ImageReviewDialogFragment.LEFT_POS_KEY, imagePositionLeft);
            args.putInt(ImageReviewDialogFragment.TOP_POS_KEY, imagePositionTop);
            args.putInt(ImageReviewDialogFragment.WIDTH_KEY, imagePositionWidth);
            args.putInt(ImageReviewDialogFragment.HEIGHT_KEY, imagePositionHeight);

            reviewDialogFragment.setArguments(args);
            reviewDialogFragment.show(sellProcessActivity.getSupportFragmentManager(), "dialog");
        }
    }

    public abstract void updateRecord();

    public abstract void updateUI(View view, ConsignmentRecordWrapper record);

    public final void takePhoto(final int position)
    {
        if (position == -1)
        {
            return;
        }
        // Inputs are saved and pushed to the activity before the chooser opens, so the activity's
        // record holds the current values while the chooser is shown.
        updateRecord();
        if (this.listener != null)
        {
            ConsignmentRecord record = this.consignmentRecord.getConsignmentRecord();
            SellProcessActivity activity = (SellProcessActivity)listener;
            if (record != null)
            {
                activity.consignmentRecord.syncConsignmentRecord(record);
            }
            SellProcessActivity sellProcessActivity = (SellProcessActivity)this.listener;
            sellProcessActivity.imagePosition = position;
            ImageChooserDialog df = new ImageChooserDialog();

            df.show(sellProcessActivity.getSupportFragmentManager(), ImageChooserDialog.class.getName());
        }
    }

    public int getTitleResId()
    {
        // Pages without a title keep this -1 default; subclasses return a string resource id
        // instead.
        return -1;
    }

    public final void setConsignmentRecord(final ConsignmentRecordWrapper consignmentRecord2)
    {
        // goToNextPage calls this when reattaching a reused page, so the page works on the
        // activity's current record.
        this.consignmentRecord = consignmentRecord2;
    }
}
