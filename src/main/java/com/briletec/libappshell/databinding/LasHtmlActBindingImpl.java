/*
 * Builds LasHtmlActBinding from a view tree and keeps only a dirty flag, because the layout
 * declares no variables. Construction collects the views and then marks the binding invalid;
 * executeBindings just clears the flag.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public class LasHtmlActBindingImpl extends LasHtmlActBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These numbers are slots in the bindings array that mapBindings fills. Slot 0 is the root
    // ConstraintLayout, so the array is sized 3.
    viewIdMap.put(R.id.appbar, 1);
    viewIdMap.put(R.id.webView, 2);
  }

  /**
   * Starts with all bits set so that hasPendingBindings is true before the first pass;
   * invalidateAll then narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  public LasHtmlActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private LasHtmlActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (WebView) bindings[2]
        );
    // Clears the root's tag after mapping, and setRootTag then ties the root view to this binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
