/*
 * Builds LasSplashActBinding from a view tree. mapBindings fills seven slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 6 are the views listed in viewIdMap. The private constructor
 * casts each slot to its field's type. With no variables to bind, the dirty flag only tracks
 * whether a pass is pending, and executeBindings just resets it.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public class LasSplashActBindingImpl extends LasSplashActBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.splash_main, 1);
    viewIdMap.put(R.id.app_logo, 2);
    viewIdMap.put(R.id.splash_holder, 3);
    viewIdMap.put(R.id.splash_container, 4);
    viewIdMap.put(R.id.skip_view, 5);
    viewIdMap.put(R.id.preload_view, 6);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public LasSplashActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }
  private LasSplashActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here follows the base constructor's parameters, not the slot numbers: appLogo
    // comes from slot 2 and contentLayout from slot 0. Putting the wrong slot in a position would
    // give a ClassCastException or bind the wrong view.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatButton) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (FrameLayout) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (RelativeLayout) bindings[1]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
