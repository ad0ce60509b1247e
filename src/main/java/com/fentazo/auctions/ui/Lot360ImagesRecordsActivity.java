/*
 * Full-screen viewer for the frames of one image record: onCreate picks the record at the selected
 * position from the parcelled list extra, gives its frame URLs to the shared GlideImageProvider
 * and attaches that provider to the ScrollImageSwitcher. onStart starts frame preparation again,
 * and onImagesPrepared swaps the progress bar for the switcher at frame 0. Tapping the close icon
 * finishes the activity.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.Lot360ImagesRecord;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.GlideImageProvider;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.ScrollImageSwitcher;

import urls.FragmentTransactionHelper;

import java.util.ArrayList;

public class Lot360ImagesRecordsActivity extends Activity
    implements View.OnClickListener, GlideImageProvider.GlideImageProviderListener {
    public static final String EXTRA_SELECTED_POSITION = FragmentTransactionHelper.concat("ImageReviewActivity", ".selected360ImageRecordsPosition");
    public static final String EXTRA_RECORDS = FragmentTransactionHelper.concat("ImageReviewActivity", ".360ImageRecords");
    /**
     * Index into records, taken from the extras and 0 when absent.
     */
    public int selectedPosition;
    public ArrayList records;
    public ScrollImageSwitcher imageSwitcher;
    public ProgressBar progressBar;
    public GlideImageProvider imageProvider;


    @Override
    public void onClick(View v) {
        // The switcher uses this listener too, but only the close icon ends the activity.
        if (v.getId() == R.id.imgClose) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lot_360_images_records);
        Bundle args = getIntent().getExtras();

        if (args != null) {
            selectedPosition = args.getInt(EXTRA_SELECTED_POSITION, 0);
            records = args.getParcelableArrayList(EXTRA_RECORDS);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageSwitcher = (ScrollImageSwitcher) findViewById(R.id.imageSwitcher);
        imageSwitcher.setFactory(new ImageViewFactory(this));
        imageSwitcher.setOnClickListener(this);
        imageProvider = GlideImageProvider.getInstance();
        // The chosen record's frames replace whatever URLs the shared provider held before.
        Lot360ImagesRecord record = (Lot360ImagesRecord) records.get(selectedPosition);
        imageProvider.setImageUrls(record.getFrames());
        imageSwitcher.setImageProvider(imageProvider);
        imageProvider.setListener(this);
        findViewById(R.id.imgClose).setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Any unfinished preparation is cancelled first, so runs from earlier starts don't overlap
        // the new one.
        if (imageProvider.isPreparingImages()) {
            imageProvider.cancelImagePreparation();
        }
        imageProvider.prepareImages(5);
    }

    /**
     * Called by the provider through the listener set in onCreate; the first frame is shown only
     * once preparation has finished.
     */
    @Override
    public final void onImagesPrepared() {
        progressBar.setVisibility(View.GONE);
        imageSwitcher.setVisibility(View.VISIBLE);
        imageSwitcher.switchTo(0);
    }
}
