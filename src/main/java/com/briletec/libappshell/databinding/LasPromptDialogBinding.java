/*
 * Declares the typed views of the las_prompt_dialog layout and the bindable ViewEvent variable.
 * The views are a title, a message, an extra message, a FrameLayout, a UIScrollViewHeightFixed and
 * a submit button. LasPromptDialogBindingImpl fills the fields and implements setViewEvent, which
 * attaches the event to the submit button. The static factories bind or inflate
 * R.layout.las_prompt_dialog through the base class.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed;
import com.briletec.libappshell.R;

public abstract class LasPromptDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageExtra;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final UIScrollViewHeightFixed scrollView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds whatever was last passed to setViewEvent, possibly null, and getViewEvent reads it
   * directly. The views pick it up only on the next executeBindings pass.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public LasPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView message, AppCompatTextView messageExtra, FrameLayout messageLayout,
      UIScrollViewHeightFixed scrollView, AppCompatButton submit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageExtra = messageExtra;
    this.messageLayout = messageLayout;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
  }

  /**
   * LasPromptDialogBindingImpl stores the value in mViewEvent, marks it dirty and schedules a
   * rebind. A null value ends up removing the submit button's click listener.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public static LasPromptDialogBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasPromptDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds LasPromptDialogBindingImpl for a view tagged
    // layout/las_prompt_dialog_0. Any other tag raises IllegalArgumentException.
    return (LasPromptDialogBinding)bind(component, view, R.layout.las_prompt_dialog);
  }

  @NonNull
  public static LasPromptDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasPromptDialogBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LasPromptDialogBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LasPromptDialogBinding)inflateInternal(inflater, R.layout.las_prompt_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LasPromptDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no parent layout params are applied and the view is returned
    // unattached.
    return (LasPromptDialogBinding)inflateInternal(inflater, R.layout.las_prompt_dialog, null, false, component);
  }
}
