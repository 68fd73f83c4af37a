/*
 * Implements the prompt dialog binding by mapping its seven views into fixed slots and turning the
 * ViewEvent variable into a click listener on the submit button. setVariable and setViewEvent
 * store the event and set one dirty bit, and invalidateAll sets another. executeBindings takes and
 * clears the bits under the lock, then sets or clears the listener when either bit is set. The
 * listener object is created once and reused with the current event on each pass.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.binding.ids.BindingIds;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed;
import com.briletec.libappshell.R;

public class LasPromptDialogBindingImpl extends LasPromptDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 0 and 1, the root CardView and the submit button, are not listed here. mapBindings
    // sizes the array to 7, so slots 2 to 6 hold these ids.
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.scroll_view, 3);
    viewIdMap.put(R.id.message, 4);
    viewIdMap.put(R.id.message_extra, 5);
    viewIdMap.put(R.id.message_layout, 6);
  }

  @NonNull
  private final CardView mboundView0;

  // reused click listener wrapping the current view event
  private LasPromptDialogBindingImpl.ViewEventClickListener mOldViewEventViewEvent1On;

  private long dirtyFlags = -1L;

  public LasPromptDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }
  private LasPromptDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (FrameLayout) bindings[6]
        , (UIScrollViewHeightFixed) bindings[3]
        , (AppCompatButton) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything" and bit 0x1 means "viewEvent changed"; executeBindings
        // tests both through the mask 0x3.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewEvent id is accepted. Any other id returns false, so the caller knows the
    // variable does not belong to this layout.
    if (BindingIds.viewEvent == variableId) {
      setViewEvent((ViewEvent) variable);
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
      dirtyFlags |= 0x1L;
    }
    // Observers of the bindable property are told first, and then a rebind is scheduled. The
    // button changes only when executeBindings runs.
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
      // Copying and zeroing the flags in one locked step means a setViewEvent call that arrives
      // during this pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewEvent viewEvent = mViewEvent;
    java.lang.Object viewEventViewEvent1OnClickAndroidViewViewOnClickListener = null;

    // Example: setViewEvent(null) sets 0x1, the listener variable stays null, and the button's
    // listener is cleared. With a non-null event, the reused ViewEventClickListener is returned
    // and attached.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewEvent != null) {
            // read viewEvent::onClick
            viewEventViewEvent1OnClickAndroidViewViewOnClickListener = (((mOldViewEventViewEvent1On == null) ? (mOldViewEventViewEvent1On = new LasPromptDialogBindingImpl.ViewEventClickListener()) : mOldViewEventViewEvent1On).setValue(viewEvent));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.submit.setOnClickListener((android.view.View.OnClickListener)viewEventViewEvent1OnClickAndroidViewViewOnClickListener);
    }
  }

  public static class ViewEventClickListener implements android.view.View.OnClickListener{
      private ViewEvent value;
      public ViewEventClickListener setValue(ViewEvent value) {
          this.value = value;
          // Returning null for a null value lets executeBindings pass null straight to
          // setOnClickListener.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onClick(arg0); 
      }
  }
}
