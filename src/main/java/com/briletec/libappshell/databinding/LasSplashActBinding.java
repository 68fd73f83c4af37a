/*
 * Declares the typed views of the las_splash_act layout, together with static factories that bind
 * an existing view or inflate R.layout.las_splash_act. The views are two image views, a skip text,
 * a button, a frame container, a RelativeLayout and the root ConstraintLayout. Binding goes
 * through the module's mapper, which checks the root's tag before building
 * LasSplashActBindingImpl. The layout has no variables, so callers use only these fields.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public abstract class LasSplashActBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton preloadView;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final AppCompatImageView splashHolder;

  @NonNull
  public final RelativeLayout splashMain;

  /**
   * The llContent parameter is stored in contentLayout, and each other parameter goes to the field
   * of the same name. All seven fields are final.
   */
  public LasSplashActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, ConstraintLayout llContent, AppCompatButton preloadView,
      AppCompatTextView skipView, FrameLayout splashContainer, AppCompatImageView splashHolder,
      RelativeLayout splashMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.contentLayout = llContent;
    this.preloadView = preloadView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashMain = splashMain;
  }

  public static LasSplashActBinding bindView(@NonNull View view) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated overload, which
    // performs the bind.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasSplashActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws IllegalArgumentException if the view carries another layout's tag, and
    // RuntimeException if it has no tag at all.
    return (LasSplashActBinding)bind(component, view, R.layout.las_splash_act);
  }

  @NonNull
  public static LasSplashActBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasSplashActBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it also supplies the layout params for the inflated view.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LasSplashActBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LasSplashActBinding)inflateInternal(inflater, R.layout.las_splash_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LasSplashActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LasSplashActBinding)inflateInternal(inflater, R.layout.las_splash_act, null, false, component);
  }
}
