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
    // the app module's mapper (cn.briletec.gosudoku.DataBinderMapperImpl) takes this place once it builds
    return java.util.Arrays.asList(new com.briletec.libapparch.DataBinderMapperImpl(), new com.briletec.libappshell.DataBinderMapperImpl(),
        new com.briletec.libappwall.DataBinderMapperImpl());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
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
