/*
 * Resolves data binding for the library's app-bar layouts in two directions: from a layout
 * resource id to a binding class, and from a root tag string back to a layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local code, where 0 means the
 * layout isn't one of these. The view's tag must then match that layout's "layout/<name>_0"
 * string. Other layouts are left to the mappers returned by collectDependencies.
 */
package com.briletec.libapparch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.databinding.LaaAppbarBindingImpl;
import com.briletec.libapparch.databinding.LaaAppbarEmptyBindingImpl;
import com.briletec.libapparch.databinding.LaaAppbarIconBindingImpl;
import com.briletec.libapparch.databinding.LaaAppbarTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this library's four app-bar layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can stand
   * for a layout that isn't one of these.
   */
  private static final int LAYOUT_LAAAPPBAR = 1;

  private static final int LAYOUT_LAAAPPBAREMPTY = 2;

  private static final int LAYOUT_LAAAPPBARICON = 3;

  private static final int LAYOUT_LAAAPPBARTEXT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.laa_appbar, LAYOUT_LAAAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.laa_appbar_empty, LAYOUT_LAAAPPBAREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.laa_appbar_icon, LAYOUT_LAAAPPBARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.laa_appbar_text, LAYOUT_LAAAPPBARTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.laa_appbar_icon maps to 3, while a layout from another module maps to
    // 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag can't be matched to a layout, so this throws instead of guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAAAPPBAR: {
          // The tag must name the same layout, so a view inflated from a different file but passed
          // with this id fails here instead of being bound wrongly.
          if ("layout/laa_appbar_0".equals(tag)) {
            return new LaaAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laa_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAAAPPBAREMPTY: {
          if ("layout/laa_appbar_empty_0".equals(tag)) {
            return new LaaAppbarEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laa_appbar_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAAAPPBARICON: {
          if ("layout/laa_appbar_icon_0".equals(tag)) {
            return new LaaAppbarIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laa_appbar_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAAAPPBARTEXT: {
          if ("layout/laa_appbar_text_0".equals(tag)) {
            return new LaaAppbarTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laa_appbar_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null, and a known layout with an untagged first view throws; every
    // other case returns null, so this mapper never builds a binding from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are known; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters' mapper handles bindings that this one doesn't know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes delay building each table until its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These are the tag strings INTERNAL_LAYOUT_ID_LOOKUP's layouts must carry, mapped back to
      // their resource ids.
      sKeys.put("layout/laa_appbar_0", R.layout.laa_appbar);
      sKeys.put("layout/laa_appbar_empty_0", R.layout.laa_appbar_empty);
      sKeys.put("layout/laa_appbar_icon_0", R.layout.laa_appbar_icon);
      sKeys.put("layout/laa_appbar_text_0", R.layout.laa_appbar_text);
    }
  }
}
