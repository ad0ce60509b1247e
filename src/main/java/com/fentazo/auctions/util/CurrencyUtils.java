/*
 * Turns price text into display strings in two ways. validateAndFormatPriceString cleans
 * user-typed input: it strips symbols, re-inserts the decimal point, clamps the amount to a range
 * and formats it with the default locale's number format. formatPriceString formats a stored value
 * with the locale's currency format and, depending on DefaultBuildRules, with a chosen code or
 * symbol. Both paths consult DefaultBuildRules: when the app does not use decimal prices, every
 * comma and dot is removed from the output. The lot and auction overloads only supply the currency
 * code.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;

public class CurrencyUtils {

    public static String formatPriceString(CurrencyValue priceValue) {
        // A missing value formats as zero; 0 is a whole amount, so a US locale shows "$0".
        if (priceValue == null)
            return formatPriceString("0.00", null, true);
        
        return formatPriceString(priceValue.getValue(), priceValue.getCurrencyCode(), true);
    }

    public static String getSimpleCurrencyString(String price) {
        String result = price;

        try {
            // The maximum sits just under one hundred billion, and zero minimum fraction digits
            // lets whole amounts print without ".00"; if parsing throws NumberFormatException, the
            // input is returned unchanged.
            result = validateAndFormatPriceString(price, 0.0,
                    9.999999999999E10,
                    0);
        } catch (NumberFormatException nfe) {
            Log.w(Utils.TAG, "failed to build simple currency string:"  + nfe.getMessage());
        }

        return result;
    }

    public static String validateAndFormatPriceString(String price, double minPrice, double maxPrice) throws NumberFormatException {

        return validateAndFormatPriceString(price,minPrice,maxPrice,2);
    }

    private static String validateAndFormatPriceString(String price, double minPrice, double maxPrice, int minFractionDigits)
            throws NumberFormatException {
        NumberFormat numberFormat = null;
        String result = null;

        // The padding step further down can only grow one fraction digit to two, so other values
        // are rejected.
        if(minFractionDigits != 0 && minFractionDigits != 2) {
            throw new UnsupportedOperationException("only values of 0 and 2 are supported for minFraction");
        }

        // Number formats follow the default locale, but the later cleanup removes only commas and
        // dots.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(minFractionDigits);

        // Strip dollar signs, separators and whitespace
        result = price.replaceAll("[$,.\\s]", "");

        // Dots are stripped as well, so "12.50" becomes "1250" at this point and the division
        // below restores the scale.
        if (TextUtils.isEmpty(result)) {
            result = numberFormat.format(minPrice);
        }

        // Letters or other leftover characters throw NumberFormatException to the caller.
        BigDecimal bigInt = new BigDecimal(result);
        bigInt = bigInt.setScale(2, BigDecimal.ROUND_FLOOR);

        // if user entered .00 instead of 100 (to account for decimals), then take care of such input
        if (price.contains(".")) {
            // The divide keeps scale 2 and floors: "12.50" gives 1250.00 and then 12.50, and
            // "12.5" gives 125.00 and then 1.25.
            bigInt = bigInt.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        }

        // minimum amount
        if (bigInt.doubleValue() < minPrice) {
            // Both bounds are applied after the decimal correction, so they compare the final
            // amount.
            bigInt = new BigDecimal(minPrice);
        }

        // if it exceeds max, then replace with maximum amount
        if (bigInt.doubleValue() > maxPrice) {
            bigInt = new BigDecimal(maxPrice);
        }

        result = numberFormat.format(bigInt);

        if(minFractionDigits < 2) {
            // Pad a single fraction digit to two.
            int len = result.length();
            int idx = result.indexOf(".");
            // Only a dot exactly one place from the end triggers padding: "12.5" becomes "12.50",
            // while "12" is left alone.
            if( idx > 0 && idx == len-2 )
                result += "0";
        }

        // With whole-number pricing every comma and dot is removed, so "1,250" becomes "1250".
        if(!DefaultBuildRules.getInstance().isApplicationUsingDecimalPrices()){
            if(result.contains(",")){
                result = result.replace(",", "");
            }
            if(result.contains(".")){
                result = result.replace(".", "");
            }
        }

        return result;
    }

    public static String formatPriceString(String priceString, String currencyCode) {
        
        return formatPriceString(priceString, currencyCode, true);
    }

    public static String getSimpleCurrencyString(CurrencyValue currencyValue) {
        return formatPriceString(currencyValue);
    }

    private static String formatPriceString(String priceString, String currencyCode, boolean showSymbol) {
        // The currency format follows the default locale; a given code changes the currency but
        // keeps the locale's layout.
        final NumberFormat format = NumberFormat.getCurrencyInstance();

        if (null != currencyCode) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }

        // Null, empty and the literal text "null" are all treated as zero.
        if ((priceString == null) || priceString.equals("null") || (priceString.length() == 0)) {
            priceString = "0";
        }

        // Blanking the symbol leaves only the locale's number layout.
        if (!showSymbol) {
            final DecimalFormat df = (DecimalFormat)format;
            final DecimalFormatSymbols decimalFormatSymbols = df.getDecimalFormatSymbols();
            decimalFormatSymbols.setCurrencySymbol("");
            df.setDecimalFormatSymbols(decimalFormatSymbols);
        } else { 
            // The code text itself replaces the symbol, and a null code leaves no symbol at all.
            if(DefaultBuildRules.getInstance().isOverridingLocaleCurrencyCodes()) {
                final DecimalFormat df = (DecimalFormat)format;
                final DecimalFormatSymbols decimalFormatSymbols = df.getDecimalFormatSymbols();
                if(null != currencyCode){
                    decimalFormatSymbols.setCurrencySymbol(currencyCode);
                }else {
                    decimalFormatSymbols.setCurrencySymbol("");
                }
                df.setDecimalFormatSymbols(decimalFormatSymbols);
            }
        }

        final boolean hasCents = DefaultBuildRules.getInstance().isApplicationUsingDecimalPrices();
        final BigDecimal bd = new BigDecimal(priceString);
        final double currencyAmount = bd.doubleValue();
        // Whole amounts, and every amount when decimals are off, get no fraction digits; with
        // decimals on in a US locale, "12.00" gives "$12" and "12.5" gives "$12.50".
        if(!hasCents || currencyAmount == Math.floor(currencyAmount)){
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
        }
        
        String builder = format.format(bd);

        // Strip separators when the app doesn't use decimal prices
        if(!hasCents){
            // At this point only grouping characters remain, so "$1,250" becomes "$1250".
            if(builder.contains(",")){
                builder = builder.replace(",", "");
            }
            if(builder.contains(".")){
                builder = builder.replace(".", "");
            }
        }

        return builder;
    }

    public static String getSimpleCurrencyString(String priceString, AuctionLotSummaryEntry lot) {
        final CurrencyValue currencyValue = new CurrencyValue(priceString, lot.getCurrencyCode());
        return getSimpleCurrencyString(currencyValue);
    }

    public static String getSimpleCurrencyString(String priceString, AuctionSummaryEntry auction) {
        final CurrencyValue currencyValue = new CurrencyValue(priceString, auction.getCurrencyCode());
        return getSimpleCurrencyString(currencyValue);
    }

    public static String getValidatedSimpleCurrencyString(Context context, CurrencyValue currencyValue) {
        // Empty values, "null", "0" and "0.00" show a dash instead of a price.
        return !isInvalidCurrencyValue(currencyValue)
                ? getSimpleCurrencyString(currencyValue)
                : context.getString(R.string.dash);
    }
    
    public static String getSimpleCurrencyString(BigDecimal priceString, AuctionSummaryEntry auction) {
        // A null BigDecimal becomes the text "null", which formatPriceString treats as zero.
        return getSimpleCurrencyString(String.valueOf(priceString), auction);
    }
    
    public static boolean isInvalidCurrencyValue(CurrencyValue currencyValue) {
        return currencyValue == null || TextUtils.isEmpty(currencyValue.getValue())
               || currencyValue.getValue().equals("null") 
               || currencyValue.getValue().equals("0")
               || currencyValue.getValue().equals("0.00");
    }

    public static String getSimplePriceString(String priceString) {
        String result = priceString;

        try {
            // Formats the number without a currency symbol; if parsing fails, the warning is
            // logged and the input is returned unchanged.
            result = formatPriceString(priceString, null, false);
        } catch (NumberFormatException nfe) {
            Log.w(Utils.TAG, "failed to build simple price string:"  + nfe.getMessage());
        }

        return result;
    }
}
