// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of the generated binding classes. A binding holds the views of one inflated layout
 * and writes its variables into them in executeBindings, on the main thread, after a change was
 * requested with requestRebind.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** The binding of each bound root view, as set by setRootTag. */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = this::rebind;
    private final PropertyListener[] mLocalFieldObservers;

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    @Nullable
    private ViewDataBinding mContainingBinding;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    private final DefaultLifecycleObserver mStartObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            rebind();
        }
    };

    /**
     * @param bindingComponent the binding component the layout was bound with
     * @param root the layout's (first) root view
     * @param localFieldCount how many observables the binding registers with updateRegistration
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new PropertyListener[localFieldCount];
    }

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * @return whether a variable or observed value changed since the last executeBindings
     */
    public abstract boolean hasPendingBindings();

    /**
     * Sets the variable with the given BR id.
     *
     * @return false if the layout has no such variable
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observable registered under localFieldId reports a change of property
     * fieldId.
     *
     * @return true if the binding must be executed again
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Writes the changed values into the views.
     */
    protected abstract void executeBindings();

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the owner whose lifecycle the binding follows: while it is not started, changes are
     * kept and written when it starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
    }

    /**
     * Writes the pending changes into the views now. A binding included in another layout is
     * executed by the binding that contains it.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * The library also waits, before executing, until the root is attached to a window; this stub
     * does not.
     */
    private void rebind() {
        synchronized (this) {
            if (!mPendingRebind) {
                return;
            }
            if (mLifecycleOwner != null
                    && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Kept pending: the start observer runs it.
                return;
            }
            mPendingRebind = false;
        }
        executePendingBindings();
    }

    /**
     * Schedules executePendingBindings on the main thread; several requests before it runs are
     * served by one run.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to a main-thread Handler; from API 16 the library schedules it on the
        // Choreographer's next frame instead.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Executes the pending bindings of an included layout's binding, from the containing
     * binding's executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Makes this binding the container of an included layout's binding: the included binding's
     * rebind requests go to this binding.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Observes the observable as local field localFieldId, in place of the one observed there
     * before; null stops observing. A change it reports goes to onFieldChange.
     */
    protected void updateRegistration(int localFieldId, @Nullable Observable observable) {
        PropertyListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mTarget == observable) {
                return;
            }
            listener.mTarget.removeOnPropertyChangedCallback(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            listener = new PropertyListener(localFieldId, observable);
            observable.addOnPropertyChangedCallback(listener);
            mLocalFieldObservers[localFieldId] = listener;
        }
    }

    /**
     * Holds the binding strongly, so an observable keeps it alive; the library's listener refers
     * to the binding weakly.
     */
    private final class PropertyListener extends Observable.OnPropertyChangedCallback {
        final int mLocalFieldId;
        final Observable mTarget;

        PropertyListener(int localFieldId, Observable target) {
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(mLocalFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /**
     * Records this binding as the binding of its root view.
     */
    protected void setRootTag(View root) {
        // Kept in a weak map here; the library stores the binding in the root view's tag.
        synchronized (sRootBindings) {
            sRootBindings.put(root, new WeakReference<>(this));
        }
    }

    /**
     * Records this binding as the binding of each of its root views.
     */
    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            setRootTag(root);
        }
    }

    @Nullable
    static ViewDataBinding getBinding(View root) {
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> binding = sRootBindings.get(root);
            return binding == null ? null : binding.get();
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of an inflated layout into an array of numBindings slots: a view tagged
     * "binding_N" goes to slot N, the root (tagged "layout/name_K") to slot K, an untagged view
     * whose id is a key of viewsWithIds to the slot mapped to it. An included layout that
     * includes lists for the slot of its parent view is bound with its own binding class, which
     * goes to the slot the includes give it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * The same for a layout whose root is a merge tag, which inflates to several root views.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagInt(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tagText, BINDING_TAG_PREFIX.length());
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            // Any child tagged "layout..." is skipped here, even one that is no include of this
            // slot; the library maps such a child's views like any other.
            if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                // The root of an included layout: bound by its own binding class, never mapped
                // into this one.
                if (includes != null && index >= 0) {
                    bindInclude(bindingComponent, child, (String) childTag, bindings, includes, index);
                }
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void bindInclude(DataBindingComponent bindingComponent, View includedRoot,
            String tag, Object[] bindings, IncludedLayouts includes, int parentIndex) {
        int[] layoutIds = includes.layoutIds[parentIndex];
        if (layoutIds == null) {
            return;
        }
        int layoutId = DataBindingUtil.sMapper.getLayoutId(tag);
        for (int i = 0; i < layoutIds.length; i++) {
            int slot = includes.indexes[parentIndex][i];
            if (layoutIds[i] == layoutId && bindings[slot] == null) {
                // Only this first root is bound; the library binds every root of an included merge
                // layout.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, includedRoot, layoutId);
                return;
            }
        }
    }

    private static int parseTagInt(String tag, int start) {
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return start < tag.length() ? value : -1;
    }

    /**
     * The included layouts of a layout: for the slot of each parent view, the layouts included
     * directly in it and the slots their bindings go to.
     */
    public static class IncludedLayouts {
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * @param index the slot of the view the layouts are included in
         * @param layouts the included layouts' names
         * @param indexes the slots of the included layouts' bindings
         * @param layoutIds the included layouts' resource ids
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
