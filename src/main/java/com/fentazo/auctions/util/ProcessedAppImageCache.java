/*
 * Produces blurred copies of two fixed drawables and caches them as PNG files in the app cache
 * directory. Each image id maps to a cache file name and a drawable resource; unknown ids give a
 * null file and resource id 0. processAppImage measures the screen's shorter side and hands the
 * work to a background thread. That thread downsamples the drawable, blurs it with the
 * RenderScript Toolkit and writes the file, and hasImageBeenProcessed reports whether a non-empty
 * file exists. Since the write is asynchronous, the file can be missing or empty until that task
 * finishes.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.fentazo.auctions.numisbalt.R;
import com.google.android.renderscript.Toolkit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.EventLogger;

public class ProcessedAppImageCache
{
    public static final String TAG = "ProcessedAppImageCache";

    /**
     * These are the only ids any switch here handles; other values fall through every switch.
     */
    public static final int IMAGE_BG_LOGIN = 1;
    public static final int IMAGE_BG_EMPTY = 2;

    /**
     * Gives each image a fixed name so the writer and later readers use the same path; returns
     * null for unknown ids.
     */
    public static File getProcessedImageFile(Context context, int image)
    {
        File cacheDir = context.getCacheDir();
        File cacheFile = null;

        switch (image)
        {
            case IMAGE_BG_LOGIN:
                cacheFile = new File(cacheDir, "blurredBgLogin");
                break;
            case IMAGE_BG_EMPTY:
                cacheFile = new File(cacheDir, "blurredBgEmpty");
                break;
            // default: unknown image, do nothing
        }

        return cacheFile;
    }

    /**
     * Returns 0 for unknown ids.
     */
    public static int getRawResourceId(int image)
    {
        int mRawId = 0;
        switch (image)
        {
            case IMAGE_BG_LOGIN:
                mRawId =  R.drawable.bg_login;
                break;

            case IMAGE_BG_EMPTY:
                mRawId = R.drawable.fg_signed_out;
                break;
        }

        return mRawId;
    }

    /**
     * True only for the two known ids, and only when their drawable loads; other ids skip the
     * switch and leave the drawable null.
     */
    public static boolean shouldImageBeProcessed(Context context, int image)
    {
        Drawable mDrawable = null;

        switch (image)
        {
            case IMAGE_BG_EMPTY:
            case IMAGE_BG_LOGIN:
                mDrawable = context.getResources().getDrawable(getRawResourceId(image));
                break;
        }

        return (mDrawable == null) ? false : true;
    }

    public static boolean hasImageBeenProcessed(Context context, int image)
    {
        File file = getProcessedImageFile(context, image);
        // Requiring a non-zero length means a file that has been created but not yet written
        // counts as unprocessed.
        return (file != null && file.exists() && file.length() > 0);
    }

    private static void writeProcessedImage(Context context, int image, int sizeInPx, File file)
    {
        FileOutputStream out = null;
        Bitmap inputBitmap = null;
        Bitmap outputBitmap = null;

        try
        {
            // see if we need to reduce the resolution
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the dimensions without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), getRawResourceId(image), options);
            int nOriginalWidth = options.outWidth;
            int nOriginalHeight = options.outHeight;
            int nSampleSize = 1; // 1 is the original size, n is resized by 1/n
            int nMaxBlurRadius = 16;
            int nMaxSampleSize = 4;

            // halve the resolution until it fits sizeInPx, stopping once the sample size exceeds nMaxSampleSize
            while ((nOriginalWidth > sizeInPx || nOriginalHeight > sizeInPx) && nSampleSize <= nMaxSampleSize)
            {
                 nOriginalWidth /= 2;
                 nOriginalHeight /= 2;
                 nSampleSize *= 2; // power of 2
             }

            // Example: a 3000x2000 drawable with sizeInPx 1080 halves to 1500x1000 (sample 2),
            // then 750x500 (sample 4), and stops, giving radius 16/4 = 4. The loop test still
            // passes at sample 4, so the sample size can reach 8. The radius is therefore 16, 8, 4
            // or 2, scaled down with the image.
            int blurRadius = nMaxBlurRadius / nSampleSize;

            // scale image down and save off
            options.inJustDecodeBounds = false;
            options.inSampleSize = nSampleSize;
            // This decode may return null, in which case nothing is written but the path is still
            // logged.
            inputBitmap = BitmapFactory.decodeResource(context.getResources(), getRawResourceId(image), options);

            if (inputBitmap != null)
            {
                outputBitmap = Toolkit.INSTANCE.blur(inputBitmap, blurRadius);
                out = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality argument for it.
                outputBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }

            EventLogger.getLogger(TAG).debug(new Object[]{file.getAbsolutePath()});
        }
        catch (FileNotFoundException e)
        {
            EventLogger.getLogger(TAG).log("File not found: %s", e.getMessage());
        }
        catch (IOException e)
        {
            EventLogger.getLogger(TAG).log("Error accessing file: %s", e.getMessage());
        }
        catch (OutOfMemoryError e)
        {
            // Recycling frees the bitmaps' pixel memory after the allocation failure.
            EventLogger.getLogger(TAG).log("Out of memory Error. Try our best to clean up...");

            if (outputBitmap != null && !outputBitmap.isRecycled()) {
                outputBitmap.recycle();
            }

            if (inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
        }
    }

    public static void processAppImage(final Context context, final int image)
    {
        // The shorter screen side is the target, so the image is downsampled only until both sides
        // fit it.
        int sizeInPx = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        File file = getProcessedImageFile(context, image);

        // process the image on a background thread
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Returns before the file exists; each call creates its own single-thread executor for the
        // write.
        executorService.execute(() -> saveProcessedImage(context, image, sizeInPx, file));
    }

    /**
     * Runs on the caller's thread and blocks until decoding, blurring and writing finish.
     */
    public static void saveProcessedImage(Context context, int image, int sizeInPx, File file)
    {
        writeProcessedImage(context, image, sizeInPx, file);
    }
}
