/*
 * Builds the laa_appbar_text binding and keeps the menu text's click listener in step with the
 * event variable. Calling setEvent stores the value, sets dirty bit 0x1, notifies observers and
 * asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then attaches one reused ClickListener wrapping a non-null event to the menu
 * text, or attaches null when the event is null.
 */
package com.briletec.libapparch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.libapparch.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

import data.binding.ids.BindingIds;

public class LaaAppbarTextBindingImpl extends LaaAppbarTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 2 to 4 because slot 1 belongs to the menu text, which mapBindings
        // finds by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private LaaAppbarTextBindingImpl.ClickListener mEventOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags;

    public LaaAppbarTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root, the menu text and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LaaAppbarTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Placeholder that invalidateAll overwrites below, so the first pass sees only 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag the menu text was found by, once mapping is done.
        this.menuText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, the full-refresh bit, drops any other pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.event == variableId) {
            setEvent((ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable ViewEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Sets the event bit; after construction the flags read 0x3 until a pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the event property hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BindingIds.event);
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
            // Takes a snapshot and clears under the lock, so a setEvent during the pass sets fresh
            // bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewEvent eventValue = mEvent;
        LaaAppbarTextBindingImpl.ClickListener eventOnClickAndroidViewViewOnClickListener = null;
        // Either the event bit or the full-refresh bit makes the listener be recomputed; for a
        // null event it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (eventValue != null) {
                    // read event::onClick
                    if (mEventOnClickAndroidViewViewOnClickListener == null) {
                        // Created once per binding and reused on later passes; only its target
                        // changes.
                        mEventOnClickAndroidViewViewOnClickListener = new LaaAppbarTextBindingImpl.ClickListener();
                    }
                    // Returns the cached listener itself, because eventValue is non-null on this
                    // path.
                    eventOnClickAndroidViewViewOnClickListener = mEventOnClickAndroidViewViewOnClickListener.setEvent(eventValue);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes any earlier click handler from the menu text.
            this.menuText.setOnClickListener(eventOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards view clicks to the wrapped ViewEvent, letting one instance follow each new event.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private ViewEvent value;
        public ClickListener setEvent(ViewEvent value) {
            this.value = value;
            // Returns null for a null value, so a caller gets no listener rather than one without
            // a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this listener is attached, since it is attached only after
            // setEvent with a non-null event.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Event
        flag 1 (0x2L): null
    flag mapping end*/
}
