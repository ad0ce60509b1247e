package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * A text field for a measurement with decimals, which can convert its value between centimetres
 * and inches.
 */
public class DecimalEditText extends AppCompatEditText {

    /**
     * Exact decimal, so 2.54 is never rounded the way a double would be.
     */
    private static final BigDecimal CM_PER_INCH = new BigDecimal("2.54");

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Digits and a decimal separator only; without the signed flag the keyboard offers no
        // minus sign.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * The value converted to inches (when toInches) or to centimetres, formatted with at most two
     * decimals in the user's locale. Empty when the field holds no number.
     */
    public String getConvertedDecimalValueAsFormattedText(boolean toInches) {
        String text = getText() == null ? "" : getText().toString().trim();
        if (text.isEmpty()) {
            return "";
        }

        // Uses the default locale's number format, so "12,5" parses as 12.5 where a comma is the
        // decimal separator.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance();
        format.setParseBigDecimal(true);
        ParsePosition position = new ParsePosition(0);
        BigDecimal value = (BigDecimal) format.parse(text, position);
        // Trailing characters such as "12abc" give an empty result rather than 12.
        if (value == null || position.getIndex() != text.length()) {
            return "";
        }

        // E.g. 10 cm to inches: 10 / 2.54 = 3.94. E.g. 3 in to centimetres: 3 × 2.54 = 7.62.
        BigDecimal converted = toInches
                ? value.divide(CM_PER_INCH, 2, RoundingMode.HALF_UP)
                : value.multiply(CM_PER_INCH).setScale(2, RoundingMode.HALF_UP);

        format.setMaximumFractionDigits(2);
        // No grouping, so 1000 prints as "1000" rather than "1,000".
        format.setGroupingUsed(false);
        return format.format(converted);
    }
}
