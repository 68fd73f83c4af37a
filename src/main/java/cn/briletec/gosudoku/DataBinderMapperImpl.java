/*
 * Maps the app's own data-binding layouts to their binding classes. LAYOUT_IDS turns a resource
 * layout id into a small local index. getDataBinder checks the root view's tag against that index
 * and builds the matching binding, and LayoutIdLookup performs the reverse lookup from tag to
 * resource id. collectDependencies lists the mappers of the libraries the app depends on, and
 * BrIdLookup turns binding property ids back into their names.
 */
package cn.briletec.gosudoku;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briletec.gosudoku.databinding.DrawerMainBindingImpl;
import cn.briletec.gosudoku.databinding.MainActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DRAWER_MAIN = 1;

  private static final int LAYOUT_MAIN_ACT = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.drawer_main, LAYOUT_DRAWER_MAIN);
    LAYOUT_IDS.put(R.layout.main_act, LAYOUT_MAIN_ACT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.libapparch.DataBinderMapperImpl());
    result.add(new com.briletec.libappshell.DataBinderMapperImpl());
    result.add(new com.briletec.libappwall.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and the local indices start at 1. So 0 means
    // the layout is not one of the two handled here, and the method falls through to null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the one recorded for this layout. Any other tag throws instead of
      // building a binding over a mismatched view tree.
      if (localizedLayoutId == LAYOUT_DRAWER_MAIN) {
        if (!"layout/drawer_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for drawer_main is invalid. Received: " + tag);
        }
        return new DrawerMainBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_MAIN_ACT) {
        if (!"layout/main_act_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_act is invalid. Received: " + tag);
        }
        return new MainActBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the same not-found value that LAYOUT_IDS uses.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. It only throws when a handled layout's first view
    // lacks a tag, and it returns null in every other case.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(2);

    static {
      keys.put("layout/drawer_main_0", R.layout.drawer_main);
      keys.put("layout/main_act_0", R.layout.main_act);
    }

    private LayoutIdLookup() {
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> names = new SparseArray<>(2);

    static {
      // Id 0 is the name for all properties. convertBrIdToString returns null for any id not put
      // here.
      names.put(0, "_all");
      names.put(1, "viewEvent");
    }

    private BrIdLookup() {
    }
  }
}
