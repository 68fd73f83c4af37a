/*
 * Gives typed access to the laa_appbar_icon layout: three menu icon images, a status bar view, a
 * toolbar and its title. A bindable ViewEvent is held here, and the concrete subclass implements
 * setEvent so that the icons' click listener tracks it. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.laa_appbar_icon, and
 * DataBindingUtil's default component is used when none is given.
 */
package com.briletec.libapparch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class LaaAppbarIconBinding extends ViewDataBinding {
  /**
   * The three menu icons are the views whose clicks the concrete subclass sends to mEvent.
   */
  @NonNull
  public final AppCompatImageView menuIcon1;

  @NonNull
  public final AppCompatImageView menuIcon2;

  @NonNull
  public final AppCompatImageView menuIcon3;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass's executeBindings to build the click listener; write it through setEvent
   * so the change is marked dirty and rebound.
   */
  @Bindable
  public ViewEvent mEvent;

  /**
   * The arguments must be given in this order; the subclass fills them from array slots that do
   * not match the icon numbering.
   */
  public LaaAppbarIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon1, AppCompatImageView menuIcon2, AppCompatImageView menuIcon3,
      View statusBar, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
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
  public static LaaAppbarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaaAppbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only while the layout id stays laa_appbar_icon.
    return ViewDataBinding.<LaaAppbarIconBinding>inflateInternal(inflater, R.layout.laa_appbar_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LaaAppbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root carries no parent layout params.
    return ViewDataBinding.<LaaAppbarIconBinding>inflateInternal(inflater, R.layout.laa_appbar_icon, null, false, component);
  }

  public static LaaAppbarIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from laa_appbar_icon.
    return (LaaAppbarIconBinding)bind(component, view, R.layout.laa_appbar_icon);
  }
}
