/*
 * Concrete binding for the app info screen. The constructor walks the inflated tree once into an
 * array, hands the views to the parent class, clears the tags that were used to find them, and
 * marks everything dirty. dirtyFlags records pending work: bit 0x1 is set by setViewEvent and bit
 * 0x2 by invalidateAll. executeBindings takes and clears those bits under the lock, and then sets
 * or removes the install action's click listener from viewEvent. A single reusable
 * ViewEventClickListener forwards clicks to the current viewEvent.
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

public class AppInfoActivityBindingImpl extends AppInfoActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each index is the slot that mapBindings fills for the view with that id. Slot 0 is the root
    // and slot 1 is the install action, which is found by its binding tag rather than an id,
    // giving 25 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 2);
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.appbar, 4);
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.icon, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.owner, 8);
    sViewsWithIds.put(R.id.more_info, 9);
    sViewsWithIds.put(R.id.rating, 10);
    sViewsWithIds.put(R.id.rating_label, 11);
    sViewsWithIds.put(R.id.divider1, 12);
    sViewsWithIds.put(R.id.install, 13);
    sViewsWithIds.put(R.id.install_label, 14);
    sViewsWithIds.put(R.id.divider2, 15);
    sViewsWithIds.put(R.id.size, 16);
    sViewsWithIds.put(R.id.size_label, 17);
    sViewsWithIds.put(R.id.image_list, 18);
    sViewsWithIds.put(R.id.version_name, 19);
    sViewsWithIds.put(R.id.update_time, 20);
    sViewsWithIds.put(R.id.update_info_label, 21);
    sViewsWithIds.put(R.id.update_info, 22);
    sViewsWithIds.put(R.id.introduce_label, 23);
    sViewsWithIds.put(R.id.introduce, 24);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // variables
  @Nullable
  private ViewEventClickListener viewEventOnClickListener;

  /**
   * The initial -1 is replaced with 0x2 by invalidateAll in the constructor, so the first pass
   * runs with only the invalidate bit set.
   */
  private long dirtyFlags = -1L;
  public AppInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 25 must be one more than the highest index used in sViewsWithIds, which is
    // 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private AppInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the declared type of that view in the layout, or construction fails
    // with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.webkit.WebView) bindings[3]
        );
    // The tags of the install action and the root were only needed to locate them, so they are
    // cleared once the views are captured.
    this.installAction.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This stores the binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any pending 0x1 bit, which is harmless because 0x2 alone
        // already passes the 0x3 mask in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that writers hold, so a bit set on another thread
      // is seen here.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves the binding unchanged and returns false, so callers can tell that the
    // variable does not belong to this layout.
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
    this.mViewEvent = ViewEvent;
    synchronized(this) {
      // Bit 0x1 is ORed in so a pending invalidate bit 0x2 is kept. Example: 0x2 | 0x1 gives 0x3,
      // and executeBindings then handles both at once.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewEvent);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setViewEvent that arrives during
      // the pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reading the field once fixes the value for this pass even if it is replaced concurrently.
    ViewEvent viewEvent = mViewEvent;
    com.briletec.libappwall.databinding.AppInfoActivityBindingImpl.ViewEventClickListener viewEventOnClickAndroidViewViewAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // read viewEvent::onClick
      if (viewEvent != null) {
        // The listener object is created on the first pass with a non-null viewEvent and then
        // reused, with each pass only swapping its target.
        viewEventOnClickAndroidViewViewAndroidViewViewOnClickListener = ((viewEventOnClickListener == null) ? (viewEventOnClickListener = new ViewEventClickListener()) : viewEventOnClickListener).withViewEvent(viewEvent);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // This runs with a null listener when viewEvent is null, which removes any earlier click
      // handler from the install action.
      this.installAction.setOnClickListener(viewEventOnClickAndroidViewViewAndroidViewViewOnClickListener);
    }
  }

  /**
   * Adapts a ViewEvent to View.OnClickListener by forwarding the clicked view to it.
   */
  public static class ViewEventClickListener implements android.view.View.OnClickListener{
    private ViewEvent value;
    public ViewEventClickListener withViewEvent(ViewEvent value) {
      this.value = value;
      // Returning null for a null value lets the caller pass the result straight to
      // setOnClickListener to clear the handler.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
      flag mapping end*/
}
