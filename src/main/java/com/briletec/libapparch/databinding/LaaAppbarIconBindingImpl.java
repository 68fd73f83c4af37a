/*
 * Builds the laa_appbar_icon binding and keeps the three menu icons' click listeners in step with
 * the event variable. Calling setEvent stores the value, sets dirty bit 0x1, notifies observers
 * and asks for a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the lock, then wraps a non-null event in one reused ClickListener and puts it on all three
 * icons, or puts null there when the event is null.
 */
package com.briletec.libapparch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

import data.binding.ids.BindingIds;

public class LaaAppbarIconBindingImpl extends LaaAppbarIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 4 to 6 because slots 1 to 3 belong to the icons, which mapBindings
        // finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private LaaAppbarIconBindingImpl.ClickListener mEventOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags;

    public LaaAppbarIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 7 is the root plus the three icons and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LaaAppbarIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon slots are reversed: menuIcon1 comes from slot 3 and menuIcon3 from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Placeholder that invalidateAll overwrites a few lines below, so the first pass sees only
        // 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags the icons were found by, once mapping is done.
        this.menuIcon1.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuIcon3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; assigning it drops any other bit, such as the -1 set in
            // the constructor.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.event == variableId) {
            setEvent((ViewEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable ViewEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Sets the event bit, so the next pass rebinds listeners even without a full refresh;
            // with 0x2 already set the flags become 0x3.
            mDirtyFlags |= 1L;
        }
        // Tells observers of the event property that it changed before the rebind is scheduled.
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
        synchronized (this) {
            // Takes a snapshot and clears under the lock, so a setEvent arriving during this pass
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the listener and the three icons all see the same value within
        // the pass.
        ViewEvent eventValue = mEvent;
        LaaAppbarIconBindingImpl.ClickListener eventOnClickAndroidViewViewOnClickListener = null;
        // Either bit (0x1 event changed, 0x2 full refresh) makes the listener be recomputed; with
        // a null event it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventValue != null) {
                {
                    if (mEventOnClickAndroidViewViewOnClickListener == null) {
                        mEventOnClickAndroidViewViewOnClickListener = new LaaAppbarIconBindingImpl.ClickListener();
                    }
                    // The returned value is the cached listener itself, since eventValue is
                    // non-null here.
                    eventOnClickAndroidViewViewOnClickListener = mEventOnClickAndroidViewViewOnClickListener.setEvent(eventValue);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier click listener from the icons.
            this.menuIcon1.setOnClickListener(eventOnClickAndroidViewViewOnClickListener);
            this.menuIcon2.setOnClickListener(eventOnClickAndroidViewViewOnClickListener);
            this.menuIcon3.setOnClickListener(eventOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards view clicks to the wrapped ViewEvent, so the same instance can be pointed at a new
     * event without being replaced.
     */
    public static class ClickListener implements View.OnClickListener {
        private ViewEvent value;

        public LaaAppbarIconBindingImpl.ClickListener setEvent(ViewEvent value) {
            this.value = value;
            // Returns null for a null value, so a caller gets no listener rather than one that
            // would forward to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is set whenever this listener is attached, because executeBindings attaches it
            // only after setEvent with a non-null event.
            this.value.onClick(arg0);
        }

    }
    /* flag mapping
        flag 0 (0x1L): Event
        flag 1 (0x2L): null
    flag mapping end*/
}
