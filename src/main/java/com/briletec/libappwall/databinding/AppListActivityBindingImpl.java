/*
 * Concrete binding for the app list screen. The constructor maps the tree into three slots, with
 * the root at 0, the app bar at 1 and the list at 2, and passes the two views to the parent. It
 * then clears the root tag and marks the binding dirty. No expression in this layout reads
 * viewEvent, so setViewEvent only stores the value and executeBindings only clears the pending
 * flags. The effect is that hasPendingBindings turns false after one pass.
 */
package com.briletec.libappwall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.binding.ids.BindingIds;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libappwall.R;

public class AppListActivityBindingImpl extends AppListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The indices here must match the casts of bindings[1] and bindings[2] in the private
    // constructor.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.app_list, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public AppListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 3 is one root slot plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppListActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit, and no variable bit is ever set in this class.
        dirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // setVariable reports true for viewEvent even though nothing in this layout redraws when it
    // changes.
    if (BindingIds.viewEvent == variableId) {
      setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewEvent(@Nullable ViewEvent ViewEvent) {
    // No dirty bit is set and no rebind is requested, so changing viewEvent leaves
    // hasPendingBindings as it was.
    this.mViewEvent = ViewEvent;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no view updates to apply, so the pass consists only of clearing the flags under
    // the lock.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
