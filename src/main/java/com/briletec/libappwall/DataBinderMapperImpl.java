/*
 * Connects this module's three layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one accepted "layout/<name>_0" string and builds the matching Impl class.
 * getLayoutId works in the other direction, from tag to resource id through LayoutIds.
 * convertBrIdToString names bindable variable ids through BrIdNames, and collectDependencies
 * returns the mappers of the two other libraries whose bindings are also in use.
 */
package com.briletec.libappwall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappwall.databinding.AppInfoActivityBindingImpl;
import com.briletec.libappwall.databinding.AppListActivityBindingImpl;
import com.briletec.libappwall.databinding.LawAppStoreSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_APPINFOACTIVITY = 1;

  private static final int LAYOUT_APPLISTACTIVITY = 2;

  private static final int LAYOUT_LAWAPPSTORESHEET = 3;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so a result of 0
   * means the resource id is not one of these three layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_info_activity, LAYOUT_APPINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_activity, LAYOUT_APPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.law_app_store_sheet, LAYOUT_LAWAPPSTORESHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.app_list_activity looks up as 2 and enters the switch, while any other
    // resource id looks up as 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout with an untagged root throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPINFOACTIVITY: {
          // Only the exact "_0" tag is accepted, and any other tag for this layout throws below
          // instead of returning null.
          if("layout/app_info_activity_0".equals(tag)) {
            return new AppInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTACTIVITY: {
          if("layout/app_list_activity_0".equals(tag)) {
            return new AppListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAWAPPSTORESHEET: {
          if("layout/law_app_store_sheet_0".equals(tag)) {
            return new LawAppStoreSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for law_app_store_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // None of the three layouts is built here from several roots. A known layout gets only the tag
    // check on its first view and then null, the same result as an unknown one.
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
    // Null and unknown tags both give 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than the two entries in BrIdNames yields null from the SparseArray.
    return BrIdNames.nameById.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the libapparch mapper are added as separate mappers, so their
    // layouts and variable ids are resolved by their own tables rather than by this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.libapparch.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> nameById = new SparseArray<String>(2);

    static {
      // Id 0 is the catch-all "_all" entry, and 1 is viewEvent, the only named variable in this
      // table.
      nameById.put(0, "_all");
      nameById.put(1, "viewEvent");
    }

    private BrIdNames() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(3);

    static {
      // The keys must match the strings that getDataBinder compares against, or a tag resolved
      // here would be rejected there.
      layoutIdByTag.put("layout/app_info_activity_0", R.layout.app_info_activity);
      layoutIdByTag.put("layout/app_list_activity_0", R.layout.app_list_activity);
      layoutIdByTag.put("layout/law_app_store_sheet_0", R.layout.law_app_store_sheet);
    }

    private LayoutIds() {}
  }
}
