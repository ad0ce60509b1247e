/*
 * Runs the multi-screen flow for putting an item up for sale. It shows either the first page or a
 * no-access page depending on registration, then swaps page fragments in the R.id.fragment
 * container by tag, handing each page the one shared ConsignmentRecordWrapper. Images arrive
 * through ImageProvider into onImageFileProvided, are stored at imagePosition and uploaded by the
 * headless SellProcessApiFragment. While a submission is pending, upload callbacks rerun
 * checkUploadStatus, which submits the item once every image has a server id. A success event
 * swaps in the results page, while upload errors show an error view whose retry button re-uploads
 * or resubmits.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.ActivityResultHandler;
import com.fentazo.auctions.SellProcessFirstPageFragment;
import com.fentazo.auctions.ConsignmentListener;
import com.fentazo.auctions.ConsignmentResultsFragment;
import com.fentazo.auctions.CustomerDetailListener;
import com.fentazo.auctions.ErrorListener;
import com.fentazo.auctions.FragmentStateListener;
import com.fentazo.auctions.ImageReviewCallbacks;
import com.fentazo.auctions.SellProcessApiFragment;
import com.fentazo.auctions.SellProcessDataFragment;
import com.fentazo.auctions.SellProcessDetailsBaseFragment;
import com.fentazo.auctions.ConsignmentDetailsFragment;
import com.fentazo.auctions.SellProcessImagesBaseFragment;
import com.fentazo.auctions.SellProcessNoAccessDialog;
import com.fentazo.auctions.SellProcessPageFragment;
import com.fentazo.auctions.SellProcessStep2Fragment;
import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageProvider;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.MenuDrawerActivity;

import urls.FragmentTransactionHelper;

import java.io.File;
import java.util.List;

public class SellProcessActivity extends MenuDrawerActivity implements CustomerDetailListener, ConsignmentListener,
    ImageReviewCallbacks, FragmentStateListener, ImageProvider.ImageProviderListener, ErrorListener
{
    /**
     * TAG is passed with each suffix to FragmentTransactionHelper.build to form the saved-state
     * keys below, so changing it changes the keys under which state is stored.
     */
    private static final String TAG = "SellProcessActivity";
    public static final String CONSIGNMENT_INFO_KEY = FragmentTransactionHelper.build(TAG, ".consignmentInfo");
    public static final String TEMP_PATH_KEY = FragmentTransactionHelper.build(TAG, ".tempPath");
    public static final String IMAGE_POSITION_KEY = FragmentTransactionHelper.build(TAG, ".imagePosition");
    public static final String IN_PROGRESS_KEY = FragmentTransactionHelper.build(TAG, ".inProgress");
    public static final String HAS_ERROR_KEY = FragmentTransactionHelper.build(TAG, ".hasError");

    /**
     * The single record shared by every page of the flow. onCreate restores it from saved state or
     * creates an empty one, so it is non-null once onCreate has run.
     */
    public ConsignmentRecordWrapper consignmentRecord;

    public ImageProvider imageProvider;
    public SellProcessApiFragment apiFragment;
    public SellProcessDataFragment dataFragment;

    /**
     * Slot in the record that the next provided image goes into. Any negative value, such as the
     * initial -1, makes onImageFileProvided drop the file.
     */
    public int imagePosition = -1;
    public String tempPath;

    /**
     * Copied from the retained data fragment in onCreate and replaced by onCustomerDetailsLoaded.
     * createFragment uses it to pre-fill the details page and asks for a profile refresh while it
     * is null.
     */
    public CustomerDetailRecord customerDetails;

    public int unusedCount;
    public ProgressBar progressBar;
    public TextView progressLabel;
    public View progressContainer;
    public View errorContainer;
    public TextView errorLabel;
    /**
     * Bound to the looper of the thread that constructs the activity. onPause clears every
     * callback and message queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * True while a submission waits on uploads or processing. It lets showProgress show the
     * overlay and makes each upload completion rerun checkUploadStatus; only onConsignmentFinished
     * sets it back to false.
     */
    public boolean uploading = false;

    /**
     * Launchers must be registered before the activity starts, which is why they are created as
     * fields during construction rather than on demand.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
        registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ImagePickCallback(this));

    public final ActivityResultLauncher<Intent> startActivityLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(11, this));

    public final LogoPrefetchCallback resultCallback =
        new LogoPrefetchCallback(this, 2);

    /**
     * Passes the result code and data of an image intent to the image provider. It is reached from
     * outside through the static handleImageResult.
     */
    private void onImageIntentResult(ActivityResult result) {
        imageProvider.handleImageIntentResult(result.getResultCode(), result.getData());
    }

    @Override
    public final void onStart() {
        super.onStart();

        // If the user registered while the activity was stopped, the screen is brought in line on
        // return. Only one of two things is done: a not-logged-in dialog found by tag is dismissed
        // and the page is left alone, or else a no-access page is swapped for the first page.
        if (AuthController.getInstance().isRegistered()) {
            FragmentManager fragManager = getSupportFragmentManager();
            Fragment fragment = fragManager.findFragmentById(R.id.fragment);

            // change fragment to new content.
            DialogFragment dialog = (DialogFragment)fragManager.findFragmentByTag("dialogNotLoggedIn");
            if (dialog != null) {
                dialog.dismiss();
            }
            else if (fragment instanceof SellProcessNoAccessDialog) {
                FragmentTransaction ft = fragManager.beginTransaction();
                // The no-access fragment is detached, not removed, so it stays in the fragment
                // manager. The new first page gets the tag "z4" so gotoStep and back navigation
                // can find it again.
                ft.detach(fragment);
                fragment = createFragment("z4", consignmentRecord);
                ft.add(R.id.fragment, fragment, "z4");
                ft.commit();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before any content is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        super.onCreate(savedInstanceState);

        setTitle(R.string.menudrawer_sell_item);

        // These values only exist when the activity is being recreated. On a fresh start the
        // record is created just below and imagePosition keeps -1.
        if (savedInstanceState != null) {
            consignmentRecord = savedInstanceState.getParcelable(CONSIGNMENT_INFO_KEY);
            tempPath = savedInstanceState.getString(TEMP_PATH_KEY);
            imagePosition = savedInstanceState.getInt(IMAGE_POSITION_KEY);
        }

        if (consignmentRecord == null) {
            consignmentRecord = new ConsignmentRecordWrapper();
        }

        // add the up arrow to the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Make sure the user has to be logged in to be able to sell items.
        BaseDialogFragment dFragment;
        boolean registered = AuthController.getInstance().isRegistered();
        FragmentManager fragManager = getSupportFragmentManager();
        Fragment fragment = fragManager.findFragmentById(R.id.fragment);
        FragmentTransaction fragTransaction;

        // After recreation the fragment manager has already restored the previous page, so that
        // page is kept unless the user has since registered while the no-access page was up. On a
        // fresh start exactly one page is added: the first page if registered, the no-access page
        // if not.
        if (fragment != null) {
            if (registered && fragment instanceof SellProcessNoAccessDialog) {
                // change fragment to new content.
                dFragment = SellProcessFirstPageFragment.createInstance(consignmentRecord);
                fragTransaction = fragManager.beginTransaction();
                fragTransaction.replace(R.id.fragment, dFragment, null);
                fragTransaction.commit();
            }
        }
        else {
            // Show the no-access screen if the user is not registered.
            if (registered) {
                dFragment = SellProcessFirstPageFragment.createInstance(consignmentRecord);
            } else {
                dFragment = new SellProcessNoAccessDialog();
            }
            fragTransaction = fragManager.beginTransaction();
            fragTransaction.add(R.id.fragment, dFragment);
            fragTransaction.commit();
        }

        // Both headless fragments are looked up by tag first, so the instances that survived
        // recreation are reused. The local fields are set at once even though the add commits run
        // later.
        apiFragment = (SellProcessApiFragment)fragManager.findFragmentByTag(SellProcessApiFragment.TAG);
        if (apiFragment == null) {
            apiFragment = SellProcessApiFragment.createInstance();
            fragTransaction = fragManager.beginTransaction();
            fragTransaction.add(apiFragment, SellProcessApiFragment.TAG);
            fragTransaction.commit();
        }

        dataFragment = (SellProcessDataFragment)fragManager.findFragmentByTag("r5");
        if (dataFragment == null) {
            dataFragment = new SellProcessDataFragment();
            fragTransaction = fragManager.beginTransaction();
            fragTransaction.add(dataFragment, "r5");
            fragTransaction.commit();
        }

        // For a data fragment created just above, this is whatever value a new
        // SellProcessDataFragment starts with.
        customerDetails = dataFragment.customerDetails;

        progressBar = findViewById(R.id.progressBar);
        progressLabel = findViewById(R.id.lblProgress);
        progressContainer = findViewById(R.id.containerProgress);
        errorContainer = findViewById(R.id.containerError);
        errorLabel = findViewById(R.id.lblError);
        // The activity itself listens to the retry button; its handling is in onClick.
        findViewById(R.id.btnRetry).setOnClickListener(this);

        imageProvider = new ImageProvider(this);
        imageProvider.setImageProviderListener(this);

        // Prevent menu drawer from opening on first-mile screens.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof SellProcessPageFragment) {
            if (!(fragment instanceof SellProcessFirstPageFragment)) {
                setMenuDrawerEnabled(false);
            }
        }
    }

    /**
     * Gets the fragment to launch based on the supplied fragmentTag.
     * @param fragmentTag fragment to start
     * @return fragment
     */
    public final Fragment createFragment(String fragmentTag, ConsignmentRecordWrapper record) {
        // Starts null and is returned as null for an unknown tag, after a warning is logged.
        Fragment fragment = null;

        // Each page except the results page is built from the record argument and keyed by its
        // tag: "z4" first page, "f5" step 2, the images tag, and "q4" details.
        if ("z4".equals(fragmentTag)) {
            fragment = SellProcessFirstPageFragment.createInstance(record);
        }
        else if ("f5".equals(fragmentTag)) {
            fragment = new SellProcessStep2Fragment();
            Bundle args = new Bundle();
            args.putParcelable(SellProcessPageFragment.ARG_CONSIGNMENT_RECORD, record);
            fragment.setArguments(args);
        }
        else if (SellProcessImagesBaseFragment.TAG.equals(fragmentTag)) {
            fragment = SellProcessImagesBaseFragment.createInstance(record);
        }
        else if ("q4".equals(fragmentTag)) {
            // refresh user info to make sure it's up to date
            if (customerDetails == null) {
                // When no details are known yet, only a profile refresh is asked for. The page is
                // still built now without a customer record, and onCustomerDetailsLoaded later
                // passes the details to a details page that is on screen.
                BaseApplication.getAppInstance().getUserController().refreshUserProfile();
            }
            CustomerDetailRecord customerRecord = customerDetails;
            // use the branded details fragment if there is one, else the default one
            try {
                // Uses a branded details page when that class is in the build. A missing class or
                // a failed instantiation is ignored, and the finally block falls back to
                // ConsignmentDetailsFragment, so fragment is non-null when the arguments are set.
                fragment = (SellProcessDetailsBaseFragment)Class.forName(
                    "com.fentazo.auctions.branding.SellProcessDetailsFragmentBrandImpl").newInstance();
            }
            catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // no branded implementation available
            }
            finally {
                if (fragment == null) {
                    LogUtil.LOGD("q4", "Using default sell process fragment impl");
                    fragment = new ConsignmentDetailsFragment();
                }
            }
            Bundle args = new Bundle();
            args.putParcelable(SellProcessPageFragment.ARG_CONSIGNMENT_RECORD, record);
            // The customer record argument is optional; a page built before details load gets only
            // the consignment record.
            if (customerRecord != null) {
                args.putParcelable(SellProcessDetailsBaseFragment.ARG_CUSTOMER_RECORD, customerRecord);
            }
            fragment.setArguments(args);
        }
        else if ("e5".equals(fragmentTag)) {
            // The results page takes the activity's own record, not the record argument, under the
            // same "consignment_info" key that onConsignmentSuccess2 uses.
            ConsignmentRecordWrapper currentRecord = consignmentRecord;
            fragment = new ConsignmentResultsFragment();
            Bundle args = new Bundle();
            args.putParcelable("consignment_info", currentRecord);
            fragment.setArguments(args);
        }
        else {
            Log.w(TAG, "Unknown fragmentTag: " + fragmentTag);
        }

        return fragment;
    }

    @Override
    public final void onCustomerDetailsLoaded(CustomerDetailRecord customerDetail) {
        // Stored before updating the page so that details pages created later also receive it
        // through createFragment.
        customerDetails = customerDetail;
        FragmentManager fm = getSupportFragmentManager();
        SellProcessPageFragment fragment =
            (SellProcessPageFragment)fm.findFragmentById(R.id.fragment);

        // make sure current fragment is the sale process screen and not the confirmation screen.
        if (fragment instanceof SellProcessDetailsBaseFragment) {
            Log.i(TAG, "updating details fragment with user information");
            ((SellProcessDetailsBaseFragment)fragment).setCustomerRecord(customerDetail);
        }
    }

    @Override
    public final void onDestroy() {

        // Temp image files are deleted on every destroy of the activity.
        ImageProvider.deleteTempImageFiles(this);
        super.onDestroy();
    }

    @Override
    public final void onImageFileProvided(File file) {
        // called by the image provider when an image file is ready.
        if (imagePosition < 0) {
            return;
        }
        // add the image to consignment record
        consignmentRecord.putImage(imagePosition, file);

        // update the ui with the new photos
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment);
        if (fragment instanceof SellProcessImagesBaseFragment) {
            ((SellProcessImagesBaseFragment)fragment).setPhotos(consignmentRecord.getImages());
        }
        // Upload starts as soon as the image is in the record and the images page shows it. The
        // outcome comes back to this activity's onConsignmentImageUploadComplete or
        // onConsignmentImageUploadError.
        apiFragment.uploadImage(file);
    }

    /**
     * Handles deletion of the supplied path string.  Removes the image record from the
     * consignment record and deletes the image file.
     * @param imagePath path of the image to delete
     */
    public final void deletePhoto2(String imagePath) {
        // check our local consignment records
        File file = new File(imagePath);
        // The lookup uses a File built from the path. A null result means the image was never
        // recorded or was already removed, and then nothing else happens.
        LocalConsignmentImagesDelegate.LocalConsignmentImageRecord record = consignmentRecord.getImage(file);
        if (record != null) {
            consignmentRecord.removeImage(record);
            // delete the image
            Log.i(TAG, "deletePhoto() : removed image from meta data, deleting image. " + record.file);
            // The record is removed from the consignment first and then the file is handed to the
            // API fragment, so a later upload completion for it finds no record.
            apiFragment.deleteImage(record.file);

            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.fragment);
            if (fragment instanceof SellProcessImagesBaseFragment) {
                ((SellProcessImagesBaseFragment)fragment).setPhotos(consignmentRecord.getImages());
            }
        }
        // no file found so it never got saved to our records or was already deleted.
        else {
            Log.w(TAG, "deletePhoto() : Ignored. Image already gone.");
        }
    }

    /**
     * Reached from the success event, either directly or after the user dismisses the confirmation
     * dialog.
     */
    public final void onConsignmentSuccess2() {
        Log.d(TAG, "onConsignmentSuccess()");
        // track the sale processing with analytics
        if (consignmentRecord != null) {
            int images = consignmentRecord.numOfImages();
            String description = consignmentRecord.getDescription();
            // The analytics character count is the description length, or -1 when there is none.
            // For example, "Silver coin" gives 11, and a null description gives -1.
            int charCount = description != null ? description.length() : -1;
            AnalyticsUtils.getInstance().trackConsignment(images, charCount);
        }

        // Both overlays are hidden here; the uploading flag is left unchanged.
        progressContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        hideProgress();

        // swap the fragment out so user can't back up.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ConsignmentRecordWrapper record = consignmentRecord;
        Fragment fragment = new ConsignmentResultsFragment();
        Bundle args = new Bundle();
        args.putParcelable("consignment_info", record);
        fragment.setArguments(args);
        // The results page replaces the current page without a back-stack entry. Since back
        // navigation maps no tag for the results page, pressing back there falls through to the
        // base behaviour.
        ft.replace(R.id.fragment, fragment, null);
        ft.commit();
    }

    public final void checkUploadStatus() {
        // The branches below act on the API fragment's status code.
        int uploadStatus = apiFragment.getStatus();
        Log.i(TAG, "uplaodStatus=" + uploadStatus);

        // For a status of 0 or below, the submission is marked pending. The item goes out now only
        // if every image already has a server id; otherwise each later upload completion reruns
        // this method until the last id arrives.
        if (uploadStatus <= 0) {
            // resume upload by checking to see if all images are uploaded to the server
            uploading = true;
            boolean allImagesUploaded = consignmentRecord.areImagesUploaded();
            if (allImagesUploaded) {
                apiFragment.consignItem(consignmentRecord.getConsignmentRecord());
            }
        }
        else if (uploadStatus == 1) {
            progressLabel.setText(R.string.sellprocess_uploading_images);
            uploading = true;
            showProgress();
        }
        else if (uploadStatus == 2) {
            progressLabel.setText(R.string.sellprocess_processing);
            uploading = true;
            showProgress();
        }
        // retry the images that failed to upload
        else if (uploadStatus == -1) {
            List<File> errorFiles = consignmentRecord.getLocalImagesWithoutImageIds();
            if (errorFiles != null && errorFiles.size() > 0) {
                for (File image : errorFiles) {
                    Log.i(TAG, "Re-uploading image : " + image);
                    apiFragment.uploadImage(image);
                }
            }
        }

        // Shows the overlay for every pending submission, including the first branch, which does
        // not show it itself.
        if (uploading) {
            showProgress();
        }
    }

    /**
     * Shows step {@code step} of the flow, numbered from 1 in the order goToNextPage walks: the
     * first details page, step 2, the images and the details step. A page shown before is
     * re-attached with the current record.
     */
    public final void gotoStep(int step) {
        // step must be 1 to 4 and is used as index step - 1. For example, step 3 picks the images
        // tag, and any other step throws ArrayIndexOutOfBoundsException.
        String fragTag = new String[] {"z4", "f5", SellProcessImagesBaseFragment.TAG, "q4"}[step - 1];
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment);
        SellProcessPageFragment nextFragment = (SellProcessPageFragment)fm.findFragmentByTag(fragTag);
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            // Detaching keeps the current page in the fragment manager, so returning to it later
            // reattaches the same instance.
            ft.detach(fragment);
        }
        if (nextFragment != null) {
            nextFragment.setConsignmentRecord(consignmentRecord);
            ft.attach(nextFragment);
        }
        else {
            // A new page is added under its tag so that the next lookup by tag finds it.
            ft.add(R.id.fragment, createFragment(fragTag, consignmentRecord), fragTag);
        }
        ft.commit();
        // The drawer is enabled only when the target is the first page, "z4".
        setMenuDrawerEnabled(fragTag.equals("z4"));
    }

    /**
     * Ends the current submission attempt: the progress overlay goes and a later upload result no
     * longer resumes it.
     */
    public final void onConsignmentFinished() {
        uploading = false;
        hideProgress();
    }

    @Override
    public final void onConsignmentImageUploadStarted(File file) {
        Log.i(TAG, "uploading image : " + file);
    }

    /**
     * Keeps the server's id on the image record; while a submission waits on the uploads, the
     * item goes out once the last image has its id.
     */
    @Override
    public final void onConsignmentImageUploadComplete(File file, String imageId) {
        LocalConsignmentImagesDelegate.LocalConsignmentImageRecord record = consignmentRecord.getImage(file);
        // An image deleted while it was uploading has no record any more.
        if (record != null) {
            record.imageID = imageId;
        }
        // When no submission is pending, only the id is kept and nothing is sent.
        if (uploading) {
            checkUploadStatus();
        }
    }

    /**
     * Shows the error view; its retry button uploads the images that still have no id.
     */
    @Override
    public final void onConsignmentImageUploadError(File file, Exception e) {
        Log.e(TAG, "image upload failed : " + file, e);
        // The overlay is swapped for the error view; the message text comes from
        // ClientErrorWrapper for the exception.
        progressContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorLabel.setText(new ClientErrorWrapper(this, e).getUserErrorMessage());
    }

    /**
     * Does nothing unless a submission is pending. When it acts, it also hides the error view and
     * always resets the label to the processing text.
     */
    public final void showProgress() {
        if (uploading) {
            errorContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.VISIBLE);
            progressLabel.setText(getString(R.string.sellprocess_processing));
        }
    }

    /**
     * Hides only the progress views; the error view and the uploading flag stay as they are.
     */
    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        progressLabel.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Controls what back action is executed for the consignment process.
     * Each consignment screen goes back to the previous screen.
     */
    @Override
    public final void onBackButtonPressed() {
        // Allow the user to dismiss the error view
        if (errorContainer.getVisibility() != View.GONE) {
            // A visible error view takes the first back press and is only hidden.
            errorContainer.setVisibility(View.GONE);
            return;
        }
        // While the progress overlay shows, back is swallowed so the flow cannot be left
        // mid-submission.
        if (progressContainer.getVisibility() != View.GONE) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        String fragTag = null;

        int count = fm.getBackStackEntryCount();
        // Back-stack entries are handled by the base activity before any page mapping.
        if (count > 0) {
            super.onBackButtonPressed();
            return;
        }

        Fragment fragment = fm.findFragmentById(R.id.fragment);
        // The previous page depends on the current one. For example, the details page goes back to
        // the images page, and the images page goes to "f5" when categories are enabled or to "z4"
        // when they are not.
        boolean hasCategories = DefaultBuildRules.getInstance().hasCategories();
        if (fragment instanceof SellProcessFirstPageFragment) {
            // back goes to previous activity/fragment
            super.onBackButtonPressed();
            return;
        }
        else if (fragment instanceof SellProcessStep2Fragment) {
            fragTag = "z4";
        }
        else if (fragment instanceof SellProcessImagesBaseFragment) {
            fragTag = hasCategories ? "f5" : "z4";
        }
        else if (fragment instanceof SellProcessDetailsBaseFragment) {
            fragTag = SellProcessImagesBaseFragment.TAG;
        }

        if (fragTag != null) {
            // A previous page found by tag is reattached with the current record; otherwise a new
            // one is created and added.
            SellProcessPageFragment prevFragment = (SellProcessPageFragment)fm.findFragmentByTag(fragTag);
            FragmentTransaction ft = fm.beginTransaction();
            ft.detach(fragment);
            // check for existing fragment in the stack, otherwise replace the
            // existing fragment with a new one
            if (prevFragment != null) {
                prevFragment.setConsignmentRecord(consignmentRecord);
                ft.attach(prevFragment);
            }
            else {
                fragment = createFragment(fragTag, consignmentRecord);
                ft.add(R.id.fragment, (SellProcessPageFragment)fragment);
            }
            ft.commit();

            // Prevent menu drawer from opening on first-mile screens.
            setMenuDrawerEnabled(fragTag.equals("z4"));
        }
        else {
            // Pages with no mapping, such as the results page, use the base back behaviour.
            super.onBackButtonPressed();
        }
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_sellprocess;
    }

    @Override
    public final MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.CONSIGN;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // make sure to set the correct classloader depending on if we've rebranded or not.
        Class cls;
        // The bundle's class loader comes from the branded activity class when the build includes
        // it, and otherwise from this class.
        try {
            cls = Class.forName("com.fentazo.auctions.ui.branding.SellProcessActivityBrandImpl");
        }
        catch (ClassNotFoundException e) {
            cls = SellProcessActivity.class;
        }
        outState.setClassLoader(cls.getClassLoader());

        outState.putString(TEMP_PATH_KEY, tempPath);
        outState.putInt(IMAGE_POSITION_KEY, imagePosition);
        outState.putParcelable(CONSIGNMENT_INFO_KEY, consignmentRecord);

        // Overlay visibility is saved as two booleans. onRestoreInstanceState only ever makes
        // views visible from them and never hides one.
        boolean b = progressContainer.getVisibility() != View.GONE;
        outState.putBoolean(IN_PROGRESS_KEY, b);

        b = errorContainer.getVisibility() != View.GONE;
        outState.putBoolean(HAS_ERROR_KEY, b);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false, so nothing is shown.
        boolean b = savedInstanceState.getBoolean(IN_PROGRESS_KEY, false);
        if (b) {
            progressContainer.setVisibility(View.VISIBLE);
        }
        b = savedInstanceState.getBoolean(HAS_ERROR_KEY, false);
        if (b) {
            errorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRetry) {
            // Retry resubmits when every image already has an id. Otherwise it re-uploads each
            // record whose imageID is still null, and those uploads resume the submission through
            // their completion callbacks once it is pending.
            boolean allImagesUploaded = consignmentRecord.areImagesUploaded();
            if (allImagesUploaded) {
                apiFragment.consignItem(consignmentRecord.getConsignmentRecord());
            }
            else {
                for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord record : consignmentRecord.images()) {
                    if (record.imageID == null) {
                        Log.i(TAG, "retrying image file : " + record.file);
                        apiFragment.uploadImage(record.file);
                    }
                }
            }
        }
        // The base class's click handling still runs for every view, the retry button included.
        super.onClick(view);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button acts as back only when the drawer indicator is off; otherwise the base
        // class handles it.
        if ((id == android.R.id.home) && !isActionBarDrawerIndicatorEnabled()) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onUserInfoError(Throwable e) {
        Log.e(TAG, "Failed to retrieve user information : " + e);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base class, the grant results go to the application's permission helper along
        // with the request code.
        BaseApplication.getAppInstance().getPermissionHelper().handlePermissionResult(requestCode, grantResults);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null token removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
    }

    // =============================================================================================
    // EventBus

    public void onEventMainThread(ConsignItemErrorEvent event) {
        // The error message is shown as an alert and the overlay is hidden; the uploading flag is
        // left as it was.
        CroutonWrapper.showAlert(this,event.getError().getMessage());
        hideProgress();
    }

    public void onEventMainThread(ConsignItemSuccessEvent event) {
        // With confirmation turned on, a dialog that cannot be cancelled appears first, and its
        // dismiss button is the only way on to the results page.
        if (DefaultBuildRules.getInstance().isConsignmentWithConfirmation()) {
            hideProgress();
            new AlertDialog.Builder(this)
                .setMessage(getString(R.string.sellprocess_completed_confirmation))
                .setCancelable(false)
                .setPositiveButton(R.string.txt_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick (DialogInterface dialogInterface,int i){
                        onConsignmentSuccess2();
                    }
                }).show();
        }
        else {
            onConsignmentSuccess2();
        }
    }

    /**
     * Static entry point that lets code outside this class reach the private onImageIntentResult.
     */
    public static void handleImageResult(SellProcessActivity activity, ActivityResult result) {
        activity.onImageIntentResult(result);
    }
}
