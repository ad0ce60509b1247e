package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;

/**
 * Full-screen pager of a lot's images. It opens on the chosen image and grows from the place and
 * size the thumbnail had on the calling screen (the leftPos, topPos, width and height extras).
 */
public class ImageReviewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_RECORDS = "ImageReviewActivity.imageRecords";
    public static final String EXTRA_IMAGE_POSITION = "ImageReviewActivity.imagePosition";

    public ViewPager viewPager;
    public ImageReviewPagerAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_review);

        adapter = new ImageReviewPagerAdapter(this, BaseApplication.getAppInstance().getImageLoader());
        adapter.images = (ArrayList<LotImageRecord>) getIntent().getSerializableExtra(EXTRA_IMAGE_RECORDS);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0));
        findViewById(R.id.imgClose).setOnClickListener(this);

        // Only the first start animates; a recreated screen is shown as it is.
        if (savedInstanceState == null) {
            // Waits for the first pre-draw, when the pager is laid out and has its size and screen
            // position. The listener removes itself so the animation runs once.
            viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                    runEnterAnimation();
                    // The scale is already set when this frame draws, so the pager never shows at
                    // full size before it shrinks.
                    return true;
                }
            });
        }
    }

    /**
     * Scales the pager down to the thumbnail rectangle and animates it back to full screen.
     */
    public void runEnterAnimation() {
        int width = getIntent().getIntExtra("com.fentazo.auctions.width", 0);
        int height = getIntent().getIntExtra("com.fentazo.auctions.height", 0);
        // A missing size extra or an unmeasured pager skips the animation, which also avoids
        // dividing by zero. The pager then shows at full size.
        if (width <= 0 || height <= 0 || viewPager.getWidth() == 0 || viewPager.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        viewPager.getLocationOnScreen(location);
        // With the pivot at the top-left corner, scale and translation map the pager exactly onto
        // the thumbnail's rectangle. For example, a 270x180 thumbnail at (40, 300) and a 1080x1920
        // pager at (0, 0) give a scale of 0.25 x 0.09375 and a shift of (40, 300).
        viewPager.setPivotX(0);
        viewPager.setPivotY(0);
        viewPager.setScaleX((float) width / viewPager.getWidth());
        viewPager.setScaleY((float) height / viewPager.getHeight());
        viewPager.setTranslationX(getIntent().getIntExtra("com.fentazo.auctions.leftPos", 0) - location[0]);
        viewPager.setTranslationY(getIntent().getIntExtra("com.fentazo.auctions.topPos", 0) - location[1]);
        viewPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    public void onClick(View view) {
        // Only the close button is wired to this listener.
        finish();
    }
}
