/*
 * Keeps the fast scroller and builds, on first request only, an animation wrapper for the bubble
 * view using the default show and hide animators.
 */
package app.ui.fastscroll;

import android.content.Context;
import android.view.View;

import androidx.activity.result.i_2;

import com.fentazo.auctions.numisbalt.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollerBase {

    public FastScroller scroller;

    public i_2 showAnimator;

    public final i_2 getShowAnimator() {
        if (showAnimator == null) {
            // Assumes this instance is a BubbleFastScroller; other subclasses fail this cast.
            View bubble = ((BubbleFastScroller) this).bubble;
            PaymentLauncherCallback animator = new PaymentLauncherCallback(bubble,
                    R.animator.fastscroll__default_show, R.animator.fastscroll__default_hide, 1.0f, 1.0f, 1000);
            showAnimator = new i_2(22, animator);
        }
        return showAnimator;
    }

    public final Context getScrollerContext() {
        return scroller.getContext();
    }
}
