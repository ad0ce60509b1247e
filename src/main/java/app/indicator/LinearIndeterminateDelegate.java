/*
 * Animates an indeterminate linear progress indicator by driving one float fraction through
 * fractionProperty. p() creates two animators the first time it runs: a loop from 0 to 1 every
 * 1800 ms, and a finishing animator that carries the fraction up to 1. It then resets the colors
 * and starts the loop. n() cancels the loop and, if the IndicatorDrawable is visible, plays the
 * finishing animator for the rest of the range. Each animator gets an IndeterminateListener, with
 * argument 0 for the loop and 1 for the finish.
 */
package app.indicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.l2_2;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;
import androidx.vectordrawable.graphics.drawable.b_2;

import com.fentazo.auctions.numisbalt.R;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndeterminateDelegate extends androidx.collection.i_2 {
    public static final int[] lineStartOffsets = new int[]{533, 567, 850, 750};
    public static final int[] lineDelays = new int[]{1267, 1000, 333, 0};
    public static final l2_2 fractionProperty = new l2_2("animationFraction", 19, Float.class);
    public final LinearProgressIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public ObjectAnimator indeterminateAnimator;
    public ObjectAnimator endAnimator;
    public float currentFraction;
    public boolean started;
    public int currentSegment = 0;
    public b_2 drawableCallback = null;


    public LinearIndeterminateDelegate(Context context, LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(2);
        this.spec = linearProgressIndicatorSpec;
        this.interpolators = new Interpolator[]{
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)
        };
    }

    @Override
    public final void a() {
        if (this.indeterminateAnimator != null) {
            this.indeterminateAnimator.cancel();
        }
    }

    @Override
    public final void l() {
        this.updateColors();
    }

    @Override
    public final void m(b_2 callback) {
        this.drawableCallback = callback;
    }

    @Override
    public final void n() {
        // n() does nothing until p() has built the animators, and calling it while the finish is
        // still running does not restart the finish.
        if (this.endAnimator != null && !this.endAnimator.isRunning()) {
            // The loop is cancelled first so that the two animators never write the shared
            // fraction at the same time.
            this.a();
            if (((IndicatorDrawable) a).isVisible()) {
                this.endAnimator.setFloatValues(new float[]{this.currentFraction, 1.0f});
                // The finish keeps the loop's pace: from a fraction of 0.25, the remaining 0.75 of
                // the range gets 0.75 × 1800 = 1350 ms.
                this.endAnimator.setDuration(((long) (1800.0f * (1.0f - this.currentFraction))));
                this.endAnimator.start();
            }
        }
    }

    @Override
    public final void p() {
        if (this.indeterminateAnimator == null) {
            this.indeterminateAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{0.0f, 1.0f});
            this.indeterminateAnimator.setDuration(1800);
            // A null interpolator means linear timing, so the fraction grows evenly. A repeat
            // count of -1 keeps the loop going until a() cancels it.
            this.indeterminateAnimator.setInterpolator(null);
            this.indeterminateAnimator.setRepeatCount(-1);
            this.indeterminateAnimator.addListener(new IndeterminateListener(this, 0));
        }
        if (this.endAnimator == null) {
            // With only an end value, the start would be read from the property when the animator
            // starts, but n() sets both values before every start.
            this.endAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{1.0f});
            this.endAnimator.setDuration(1800);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new IndeterminateListener(this, 1));
        }
        this.updateColors();
        this.indeterminateAnimator.start();
    }

    @Override
    public final void r() {
        this.drawableCallback = null;
    }

    public final void updateColors() {
        // p() and l() both call this, so the segment counter is reset to 0 each time the loop
        // starts.
        this.currentSegment = 0;
        int color = com.bumptech.glide.e_2.k(this.spec.c[0], ((IndicatorDrawable) a).totalAlpha);
        int[] colors = (int[]) this.c;
        colors[0] = color;
        colors[1] = color;
    }
}
