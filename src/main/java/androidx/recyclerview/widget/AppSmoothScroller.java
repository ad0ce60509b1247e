package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Smooth scrollers of the app's lists, started by the owner screen; kind selects how the target is
 * placed.
 */
public final class AppSmoothScroller extends LinearSmoothScroller {

    public final int kind;

    /**
     * owner is not kept; only context and kind are used.
     */
    public AppSmoothScroller(Object owner, Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /**
     * Other kinds keep the inherited preference. Vertical placement is unchanged for every kind.
     */
    @Override
    protected int getHorizontalSnapPreference() {
        // Selector 1 brings the target to the start of the timeline.
        return kind == 1 ? SNAP_TO_START : super.getHorizontalSnapPreference();
    }
}
