/*
 * Maps this module's four layout resources to their binding classes and answers the data binding
 * runtime's lookups by layout id, by view tag and by variable id. A layout resource id is first
 * turned into a small local id through layoutIds. The root view's tag is then checked against the
 * expected tag string before the matching binding class is built. Tags go the other way through
 * InnerLayoutIdLookup, and variable ids through BrIdNameMap. collectDependencies returns the
 * mappers of two other modules so their layouts resolve as well.
 */
package com.briletec.libappshell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.databinding.LasHtmlActBindingImpl;
import com.briletec.libappshell.databinding.LasPromptDialogBindingImpl;
import com.briletec.libappshell.databinding.LasSplashActBindingImpl;
import com.briletec.libappshell.databinding.LasUpdateActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout that does not belong to this module.
   */
  private static final int htmlActId = 1;

  private static final int promptDialogId = 2;

  private static final int splashActId = 3;

  private static final int updateActId = 4;

  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.las_html_act, htmlActId);
    layoutIds.put(R.layout.las_prompt_dialog, promptDialogId);
    layoutIds.put(R.layout.las_splash_act, splashActId);
    layoutIds.put(R.layout.las_update_act, updateActId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below: the first covers the library's base
    // adapters and the second covers the libapparch module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.libapparch.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that was not put in BrIdNameMap, so only 0 and 1
    // resolve to names.
    return BrIdNameMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.las_prompt_dialog maps to 2 and takes the promptDialogId branch. A layout
    // id from another module maps to 0, skips the block and yields null so that another mapper can
    // answer.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case htmlActId: {
          // The tag must match exactly, so a view that carries another layout's tag fails here
          // with IllegalArgumentException instead of being bound with the wrong class.
          if("layout/las_html_act_0".equals(tag)) {
            return new LasHtmlActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for las_html_act is invalid. Received: " + tag);
        }
        case promptDialogId: {
          if("layout/las_prompt_dialog_0".equals(tag)) {
            return new LasPromptDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for las_prompt_dialog is invalid. Received: " + tag);
        }
        case splashActId: {
          if("layout/las_splash_act_0".equals(tag)) {
            return new LasSplashActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for las_splash_act is invalid. Received: " + tag);
        }
        case updateActId: {
          if("layout/las_update_act_0".equals(tag)) {
            return new LasUpdateActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for las_update_act is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both give 0, the same "no layout" value that getDataBinder uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/las_html_act_0", R.layout.las_html_act);
      sKeys.put("layout/las_prompt_dialog_0", R.layout.las_prompt_dialog);
      sKeys.put("layout/las_splash_act_0", R.layout.las_splash_act);
      sKeys.put("layout/las_update_act_0", R.layout.las_update_act);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "viewEvent");
    }

    private BrIdNameMap() {}
  }
}
