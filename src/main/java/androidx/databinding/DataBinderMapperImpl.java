/*
 * Acts as the root data-binding mapper without resolving anything itself. Every lookup answers
 * null or 0, and collectDependencies names one mapper from the app module, so layouts are resolved
 * there instead.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The app-level mapper that DataBindingUtil loads: it hands over to the app module's mapper, which names
 * the mappers of the libraries in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new mapper instance on every call.
    return Collections.singletonList(new cn.briletec.gosudoku.DataBinderMapperImpl());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null means this mapper has no binding for the layout, so the search moves on to the
    // dependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
