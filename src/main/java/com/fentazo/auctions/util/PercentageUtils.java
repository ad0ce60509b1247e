package com.fentazo.auctions.util;

import android.text.TextUtils;

import com.fentazo.auctions.svc.node.CurrencyValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts of auctions bid in percent: "12.5%". Without a number of decimals the value is shown
 * as it is, without trailing zeros.
 */
public final class PercentageUtils {

    private PercentageUtils() {
    }

    public static String getPercentageString(int value) {
        // 5 gives "5%".
        return getPercentageString(BigDecimal.valueOf(value));
    }

    public static String getPercentageString(BigDecimal value) {
        // stripTrailingZeros with toPlainString: 12.50 gives "12.5%", and 100 gives "100%" rather
        // than "1E+2%".
        return value.stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * @param decimals digits after the point, rounded half up: 12.55 with 1 gives "12.6%"
     */
    public static String getPercentageString(BigDecimal value, int decimals) {
        // setScale also pads: 12 with 2 gives "12.00%".
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /**
     * "" for null or text that is no number.
     */
    public static String getPercentageString(String value) {
        BigDecimal number = parse(value);
        return number != null ? getPercentageString(number) : "";
    }

    /**
     * "" for null or text that is no number.
     */
    public static String getPercentageString(String value, int decimals) {
        BigDecimal number = parse(value);
        return number != null ? getPercentageString(number, decimals) : "";
    }

    /**
     * "low% - high%", or a single value when only one estimate is set or both are equal; "" when
     * neither is set.
     */
    public static String getEstimateString(CurrencyValue low, CurrencyValue high) {
        boolean hasLow = !CurrencyUtils.isInvalidCurrencyValue(low);
        boolean hasHigh = !CurrencyUtils.isInvalidCurrencyValue(high);
        // Equal means equal text: "10" and "10.0" count as different and give "10% - 10%".
        if (hasLow && hasHigh && !TextUtils.equals(low.getValue(), high.getValue())) {
            return getPercentageString(low.getValue()) + " - " + getPercentageString(high.getValue());
        }
        if (hasLow) {
            return getPercentageString(low.getValue());
        }
        return hasHigh ? getPercentageString(high.getValue()) : "";
    }

    private static BigDecimal parse(String value) {
        // Both null and "" give null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Text with surrounding spaces, such as " 12", is no number here.
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
