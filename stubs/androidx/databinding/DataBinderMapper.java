/*
 * Stand-in for data binding's runtime class DataBinderMapper (the runtime is not served): maps a
 * layout to its generated binding.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of layoutId over view, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
