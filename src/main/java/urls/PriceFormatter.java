package urls;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

import com.fentazo.auctions.util.CurrencyUtils;

import java.math.BigDecimal;

/**
 * Formats the shop's prices in the shop currency.
 */
public final class PriceFormatter {

    /**
     * ISO 4217 code of the shop currency.
     */
    public String currency;

    /**
     * The price, preceded by a second price when there is one that differs (the compare-at price
     * of a product, the unit price of a cart line), struck through when asked.
     */
    public CharSequence formatPrice(Context context, BigDecimal secondPrice, boolean strikeSecondPrice, BigDecimal price) {
        // price must not be null. toPlainString writes 1E+3 as 1000 for the formatter.
        String priceText = CurrencyUtils.formatPriceString(price.toPlainString(), currency);
        // compareTo is used instead of equals, so 10.0 and 10.00 count as the same price and only
        // one is shown.
        if (secondPrice == null || secondPrice.compareTo(price) == 0) {
            return priceText;
        }
        String secondText = CurrencyUtils.formatPriceString(secondPrice.toPlainString(), currency);
        SpannableStringBuilder text = new SpannableStringBuilder(secondText);
        if (strikeSecondPrice) {
            // The strike covers only the second price, not the space or the main price.
            text.setSpan(new StrikethroughSpan(), 0, secondText.length(), 0);
        }
        // For example, a second price of 15 and a price of 12 give a struck 15, a space, then 12.
        return text.append(' ').append(priceText);
    }
}
