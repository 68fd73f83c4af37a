/*
 * Declares the typed handles for the app list screen, the list and the app bar, plus a bindable
 * viewEvent variable, and static entry points that inflate or bind R.layout.app_list_activity. The
 * public overloads supply the default binding component and forward to the component-taking
 * variants, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete
 * layout logic lives in AppListActivityBindingImpl.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libappwall.R;

public abstract class AppListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final FrameLayout appbar;

  /**
   * The annotation marks viewEvent as bindable. In AppListActivityBindingImpl, setViewEvent only
   * stores it here.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The list and the app bar must be passed in this order, matching the Impl constructor's casts
   * of bindings[2] and bindings[1].
   */
  public AppListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, FrameLayout appbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.appbar = appbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppListActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_list_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppListActivityBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_list_activity, root, attachToRoot, component);
  }

  /**
   * The mapper throws if the view carries no tag or carries a tag other than
   * "layout/app_list_activity_0".
   */
  public static AppListActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AppListActivityBinding)ViewDataBinding.bind(component, view, R.layout.app_list_activity);
  }
}
