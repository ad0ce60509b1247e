/*
 * Accepts image files, queues each one at most once and runs it on a three-thread pool, while the
 * post methods forward start, progress, completion and error reports to the main thread through a
 * Handler and on to the attached ConsignmentListener. Completed uploads are recorded in a map
 * keyed by file, and deleteImage drops a file from the pending queue and from that map.
 * consignItem submits the record as a background job only once no image is queued or in progress.
 * The outcome arrives as EventBus events handled on the main thread, delivered only between
 * onStart and onStop. onAttach must run before uploadImage, and onCreate before any queue or the
 * Handler is used.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ProcotolException;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

import jobs.RegisterDeviceJob;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * SellProcessApiFragment uploads consignment images in the background and
 * submits the consignment record. "status" values tell the UI why it
 * should wait.
 */
@SuppressWarnings("WeakerAccess")
public class SellProcessApiFragment extends Fragment {
    public static final String TAG = SellProcessApiFragment.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Size of the fixed thread pool, so at most three upload tasks run at once; further
     * submissions wait inside the executor.
     */
    private static final int NUM_ALLOWED_ACTIVE_THREADS = 3;
    /**
     * Values stored in mStatus, where 0 means idle.
     */
    public static final int STATUS_UPLOADING_IMAGES = 1;
    public static final int STATUS_UPLOADING_ITEM = 2;
    public static final int STATUS_UPLOAD_ERROR = -1;
    OkHttpClient mClient;
    private ExecutorService mExecutorService;
    private Handler mHandler;
    /**
     * Files accepted by uploadImage; consignItem refuses to run while this queue or
     * mUploadsInProgress is non-empty.
     */
    ConcurrentLinkedQueue<File> mUploadsInQueue;
    ConcurrentLinkedQueue<File> mUploadsInProgress;
    /**
     * Maps each file to the string passed to postUploadComplete; it is written only on the main
     * thread, inside the posted runnable.
     */
    ConcurrentHashMap<File, String> mCompletedUploads;
    public ConsignmentListener mCallbacks;
    /**
     * Set in onDestroy; once true, the post methods stop posting to the Handler.
     */
    private boolean mIsDestroyed;
    private int mStatus;
    private Exception mLastUploadError;

    /**
     * Downsamples the image until neither side exceeds 2000 pixels, applies its
     * EXIF rotation and writes it as a JPEG into the cache directory.
     */
    final synchronized File compressAndDownsizeImage(File file, long fileLength) throws IOException {
        Log.i(TAG, "compressing : " + file + " (size=" + file.length() + ")");

        // The method is synchronized on the fragment, so only one image per instance is decoded
        // and compressed at a time.
        final int MAX_PIXEL_SIZE = 2000;
        int orientation = 0;

        // A failed EXIF read is logged and leaves orientation at 0, which maps to no rotation.
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        catch (IOException ex) {
            Log.e(TAG, "unable to read EXIF data", ex);
        }

        Log.d(TAG, "orientation Tag = " + orientation);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first decode reads only the dimensions without allocating pixels, so the sample size
        // is chosen before the full decode.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        int sampleSize = 1;
        int width = o.outWidth;
        int height = o.outHeight;
        // Example: 4500x3000 halves to 2250x1500 (sample 2), then to 1125x750 (sample 4), and is
        // decoded at that size; 4000x3000 stops after one halving at 2000x1500 with sample 2.
        while (width > MAX_PIXEL_SIZE || height > MAX_PIXEL_SIZE) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }

