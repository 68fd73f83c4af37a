/*
 * Declares the binding for the drawer_main layout: fourteen typed view references plus one
 * bindable ViewEvent that the concrete subclass applies to those views. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.drawer_main. Each bind overload ends in
 * ViewDataBinding.bind with the same layout. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briletec.gosudoku.R;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libappwall.ui.widget.EntryView;

public abstract class DrawerMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView appStar;

  @NonNull
  public final EntryView appWall;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ImageView drawerAppicon;

  @NonNull
  public final ConstraintLayout drawerLL;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView howToPlay;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView sharev;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final AppCompatTextView website;

  /**
   * Holds the last ViewEvent passed to setViewEvent; getViewEvent returns it and the subclass
   * reads it when rebinding. May be null.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already located and cast
   * by the caller, and the parameter howToplay is stored as howToPlay.
   */
  public DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView appStar, EntryView appWall, Spinner countrySpinner,
      TextView disclaimer, ImageView drawerAppicon, ConstraintLayout drawerLL, ImageView flag,
      TextView howToplay, TextView privacy, ImageView sharev, TextView upgrade,
      AppCompatTextView version, AppCompatTextView website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.appStar = appStar;
    this.appWall = appWall;
    this.countrySpinner = countrySpinner;
    this.disclaimer = disclaimer;
    this.drawerAppicon = drawerAppicon;
    this.drawerLL = drawerLL;
    this.flag = flag;
    this.howToPlay = howToplay;
    this.privacy = privacy;
    this.sharev = sharev;
    this.upgrade = upgrade;
    this.version = version;
    this.website = website;
  }

  /**
   * The subclass stores the event, marks it dirty and requests a rebind; a null event is accepted.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both component overloads resolve R.layout.drawer_main through inflateInternal; the
    // two-argument form fixes root to null and attachToRoot to false.
    return ViewDataBinding.<DrawerMainBinding>inflateInternal(inflater, R.layout.drawer_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerMainBinding>inflateInternal(inflater, R.layout.drawer_main, null, false, component);
  }

  public static DrawerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to DrawerMainBinding, so a binding of any other
    // type fails with ClassCastException.
    return (DrawerMainBinding)bind(component, view, R.layout.drawer_main);
  }
}
