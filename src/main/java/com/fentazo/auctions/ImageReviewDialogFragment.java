/*
 * Frameless dialog that previews one image file on a black background with close and delete
 * buttons. The file path and the image's on-screen position and size arrive in the arguments under
 * the *_KEY constants; position and size are read in onCreate only on first creation, while the
 * path is read and loaded each time the view is created. On first creation an ImagePreDrawListener
 * is attached to the image view's tree observer before it is drawn. Delete hands the path to the
 * hosting SellProcessActivity and then dismisses.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.ImageLoaderWrapper;

import java.io.File;

public class ImageReviewDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
    /**
     * Each argument key is prefixed with the class's simple name, which keeps it distinct from
     * keys other fragments put in their bundles.
     */
    public static final String IMAGE_PATH_KEY = ImageReviewDialogFragment.class.getSimpleName() + ".imagePath";
    public static final String LEFT_POS_KEY = ImageReviewDialogFragment.class.getSimpleName() + ".leftPos";
    public static final String TOP_POS_KEY = ImageReviewDialogFragment.class.getSimpleName() + ".topPos";
    public static final String WIDTH_KEY = ImageReviewDialogFragment.class.getSimpleName() + ".width";
    public static final String HEIGHT_KEY = ImageReviewDialogFragment.class.getSimpleName() + ".height";

    public int leftPos;
    public int topPos;
    public int width;
    public int height;
    public ColorDrawable backgroundDrawable;
    public ImageView imageView;
    public String imagePath;
    public ImageReviewCallbacks callbacks;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // A host that does not implement ImageReviewCallbacks fails at attach time rather than
        // later, when delete is tapped.
        if (!(context instanceof ImageReviewCallbacks))
        {
            throw new UnsupportedOperationException("Activity must implement SellProcessImageReviewFragment Callbacks");
        }
        callbacks = (ImageReviewCallbacks) context;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btnClose)
        {
            dismiss();
        }
        else if (id == R.id.btnDelete)
        {
            // callbacks is null after onDetach; the dialog is dismissed whether or not the delete
            // call ran.
            if (callbacks != null)
            {
                ((SellProcessActivity) callbacks).deletePhoto2(imagePath);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (savedInstanceState == null && bundle != null)
        {
            leftPos = bundle.getInt(LEFT_POS_KEY);
            topPos = bundle.getInt(TOP_POS_KEY);
            width = bundle.getInt(WIDTH_KEY);
            height = bundle.getInt(HEIGHT_KEY);
        }

        // STYLE_NO_FRAME removes the dialog frame and title, so the inflated layout supplies all
        // of the visuals.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_consignment_image_review, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        backgroundDrawable = new ColorDrawable(Color.BLACK);
        v.findViewById(R.id.container).setBackground(backgroundDrawable);
        v.findViewById(R.id.btnClose).setOnClickListener(this);
        v.findViewById(R.id.btnDelete).setOnClickListener(this);
        // The window background is made transparent so that only the container's black drawable
        // shows behind the image.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            imagePath = bundle.getString(IMAGE_PATH_KEY);
            // The path is wrapped in a File, so it is treated as a local file path rather than a
            // URL.
            ImageLoaderWrapper.getImageLoader().displayImage(new File(imagePath), imageView);
        }

        if (savedInstanceState == null)
        {
            final View content = imageView;
            content.getViewTreeObserver().addOnPreDrawListener(
                    new ImagePreDrawListener(this, imageView));
        }
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return "ConsignmentImageReview";
    }
}