        o.inJustDecodeBounds = false;
        o.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), o);

        int rotation = convertExifOrientationToDegrees(orientation);
        // createBitmap may hand back the same instance, so the source is recycled only when a new
        // bitmap was returned; recycling the shared one would break the compress call below.
        if (rotation != 0) {
            Bitmap rotated = rotateBitmap(bitmap, rotation);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }

        // The output name is the source name plus .compressed, so compressing the same file again
        // overwrites the earlier result.
        File out = new File(requireContext().getCacheDir() + "/tempImageDir", file.getName() + ".compressed");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();

        Log.i(TAG, "compressed : " + file + " at sample size=" + sampleSize + " size=" + out.length());

        return out;
    }

    /**
     * Reads line by line, appending a newline after every line including the last, and always
     * closes the stream; a read error is printed and the text read so far is returned.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    /**
     * Reports a finished upload to the callbacks on the main thread.
     *
     * @param file the file for which the upload was started
     */
    final void postUploadComplete(File file, String mokIssue) {
        // Status drops back to 0 once nothing is queued and at most one file is still listed in
        // progress; this update happens even after the fragment is destroyed.
        if (mUploadsInQueue.size() == 0 && mUploadsInProgress.size() <= 1) {
            mStatus = 0;
        }

        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }
        // The completed map is filled on the main thread, so a result arriving after onDestroy is
        // neither recorded nor reported.
        mHandler.post(() -> {
            mCompletedUploads.put(file, mokIssue);
            if (mCallbacks != null) {
                mCallbacks.onConsignmentImageUploadComplete(file, mokIssue);
            }
        });
    }

    final void postUploadError(File file, Exception e) {
        // The error status is set before the destroyed check, so it sticks even when no callback
        // runs.
        mStatus = STATUS_UPLOAD_ERROR;

        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }
        mHandler.post(() -> {
            if (mCallbacks != null) {
                mCallbacks.onConsignmentImageUploadError(file, e);
            }
        });
    }

    private void postUploadProgress(File file, long bytesWritten, long bytesTotal) {
        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }
        // Progress goes through UploadProgressTask on the Handler, like the other post methods.
        mHandler.post(new UploadProgressTask(this, file, bytesWritten, bytesTotal));
    }

    final void postUploadStarted(File file) {
        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }

        mHandler.post(() -> {
            if (mCallbacks != null) {
                mCallbacks.onConsignmentImageUploadStarted(file);
            }
        });
    }

    /**
     * Returns the input itself for zero degrees; otherwise createBitmap builds a filtered, rotated
     * copy whose width and height swap for 90 and 270 degrees.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        if (rotation == 0) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            matrix.preRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                                 bitmap.getHeight(), matrix, true);

            Log.i(TAG, String.format("rotating images by %d degrees", rotation));
            return rotated;
        }
    }

    /**
     * Submits only when no image is queued or in progress and returns false otherwise, so the
     * caller can retry after uploads drain; true means only that a RegisterDeviceJob was handed to
     * the job manager, not that the consignment succeeded.
     */
    public boolean consignItem(ConsignmentRecord consignmentRecord) {
        Log.i(TAG, "consignItem");
        boolean result;

        if (mUploadsInQueue.size() == 0 && mUploadsInProgress.size() == 0)
        {
            BidController bidController = BaseApplication.getAppInstance().getBidController();
            RegisterDeviceJob job = new RegisterDeviceJob(consignmentRecord);
            bidController.jobManager.addJobInBackground(job);
            mStatus = STATUS_UPLOADING_ITEM;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Removes the file from the pending queue and from the completed map under a lock on the class
     * object, which every instance shares; a file already in mUploadsInProgress stays there. File
     * equality compares paths, so any File with the same path matches.
     */
    public void deleteImage(File file) {
        synchronized (SellProcessApiFragment.class) {
            if (mUploadsInQueue.contains(file)) {
                mUploadsInQueue.remove(file);
            }
            if (mCompletedUploads.containsKey(file)) {
                mCompletedUploads.remove(file);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach()");
        if (context instanceof ConsignmentListener) {
            mCallbacks = (ConsignmentListener) context;
        }
        // A new three-thread pool is created on every attach; onDestroy shuts it down, which lets
        // already submitted tasks finish.
        mExecutorService = Executors.newFixedThreadPool(NUM_ALLOWED_ACTIVE_THREADS);
        mClient = BaseApplication.getAppInstance().getClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so posted callbacks run there.
        mHandler = new Handler();
        mUploadsInQueue = new ConcurrentLinkedQueue<>();
        mUploadsInProgress = new ConcurrentLinkedQueue<>();
        mCompletedUploads = new ConcurrentHashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before shutdown, so post methods called by still-running tasks stop
        // posting.
        mIsDestroyed = true;
        Log.i(TAG, "onDestroy() - killing executor service");
        mExecutorService.shutdown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach()");
        // Cleared so that runnables executing after detach skip the callbacks.
        mCallbacks = null;
    }

    /**
     * The host must be a SellProcessActivity, since mCallbacks is cast to it; nothing happens
     * while detached.
     */
    public void onEventMainThread(ConsignItemSuccessEvent event) {
        if (mCallbacks != null) {
            ((SellProcessActivity)mCallbacks).onConsignmentSuccess2();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // Registration limits event delivery to the started state; events posted while the
        // fragment is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(){
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void uploadImage(File file) {
        // A file already queued or in progress is ignored. A file that already completed can be
        // queued again, because mCompletedUploads is not checked.
        if (!mUploadsInQueue.contains(file) && !mUploadsInProgress.contains(file)) {
            mUploadsInQueue.add(file);
            mStatus = STATUS_UPLOADING_IMAGES;
            mExecutorService.submit(new UploadImageTask(this, file));
        }
    }

    /**
     * Protocol errors get a modal dialog, and any other error swaps the progress view for the
     * inline error label; in both cases onConsignmentFinished runs afterwards.
     */
    public void onEventMainThread(ConsignItemErrorEvent event) {
        if (mCallbacks != null) {
            Exception error = (Exception) event.getError();
            SellProcessActivity activity = (SellProcessActivity) mCallbacks;
            Log.d("SellProcessActivity", "onConsignmentError()=" + error);
            ClientErrorWrapper wrapper = new ClientErrorWrapper(activity, error);
            if (error instanceof ProcotolException) {
                new AlertDialog.Builder(activity).setTitle(R.string.error_title_unknown)
                        .setMessage(wrapper.getUserErrorMessage()).setNeutralButton(R.string.btnOK, null).show();
            } else {
                String userErrorMessage = wrapper.getUserErrorMessage();
                activity.progressContainer.setVisibility(View.GONE);
                activity.errorContainer.setVisibility(View.VISIBLE);
                activity.errorLabel.setText(userErrorMessage);
            }
            activity.onConsignmentFinished();
        }
    }

    /**
     * Only the three pure rotations map to degrees; normal, undefined and mirrored EXIF
     * orientations all yield 0, so mirrored images are not flipped.
     */
    private int convertExifOrientationToDegrees(int orientation) {
        int rotation;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90;
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180;
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270;
        }
        else {
            rotation = 0;
        }
        return rotation;
    }

    public static SellProcessApiFragment createInstance() {
        return new SellProcessApiFragment();
    }

    /**
     * Derived from the two queues rather than from mStatus. It returns 1, equal to
     * STATUS_UPLOADING_IMAGES, while any file is queued or in progress, and 0 otherwise, so the
     * item and error codes never come back from here.
     */
    public int getStatus() {
        if (mUploadsInProgress.size() > 0 || mUploadsInQueue.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
