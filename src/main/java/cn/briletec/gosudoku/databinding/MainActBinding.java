/*
 * Declares the binding for the main_act layout, holding the ad banner area, navigation bar, sudoku
 * board, a NavigationView and the included drawer layout as a nested DrawerMainBinding. One
 * bindable ViewEvent is kept here so the subclass can pass it down into that nested binding.
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.main_act, and bind
 * overloads go through ViewDataBinding.bind with the same layout. Both default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.briletec.gosudoku.R;
import cn.briletec.gosudoku.ui.ScrimInsetsFrameLayout;
import cn.briletec.gosudoku.ui.widget.SudokuView;

import com.google.android.material.navigation.NavigationView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class MainActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final CardView adBannerArea;

  /**
   * Nested binding of the included drawer_main layout; the subclass forwards its own ViewEvent and
   * lifecycle owner to it.
   */
  @NonNull
  public final DrawerMainBinding drawer;

  @NonNull
  public final LinearLayout navi;

  @NonNull
  public final ImageView naviIcon;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final DrawerLayout rootDrawer;

  @NonNull
  public final ScrimInsetsFrameLayout scrimInsetsL;

  @NonNull
  public final SudokuView sudoku;

  /**
   * Last event set through setViewEvent; null is allowed.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The parameter rootL is stored as rootDrawer; every view arrives already located by the caller.
   */
  public MainActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adBanner, CardView adBannerArea, DrawerMainBinding drawer, LinearLayout navi,
      ImageView naviIcon, NavigationView navigationView, DrawerLayout rootL,
      ScrimInsetsFrameLayout scrimInsetsL, SudokuView sudoku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.adBannerArea = adBannerArea;
    this.drawer = drawer;
    this.navi = navi;
    this.naviIcon = naviIcon;
    this.navigationView = navigationView;
    this.rootDrawer = rootL;
    this.scrimInsetsL = scrimInsetsL;
    this.sudoku = sudoku;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static MainActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the non-deprecated ones pass the
    // default component.
    return ViewDataBinding.<MainActBinding>inflateInternal(inflater, R.layout.main_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActBinding>inflateInternal(inflater, R.layout.main_act, null, false, component);
  }

  public static MainActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of a different class fails this cast with ClassCastException.
    return (MainActBinding)bind(component, view, R.layout.main_act);
  }
}
