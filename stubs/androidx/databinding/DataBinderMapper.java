/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): the base
 * of the mapper classes that turn an inflated layout into its binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module uses; their layouts are looked up too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
