/*
 * Declares the typed handles for the store sheet layout, a RecyclerView and a title, with no
 * bindable variables. It also provides static entry points that inflate or bind
 * R.layout.law_app_store_sheet. The public inflateView overloads and bindView pass the default
 * binding component to the component-taking variants, which call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. LawAppStoreSheetBindingImpl supplies the concrete instance.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libappwall.R;

public abstract class LawAppStoreSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The argument order here is recyclerView and then title, which is the reverse of their slot
   * numbers 2 and 1 in the Impl class.
   */
  public LawAppStoreSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static LawAppStoreSheetBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LawAppStoreSheetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to compute the layout params of the inflated
    // root.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LawAppStoreSheetBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.law_app_store_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LawAppStoreSheetBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.law_app_store_sheet, root, attachToRoot, component);
  }

  public static LawAppStoreSheetBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LawAppStoreSheetBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws if the view's tag is missing or is not "layout/law_app_store_sheet_0".
    return (LawAppStoreSheetBinding)ViewDataBinding.bind(component, view, R.layout.law_app_store_sheet);
  }
}
