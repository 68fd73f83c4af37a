/*
 * Gives typed access to the laa_appbar_text layout: a menu text view, a status bar view, a toolbar
 * and its title. A bindable ViewEvent is held here, and the concrete subclass implements setEvent
 * so that taps on the menu text reach that event. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.laa_appbar_text, and
 * DataBindingUtil's default component is used when none is passed.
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

public abstract class LaaAppbarTextBinding extends ViewDataBinding {
  /**
   * The one view whose clicks the concrete subclass sends to mEvent.
   */
  @NonNull
  public final AppCompatTextView menuText;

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
   * The subclass fills these from array slots 1, 2, 4 and 3 in that order, so the order of
   * arguments matters.
   */
  public LaaAppbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView menuText, View statusBar, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuText = menuText;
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
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only while the layout id stays laa_appbar_text.
    return ViewDataBinding.<LaaAppbarTextBinding>inflateInternal(inflater, R.layout.laa_appbar_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root carries no parent layout params.
    return ViewDataBinding.<LaaAppbarTextBinding>inflateInternal(inflater, R.layout.laa_appbar_text, null, false, component);
  }

  public static LaaAppbarTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from laa_appbar_text.
    return (LaaAppbarTextBinding)bind(component, view, R.layout.laa_appbar_text);
  }
}
