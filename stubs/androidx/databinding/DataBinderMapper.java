// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding class for a layout of one module.
 */
public abstract class DataBinderMapper {

    /**
     * @return the binding for the layout's root view, or null if the layout is not this module's
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * For layouts whose root is a merge tag and so inflate to several root views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /**
     * @param tag a root tag such as "layout/name_0"
     * @return the layout resource id that carries this tag, or 0
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
