/*
 * Abstract clickable span for the registration fragment that draws its text in the grey_cc colour
 * with an underline. Each subclass supplies its own onClick.
 */
package com.fentazo.auctions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.fentazo.auctions.numisbalt.R;

public abstract class UnderlinedClickableSpan extends ClickableSpan {

    public final RegisterFragmentDefaultImpl registerFragment;

    public UnderlinedClickableSpan(RegisterFragmentDefaultImpl registerFragment) {
        super();
        this.registerFragment = registerFragment;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(this.registerFragment.getResources().getColor(R.color.grey_cc));
        paint.setUnderlineText(true);
    }
}
