/*
 * Multi-select picker for four bottle sizes. Each of four tappable layouts toggles its BottleType
 * in mSelectedBottles and swaps its icon and selected state between the normal and selected look.
 * BottleType converts to and from string codes; callers read the choice with getSelectedBottles,
 * toggle a size from code with selectBottle(BottleType), and reset everything with clear.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;

import java.util.ArrayList;
import java.util.List;

public class BottleSizeView extends LinearLayout implements View.OnClickListener
{
    private ImageView mBottleSmallImageView;
    private ImageView mBottleNormalImageView;
    private ImageView mBottleMagnumImageView;
    private ImageView mBottleBiggestImageView;

    private View mLayoutSmall;
    private View mLayoutNormal;
    private View mLayoutMagnum;
    private View mLayoutBiggest;

    /**
     * Selection in tap order; getSelectedBottles returns this same list, so changes made through
     * it alter the state without updating the icons.
     */
    private List<BottleType> mSelectedBottles = new ArrayList<>();

    public enum BottleType
    {
        SMALL,
        NORMAL,
        MAGNUM,
        BIGGEST;

        /**
         * String codes for each size; getValue maps them back.
         */
        @Override
        public String toString()
        {
            switch ( this )
            {
                case SMALL:
                    return "less_than_bottle";

                case NORMAL:
                    return "bottle";

                case MAGNUM:
                    return "magnum";

                case BIGGEST:
                    return "magnum_plus";
            }

            return null;
        }

        /**
         * Reverse of toString; null or unknown codes map to SMALL rather than failing.
         */
        public static BottleType getValue( String value )
        {
            if ( "less_than_bottle".equals(value) )
                return SMALL;

            if ( "bottle".equals(value) )
                return NORMAL;

            if ( "magnum".equals(value) )
                return MAGNUM;

            if ( "magnum_plus".equals(value) )
                return BIGGEST;

            return SMALL;
        }
    }

    /**
     * Both shorter constructors chain into the three-argument one, the only one that inflates.
     */
    public BottleSizeView( Context context )
    {
        this( context, null );
    }

    public BottleSizeView( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public BottleSizeView( Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * All four layouts share this view as their click listener, and onClick tells them apart by
     * id.
     */
    private void initView()
    {
        View.inflate( getContext(), R.layout.view_bottle_size, this );

        mBottleSmallImageView = (ImageView)findViewById( R.id.imgSmall );
        mBottleNormalImageView = (ImageView)findViewById( R.id.imgNormal );
        mBottleMagnumImageView = (ImageView)findViewById( R.id.imgMagnum );
        mBottleBiggestImageView = (ImageView)findViewById( R.id.imgBiggest );

        mLayoutSmall = (View)findViewById( R.id.layoutSmall );
        mLayoutSmall.setOnClickListener(this);

        mLayoutNormal = (View)findViewById( R.id.layoutNormal );
        mLayoutNormal.setOnClickListener(this);

        mLayoutMagnum = (View)findViewById( R.id.layoutMagnum );
        mLayoutMagnum.setOnClickListener(this);

        mLayoutBiggest = (View)findViewById( R.id.layoutBiggest );
        mLayoutBiggest.setOnClickListener(this);
    }

    /**
     * selectBottle returns true only when the size was added, and then the id-based overload
     * applies the same selected icon and state again.
     */
    @Override
    public void onClick( View v )
    {
        boolean needToSetupBottle = false;
        switch ( v.getId() )
        {
            case R.id.layoutSmall:
                needToSetupBottle = selectBottle(BottleType.SMALL);
                break;

            case R.id.layoutNormal:
                needToSetupBottle = selectBottle(BottleType.NORMAL);
                break;

            case R.id.layoutMagnum:
                needToSetupBottle = selectBottle(BottleType.MAGNUM);
                break;

            case R.id.layoutBiggest:
                needToSetupBottle = selectBottle(BottleType.BIGGEST);
                break;
        }

        if(needToSetupBottle){
            selectBottle(v.getId());
        }
    }

    public List<BottleType> getSelectedBottles()
    {
        return mSelectedBottles;
    }

    /**
     * Toggle: a type already in the list is removed and its icon reset, returning false; otherwise
     * it is appended and highlighted, returning true. Because it only adds when the type is
     * absent, each type appears at most once when changed only through this method.
     */
    public boolean selectBottle(BottleType type)
    {
        boolean inList = false;
        // if this type is already selected, then unselect it
        for (BottleType bt : mSelectedBottles ) {
            if (bt == type) {
                inList = true;
            }
        }
        if (inList) {
            mSelectedBottles.remove(type);
            unselectBottleByType(type);
            return false;
        } else {
            mSelectedBottles.add(type);
            selectBottleByType(type);
            return true;
        }
    }

    public void clear() {
        clearBottles();
    }

    /**
     * Id-based counterpart of selectBottleByType; an unknown id changes nothing and leaves the
     * list untouched.
     */
    private void selectBottle(int viewId) {
        Resources res = getResources();
        switch ( viewId )
        {
            case R.id.layoutSmall:
                mBottleSmallImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_small_selected));
                mLayoutSmall.setSelected(true);
                break;

            case R.id.layoutNormal:
                mBottleNormalImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_normal_selected));
                mLayoutNormal.setSelected(true);
                break;

            case R.id.layoutMagnum:
                mBottleMagnumImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_magnum_selected));
                mLayoutMagnum.setSelected(true);
                break;

            case R.id.layoutBiggest:
                mBottleBiggestImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_biggest_selected));
                mLayoutBiggest.setSelected(true);
                break;
        }
    }

    /**
     * Empties the selection and restores every unselected icon and layout state.
     */
    private void clearBottles()
    {
        Resources res = getResources();
            mSelectedBottles.clear();
            mBottleSmallImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_small));
            mBottleNormalImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_normal));
            mBottleMagnumImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_magnum));
            mBottleBiggestImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_biggest));

            mLayoutSmall.setSelected(false);
            mLayoutNormal.setSelected(false);
            mLayoutMagnum.setSelected(false);
            mLayoutBiggest.setSelected(false);
    }

    private void selectBottleByType(BottleType type)
    {
        Resources res = getResources();
        switch ( type )
        {
            case SMALL:
                mBottleSmallImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_small_selected));
                mLayoutSmall.setSelected(true);
                break;

            case NORMAL:
                mBottleNormalImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_normal_selected));
                mLayoutNormal.setSelected(true);
                break;

            case MAGNUM:
                mBottleMagnumImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_magnum_selected));
                mLayoutMagnum.setSelected(true);
                break;

            case BIGGEST:
                mBottleBiggestImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_biggest_selected));
                mLayoutBiggest.setSelected(true);
                break;
        }
    }

    /**
     * Inverse of selectBottleByType for a single size.
     */
    private void unselectBottleByType(BottleType type)
    {
        Resources res = getResources();
        switch ( type )
        {
            case SMALL:
                mBottleSmallImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_small));
                mLayoutSmall.setSelected(false);
                break;

            case NORMAL:
                mBottleNormalImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_normal));
                mLayoutNormal.setSelected(false);
                break;

            case MAGNUM:
                mBottleMagnumImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_magnum));
                mLayoutMagnum.setSelected(false);
                break;

            case BIGGEST:
                mBottleBiggestImageView.setImageDrawable(res.getDrawable(R.drawable.ic_bottle_biggest));
                mLayoutBiggest.setSelected(false);
                break;
        }
    }
}
