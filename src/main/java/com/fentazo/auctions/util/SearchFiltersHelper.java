package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.numisbalt.R;

public class SearchFiltersHelper {
    /**
     * Maps a vintage value to its progress index. A null value maps to the
     * last index when set by the user and to the first index otherwise.
     *
     * @param isSetByUser       set to true when the user selects a value
     * @param currentValue      the selected vintage string, may be null
     * @return the progress index
     */
    public static int getVintageProgress(Context context, boolean isSetByUser, String currentValue)
    {
        // Strings that match no vintage option also map to index 0.
        int i = 0;

        if (isSetByUser && currentValue == null)
        {
            // a null value set by the user stands for the last index
            i = 5;
        }
        else if (!isSetByUser && currentValue == null)
        {
            // the retrieved search value could be null
            // user hasn't touched the UI, return the zero index
            i = 0;
        }
        else if (context.getString(R.string.vintage_pre1970).equals(currentValue))
        {
            i = 0;
        }
        else if (context.getString(R.string.vintage_1970).equals(currentValue))
        {
            i = 1;
        }
        else if (context.getString(R.string.vintage_1980).equals(currentValue))
        {
            i = 2;
        }
        else if (context.getString(R.string.vitage_1990).equals(currentValue))
        {
            i = 3;
        }
        else if (context.getString(R.string.vintage_2000).equals(currentValue))
        {
            i = 4;
        }
        else if (context.getString(R.string.vintage_present).equals(currentValue))
        {
            i = 5;
        }

        return i;
    }

    /**
     * Returns a string resource for price slider indexes 0–5, and 0 for any other index.
     */
    public static int getPriceRangeTitleText(int index)
    {
        switch (index)
        {
            case 0:
                return R.string.pricerange_0;
            case 1:
                return R.string.pricerange_100;
            case 2:
                return R.string.pricerange_500;
            case 3:
                return R.string.pricerange_1000;
            case 4:
                return R.string.pricerange_5000;
            case 5:
                return R.string.pricerange_9999;
            default:
            {
                return 0;
            }
        }
    }

    /**
     * The inverse of getVintageProgress: indexes 0–5 map to the same strings, and any other index
     * returns 0.
     */
    public static int getVintageTitleText(int index)
    {
        switch (index)
        {
            case 0:
                return R.string.vintage_pre1970;
            case 1:
                return R.string.vintage_1970;
            case 2:
                return R.string.vintage_1980;
            case 3:
                return R.string.vitage_1990;
            case 4:
                return R.string.vintage_2000;
            case 5:
                return R.string.vintage_present;
            default:
            {
                return 0;
            }
        }
    }
}
