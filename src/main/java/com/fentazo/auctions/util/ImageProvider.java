/*
 * Gets an image or document file for a screen from either the camera or a document picker and
 * hands it to a listener as a File in a temp folder under the app cache. A capture intent first
 * creates an empty pending file and stores its path. The caller starts the intent and passes the
 * result to handleImageIntentResult, which copies a returned content URI if there is one and
 * otherwise uses the pending camera file. The listener must be set before the result arrives,
 * because a missing listener makes the result count as a failure and deletes the pending file.
 * deleteTempImageFiles empties the temp folder.
 */
package com.fentazo.auctions.util;

import static android.app.Activity.RESULT_OK;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.fentazo.auctions.numisbalt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class ImageProvider {
	protected static final String CONTENT_PHOTOS_URI_PREFIX = "content://com.google.android.apps.photos.contentprovider";

	private final Context mContext;
	/**
	 * The absolute path of the camera output file for the latest capture intent. Each new intent
	 * overwrites it, and it becomes null only after a successful delete.
	 */
	private String mPendingImageFilePath;
	private ImageProviderListener mImageProviderListener;

	public static final String TEMP_IMAGE_DIR = "tempImageDir";

	public ImageProvider(Context context) {
		super();
		mContext = context;
	}

	/**
	 * The result of mkdir is not checked. If the folder is missing, createTempFile throws
	 * IOException. createTempFile adds a random part between the millisecond prefix and ".jpg", so
	 * two calls in the same millisecond still get different names.
	 */
	private File createPendingImageFile() throws IOException {
		File cacheDir = mContext.getCacheDir();
		File dirImages = new File(cacheDir, TEMP_IMAGE_DIR);
		if (!dirImages.exists()) {
			dirImages.mkdir();
		}

		File file = File.createTempFile(
				String.valueOf(System.currentTimeMillis()),
				".jpg",
				dirImages
		);

		mPendingImageFilePath = file.getAbsolutePath();
		return file;
	}

	private void deletePendingImageFile() {
		if (mPendingImageFilePath == null)
			return;
		File pendingImage = new File(mPendingImageFilePath);
		boolean deleted = pendingImage.delete();
		// The path is cleared only when the delete succeeds, so a failed delete keeps it for a
		// later attempt.
		if (deleted) {
			mPendingImageFilePath = null;
		}
	}

	/**
	 * Static, so it can run without an instance. It deletes only the folder's direct entries, and
	 * a subfolder that is not empty stays.
	 */
	public static void deleteTempImageFiles(Context context) {
		File cacheDir = context.getCacheDir();
		File dirImages = new File(cacheDir, TEMP_IMAGE_DIR);
		if (dirImages.isDirectory()) {
			String[] files = dirImages.list();
			if (files != null) {
				for (String file : files) {
					File currentFile = new File(dirImages, file);
					currentFile.delete();
				}
			}
		}
	}

	/**
	 * Copies the content behind the URI into a new cache file. It returns null when the provider
	 * reports no type, opens no stream, or the copy throws, and a partial file can remain after an
	 * IOException.
	 */
	private File getGalleryImageFile(Uri contentUri) {
		File cacheDir = mContext.getCacheDir();
		File dirImages = new File(cacheDir, TEMP_IMAGE_DIR);
		if (!dirImages.exists()) {
			dirImages.mkdir();
		}

		String mimeType = mContext.getContentResolver().getType(contentUri);
		// The extension is the MIME subtype, e.g. "image/png" gives "png". A provider that reports
		// no type gives no file.
		if (mimeType == null) {
			return null;
		}
		String sanitizedFileName = System.currentTimeMillis() + "." + Objects.requireNonNull(mimeType).split("/")[1];
		File destinationFile = new File(dirImages, sanitizedFileName);

		try (
			InputStream is = mContext.getContentResolver().openInputStream(contentUri);
			OutputStream os = new FileOutputStream(destinationFile);
		) {
			if (is == null) {
				return null;
			}
			// Copies in 4 KB chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[4096];
			int length;

			while ((length = Objects.requireNonNull(is).read(buffer)) != -1) {
				os.write(buffer, 0, length);
			}

			// Flush; the streams are closed by try-with-resources
			os.flush();
			return destinationFile;

		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	private File saveBitmapToFile(Bitmap bitmap) {
		try {
			File file = new File("temp.jpg");
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			return file;
		} catch (OutOfMemoryError | IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when no camera app resolves or the pending file cannot be created. A non-null
	 * intent always has a fresh pending file behind it.
	 */
	public @Nullable Intent createCaptureImageIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Ensure that there's a camera activity to handle the intent
		ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
		if (componentName == null) {
			return null;
		}

		try {
			File imageFile = createPendingImageFile();

			// The authority must match a FileProvider declared for the app, or getUriForFile
			// throws.
			Uri imageUri = FileProvider.getUriForFile(
					mContext,
					"com.fentazo.auctions.numisbalt.provider",
					imageFile
			);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			// Grants the resolved camera package access directly, as well as through the flags, so
			// the grant holds even when this intent is started as an extra option inside a
			// chooser.
			mContext.grantUriPermission(componentName.getPackageName(), imageUri,
					Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
			);
			return intent;
		}
		catch (IOException e) {
			return null;
		}
	}

	public Intent getFileChooserIntent() {
		String[] mimeTypes = {"image/jpeg", "image/jpg", "image/png", "application/pdf"};

		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

		Intent chooserIntent = Intent.createChooser(intent, mContext.getString(R.string.pick_image));

		Intent captureImageIntent = createCaptureImageIntent();
		if (captureImageIntent != null) {
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{ captureImageIntent });
		}

		return chooserIntent;
	}

	public void handleImageIntentResult(int resultCode, Intent data) {
		if (resultCode != RESULT_OK || mImageProviderListener == null) {
			deletePendingImageFile();
			return;
		}

		File imageFile = null;
		// A returned URI means a document was picked, so the unused camera file is deleted.
		// Otherwise the camera wrote to the pending file given as EXTRA_OUTPUT.
		if (data != null && data.getData() != null) {
			imageFile = getGalleryImageFile(data.getData());
			deletePendingImageFile();
		} else if (mPendingImageFilePath != null) {
			// The path is not cleared after this hand-off. A later failed result, or one that
			// returns a URI, deletes this file unless a new capture intent has replaced the path
			// first.
			imageFile = new File(mPendingImageFilePath);
		}
		if (imageFile != null) {
			mImageProviderListener.onImageFileProvided(imageFile);
		}
	}

	/**
	 * This overload handles a URI delivered on its own and never touches the pending camera file.
	 * Without a listener, the copy is still made but not delivered.
	 */
	public void handleImageIntentResult(Uri imageUri) {
		if (imageUri == null) {
			return;
		}

		File imageFile = getGalleryImageFile(imageUri);
		if (imageFile != null && mImageProviderListener != null) {
			mImageProviderListener.onImageFileProvided(imageFile);
		}
	}

	public void setImageProviderListener(ImageProviderListener imageProviderListener) {
		mImageProviderListener = imageProviderListener;
	}

	public interface ImageProviderListener {
		void onImageFileProvided(File imageFile);
	}
}
