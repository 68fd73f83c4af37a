/*
 * Declares the typed view references for the las_html_act layout (an app bar frame, the content
 * layout and a WebView) and the static entry points that bind an existing view or inflate the
 * layout. Each factory funnels into bind or inflateInternal with R.layout.las_html_act, which goes
 * through the module's mapper to build LasHtmlActBindingImpl.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public abstract class LasHtmlActBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is passed to the base class unchanged. The three views are final and assigned
   * once here, so callers may keep references to them.
   */
  public LasHtmlActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout llContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appbar;
    this.contentLayout = llContent;
    this.webView = webView;
  }

  public static LasHtmlActBinding bindView(@NonNull View view) {
    // Uses the default binding component. The view must already be the root of this layout and
    // carry its layout tag, or the mapper throws.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasHtmlActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LasHtmlActBinding)bind(component, view, R.layout.las_html_act);
  }

  @NonNull
  public static LasHtmlActBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasHtmlActBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LasHtmlActBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LasHtmlActBinding)inflateInternal(inflater, R.layout.las_html_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LasHtmlActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false inflates a detached view tree, which the caller
    // must add to a parent itself.
    return (LasHtmlActBinding)inflateInternal(inflater, R.layout.las_html_act, null, false, component);
  }
}
