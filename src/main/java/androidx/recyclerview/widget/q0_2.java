package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Smooth scrollers of the app's lists, started by the owner screen; c selects how the target is
 * placed.
 */
public final class q0_2 extends LinearSmoothScroller {

    public final int c;

    public q0_2(Object owner, Context context, int c) {
        super(context);
        this.c = c;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        // Selector 1 brings the target to the start of the timeline.
        return c == 1 ? SNAP_TO_START : super.getHorizontalSnapPreference();
    }
}
