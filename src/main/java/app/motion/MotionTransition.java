/*
 * Holds the settings of one transition between two constraint sets and fills them in one of three
 * ways: copying the motion settings of another transition, pointing a fixed start set at a given
 * end set, or reading styled attributes from an XML parser. The XML path also loads any constraint
 * set given as a layout resource and stores it in the scene's sparse array g under its id, so
 * later lookups by that id find it. A transition whose start set is still -1 after parsing is
 * marked automatic.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fentazo.auctions.numisbalt.R;

import java.util.ArrayList;

public final class MotionTransition {
    public int id = -1;
    /**
     * Set true only by the XML constructor, when no start set was read.
     */
    public boolean autoTransition = false;
    public int endConstraintSetId = -1;
    public int startConstraintSetId = -1;
    /**
     * 0 until an interpolator is read; the XML constructor uses -2 when a resource id was found,
     * -1 for a string without a slash, and otherwise the attribute's integer value.
     */
    public int interpolatorType = 0;
    public String interpolatorString = null;
    public int interpolatorId = -1;
    public int duration = 400;
    public float stagger = 0.0f;
    /**
     * Not final because the copy constructor assigns the template's own list, so both transitions
     * then share one keyframe list.
     */
    public ArrayList keyFrames = new ArrayList();
    public TimelineCallbacks onSwipe = null;
    public final ArrayList onClicks = new ArrayList();
    public int touchAnchorSide = 0;
    public boolean nestedScroll = false;
    public int pathMotionArc = -1;
    public int layoutDuringTransition = 0;
    public int transitionFlags = 0;
    public final MotionScene motionScene;

    /**
     * Duration starts from the scene's j value; a non-null template overrides it and supplies arc,
     * interpolator, keyframes, stagger and layout mode, but never the id, start or end sets, swipe
     * or click handlers.
     */
    public MotionTransition(MotionScene motionScene, MotionTransition motionTransition) {
        this.motionScene = motionScene;
        this.duration = motionScene.j;
        if (motionTransition != null) {
            this.pathMotionArc = motionTransition.pathMotionArc;
            this.interpolatorType = motionTransition.interpolatorType;
            this.interpolatorString = motionTransition.interpolatorString;
            this.interpolatorId = motionTransition.interpolatorId;
            this.duration = motionTransition.duration;
            this.keyFrames = motionTransition.keyFrames;
            this.stagger = motionTransition.stagger;
            this.layoutDuringTransition = motionTransition.layoutDuringTransition;
        }
    }

    public MotionTransition(MotionScene motionScene, int endConstraintSetId) {
        this.id = -1;
        this.motionScene = motionScene;
        // The start is always the view_transition id here, so this transition is never marked
        // automatic.
        this.startConstraintSetId = R.id.view_transition;
        this.endConstraintSetId = endConstraintSetId;
        this.duration = motionScene.j;
        this.layoutDuringTransition = motionScene.k;
    }

    public MotionTransition(MotionScene motionScene, Context context, XmlResourceParser xmlResourceParser) {
        this.duration = motionScene.j;
        this.layoutDuringTransition = motionScene.k;
        this.motionScene = motionScene;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser),
                androidx.constraintlayout.widget.p_2.A);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            SparseArray sparseArray = motionScene.g;
            // Index 2 sets the end set: a layout resource is parsed into a new ConstraintSet and
            // registered under its own id, while an xml resource is passed to the scene's j method
            // and the id it returns replaces the parsed one.
            if (index == 2) {
                int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                this.endConstraintSetId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.load(context, this.endConstraintSetId);
                    sparseArray.append(this.endConstraintSetId, constraintSet);
                } else if ("xml".equals(resourceTypeName)) {
                    this.endConstraintSetId = motionScene.j(context, this.endConstraintSetId);
                }
            } else if (index == 3) {
                // Falls back to the current start id, -1, so a missing value leaves the transition
                // automatic.
                int startResourceId = obtainStyledAttributes.getResourceId(index, this.startConstraintSetId);
                this.startConstraintSetId = startResourceId;
                String startResourceTypeName = context.getResources().getResourceTypeName(startResourceId);
                if ("layout".equals(startResourceTypeName)) {
                    ConstraintSet startConstraintSet = new ConstraintSet();
                    startConstraintSet.load(context, this.startConstraintSetId);
                    sparseArray.append(this.startConstraintSetId, startConstraintSet);
                } else if ("xml".equals(startResourceTypeName)) {
                    this.startConstraintSetId = motionScene.j(context, this.startConstraintSetId);
                }
            } else if (index == 6) {
                // The stored value type picks the parse: type 1 is read as a resource id, type 3
                // as a string, anything else as an integer.
                int type = obtainStyledAttributes.peekValue(index).type;
                if (type == 1) {
                    int interpolatorResourceId = obtainStyledAttributes.getResourceId(index, -1);
                    this.interpolatorId = interpolatorResourceId;
                    if (interpolatorResourceId != -1) {
                        this.interpolatorType = -2;
                    }
                } else if (type == 3) {
                    String string = obtainStyledAttributes.getString(index);
                    this.interpolatorString = string;
                    if (string != null) {
                        // A slash after the first character, as in "a/b", makes the string a
                        // resource reference with type -2; a string like "abc" keeps only the text
                        // and type -1.
                        if (string.indexOf("/") > 0) {
                            this.interpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                            this.interpolatorType = -2;
                        } else {
                            this.interpolatorType = -1;
                        }
                    }
                } else {
                    this.interpolatorType = obtainStyledAttributes.getInteger(index, this.interpolatorType);
                }
            } else if (index == 4) {
                int parsedDuration = obtainStyledAttributes.getInt(index, this.duration);
                this.duration = parsedDuration;
                // Durations under 8 are raised to 8, e.g. 0 or 5 becomes 8, while 8 and 400 stay
                // as read.
                if (parsedDuration < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.stagger = obtainStyledAttributes.getFloat(index, this.stagger);
            } else if (index == 1) {
                this.touchAnchorSide = obtainStyledAttributes.getInteger(index, this.touchAnchorSide);
            } else if (index == 0) {
                this.id = obtainStyledAttributes.getResourceId(index, this.id);
            } else if (index == 9) {
                this.nestedScroll = obtainStyledAttributes.getBoolean(index, this.nestedScroll);
            } else if (index == 7) {
                this.pathMotionArc = obtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                this.layoutDuringTransition = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.transitionFlags = obtainStyledAttributes.getInteger(index, 0);
            }
        }
        // Checked after the loop so the flag reflects the final start id whatever the attribute
        // order.
        if (this.startConstraintSetId == -1) {
            this.autoTransition = true;
        }
        // Released only after every index has been read; the TypedArray must not be used after
        // this.
        obtainStyledAttributes.recycle();
    }
}
