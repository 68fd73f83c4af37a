/*
 * Gives typed access to the laa_appbar_empty layout, whose one exposed view is the status bar.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.laa_appbar_empty, and DataBindingUtil's default component
 * stands in when none is passed. The layout has no bound variable, so the class carries no event
 * field.
 */
package com.briletec.libapparch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;

public abstract class LaaAppbarEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  /**
   * The concrete subclass passes 0 for _localFieldCount and the view found at slot 1 for
   * statusBar.
   */
  public LaaAppbarEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
  }

  @NonNull
  public static LaaAppbarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaaAppbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only while the layout id stays laa_appbar_empty.
    return ViewDataBinding.<LaaAppbarEmptyBinding>inflateInternal(inflater, R.layout.laa_appbar_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LaaAppbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LaaAppbarEmptyBinding>inflateInternal(inflater, R.layout.laa_appbar_empty, null, false, component);
  }

  public static LaaAppbarEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from laa_appbar_empty.
    return (LaaAppbarEmptyBinding)bind(component, view, R.layout.laa_appbar_empty);
  }
}
