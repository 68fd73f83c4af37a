/*
 * Concrete binding for the update layout, which has no binding variables. It maps four view ids to
 * fixed slots and passes those views to LasUpdateActBinding. It keeps one dirty flag that the base
 * class's rebind cycle reads and clears. The constructor marks the binding dirty and requests a
 * rebind. executeBindings then only clears the flag, because no expression is bound.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public class LasUpdateActBindingImpl extends LasUpdateActBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The ids go to slots 1 to 4 of the mapped array, in the order the base constructor takes
   * versionName, description, update and ignore. Slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.version_name, 1);
    viewIdMap.put(R.id.description, 2);
    viewIdMap.put(R.id.update, 3);
    viewIdMap.put(R.id.ignore, 4);
  }

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public LasUpdateActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Maps the layout into a five-element array: the root plus the four ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private LasUpdateActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is used, since the layout has no variables whose changes would need bits of
        // their own.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so there is never a change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate. Clearing the flag is what makes hasPendingBindings false
      // after the rebind.
      this.dirtyFlags = 0;
    }
  }
}
