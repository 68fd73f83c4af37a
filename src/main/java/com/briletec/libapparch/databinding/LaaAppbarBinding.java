/*
 * Gives typed access to the views of the laa_appbar layout (a status bar view, a toolbar and its
 * title text) and holds a bindable ViewEvent. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.laa_appbar, and
 * DataBindingUtil's default component is filled in when the caller gives none. A concrete subclass
 * hands the view instances to the constructor and implements setEvent.
 */
package com.briletec.libapparch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class LaaAppbarBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ViewEvent mEvent;

  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  public LaaAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setEvent(@Nullable ViewEvent event);

  @Nullable
  public ViewEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id must stay laa_appbar for the cast to hold.
    return ViewDataBinding.<LaaAppbarBinding>inflateInternal(inflater, R.layout.laa_appbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent, so the returned root carries no parent layout
    // params.
    return ViewDataBinding.<LaaAppbarBinding>inflateInternal(inflater, R.layout.laa_appbar, null, false, component);
  }

  public static LaaAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from laa_appbar.
    return (LaaAppbarBinding)bind(component, view, R.layout.laa_appbar);
  }
}
