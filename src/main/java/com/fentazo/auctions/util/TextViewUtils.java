package com.fentazo.auctions.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.function.Function;

/**
 * Helpers for text views: HTML text whose links the app opens itself, tinted compound drawables
 * and ellipsis detection.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Shows the HTML source; a tap on one of its links hands the link's address to onLinkClick.
     */
    public static void setTextViewHTMLLinks(TextView textView, String source, Function<String, Void> onLinkClick) {
        // The HTML is parsed before links are replaced, so only links present as URLSpans become
        // clickable.
        setLinks(textView, new SpannableStringBuilder(Utils.getStringFromHtml(source)), onLinkClick);
    }

    /**
     * As {@link #setTextViewHTMLLinks}, without the line breaks the HTML leaves at the end.
     */
    public static void setTextViewHTMLLinksWithoutLineBreak(TextView textView, String source, Function<String, Void> onLinkClick) {
        SpannableStringBuilder text = new SpannableStringBuilder(Utils.getStringFromHtml(source));
        int end = text.length();
        // Whitespace is trimmed from the end only. For example, "Hi\n\n" becomes "Hi", and leading
        // whitespace is kept.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        text.delete(end, text.length());
        setLinks(textView, text, onLinkClick);
    }

    /**
     * Tints every compound drawable of the text view with the color.
     */
    public static void setTextViewDrawableColor(TextView textView, int color) {
        // The array holds start, top, end and bottom. Unset slots are null and skipped.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and paints it entirely in the given color.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Whether the laid-out text is cut with an ellipsis on its last line.
     */
    public static boolean isTextViewEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        // Before the first layout pass there is no layout, and this reports false. Call it after
        // layout for a real answer.
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        // Only the last line is checked, which is where an ellipsis falls when maxLines cuts the
        // text.
        return layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    private static void setLinks(TextView textView, SpannableStringBuilder text, Function<String, Void> onLinkClick) {
        // Each URLSpan is swapped for a click span with the same range and flags. A tap then
        // reaches onLinkClick instead of opening the address.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            // The address is taken before the span is removed, since the click handler needs only
            // this string.
            final String url = span.getURL();
            text.removeSpan(span);
            text.setSpan(new Utils.CustomClickableSpan() {
                @Override
                public void onClick(View view) {
                    onLinkClick.apply(url);
                }
            }, start, end, flags);
        }
        textView.setText(text);
        // Without a LinkMovementMethod, taps on the click spans are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
