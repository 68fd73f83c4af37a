/*
 * Declares the typed view handles and the single viewEvent variable for the app info screen,
 * together with static entry points that create or attach it. The two public inflateView overloads
 * and bindView supply the default binding component and forward to the component-taking variants.
 * Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.app_info_activity. Each view field is final and assigned once in the constructor.
 * mViewEvent is changed only through setViewEvent, which the concrete Impl class implements.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libappwall.R;

public abstract class AppInfoActivityBinding extends ViewDataBinding {
  /**
   * The views below are passed in by the subclass constructor, which takes them from the array it
   * builds from the inflated layout. They are never reassigned after construction.
   */
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView imageList;

  /**
   * This view is the only one in the layout that the Impl class wires to viewEvent, as its click
   * target.
   */
  @NonNull
  public final AppCompatTextView install;

  @NonNull
  public final AppCompatTextView installAction;

  @NonNull
  public final AppCompatTextView installLabel;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final AppCompatTextView introduceLabel;

  @NonNull
  public final ConstraintLayout moreInfo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView owner;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView updateInfo;

  @NonNull
  public final AppCompatTextView updateInfoLabel;

  @NonNull
  public final AppCompatTextView updateTime;

  @NonNull
  public final AppCompatTextView versionName;

  @NonNull
  public final WebView webView;

  /**
   * The annotation marks viewEvent as a bindable property. Setting this field directly skips the
   * dirty flag and rebind that setViewEvent performs in the Impl class.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl class
   * passes 0 because it observes none. The remaining arguments must arrive in the exact order of
   * the fields.
   */
  public AppInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, View divider1, View divider2, AppCompatImageView icon,
      RecyclerView imageList, AppCompatTextView install, AppCompatTextView installAction,
      AppCompatTextView installLabel, AppCompatTextView introduce,
      AppCompatTextView introduceLabel, ConstraintLayout moreInfo, AppCompatTextView name,
      AppCompatTextView owner, AppCompatTextView rating, AppCompatTextView ratingLabel,
      NestedScrollView scrollView, AppCompatTextView size, AppCompatTextView sizeLabel,
      View statusBar, AppCompatTextView updateInfo, AppCompatTextView updateInfoLabel,
      AppCompatTextView updateTime, AppCompatTextView versionName, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icon = icon;
    this.imageList = imageList;
    this.install = install;
    this.installAction = installAction;
    this.installLabel = installLabel;
    this.introduce = introduce;
    this.introduceLabel = introduceLabel;
    this.moreInfo = moreInfo;
    this.name = name;
    this.owner = owner;
    this.rating = rating;
    this.ratingLabel = ratingLabel;
    this.scrollView = scrollView;
    this.size = size;
    this.sizeLabel = sizeLabel;
    this.statusBar = statusBar;
    this.updateInfo = updateInfo;
    this.updateInfoLabel = updateInfoLabel;
    this.updateTime = updateTime;
    this.versionName = versionName;
    this.webView = webView;
  }

  /**
   * Implementations store the value and, in AppInfoActivityBindingImpl, also schedule a rebind so
   * the click listener is updated.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppInfoActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppInfoActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, and the method still returns
    // the binding, not root.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInfoActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component is typed as Object here and handed through unchanged. The non-deprecated
    // overloads always pass the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_info_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppInfoActivityBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_info_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated app_info_activity layout.
   */
  public static AppInfoActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInfoActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The bind call picks the concrete class through the mapper, which throws if the view's tag is
    // missing or is not "layout/app_info_activity_0".
    return (AppInfoActivityBinding)ViewDataBinding.bind(component, view, R.layout.app_info_activity);
  }
}
