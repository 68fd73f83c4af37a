/*
 * Concrete drawer binding: it locates the drawer_main views, records which inputs changed in a bit
 * mask, and in executeBindings puts one shared click forwarder on five text views. setViewEvent
 * and invalidateAll only set bits and request a rebind. executeBindings later takes the mask,
 * clears it under the lock, and acts on the bits that were set. The event reaches clicks through
 * one reusable ViewEventClickListener, so a new event retargets the existing listener instead of
 * creating another.
 */
package cn.briletec.gosudoku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.briletec.gosudoku.R;

public class DrawerMainBindingImpl extends DrawerMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_appicon, 6);
        sViewsWithIds.put(R.id.version, 7);
        sViewsWithIds.put(R.id.flag, 8);
        sViewsWithIds.put(R.id.countrySpinner, 9);
        sViewsWithIds.put(R.id.how_toplay, 10);
        sViewsWithIds.put(R.id.app_wall, 11);
        sViewsWithIds.put(R.id.website, 12);
        sViewsWithIds.put(R.id.sharev, 13);
    }
    /**
     * Created on the first bind that has a non-null event and reused on later binds.
     */
    private ViewEventClickListener mViewEventImplOnClickAndroidViewViewOnClickListener;

    public DrawerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one slot per view the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DrawerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.briletec.libappwall.ui.widget.EntryView) bindings[11]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags of the six views filled from slots 0 to 5, tags the root, then
        // invalidateAll forces the first full bind.
        this.agreement.setTag(null);
        this.appStar.setTag(null);
        this.disclaimer.setTag(null);
        this.drawerLL.setTag(null);
        this.privacy.setTag(null);
        this.upgrade.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with flag 1 alone; executeBindings tests mask 0x3,
                // so this triggers the same listener update as a new event.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains; executeBindings resets the mask to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id changes nothing and returns false,
        // and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        // The event is stored first, then flag 0 marks it dirty, listeners on property 1 are
        // notified and a rebind is requested. A null event ends with the click listeners removed
        // on the next bind.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observed field exists, so this path never marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step, so changes made while the rest of the bind
        // runs set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventImplOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update. After invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2,
        // so the listeners are reinstalled. With a null event the local stays null, which clears
        // the click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewEvent != null) {
                    // setValue returns the listener itself for a non-null event, so the same
                    // instance serves every rebind.
                    viewEventImplOnClickAndroidViewViewOnClickListener = (((mViewEventImplOnClickAndroidViewViewOnClickListener == null) ? (mViewEventImplOnClickAndroidViewViewOnClickListener = new ViewEventClickListener()) : mViewEventImplOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.agreement.setOnClickListener(viewEventImplOnClickAndroidViewViewOnClickListener);
            this.appStar.setOnClickListener(viewEventImplOnClickAndroidViewViewOnClickListener);
            this.disclaimer.setOnClickListener(viewEventImplOnClickAndroidViewViewOnClickListener);
            this.privacy.setOnClickListener(viewEventImplOnClickAndroidViewViewOnClickListener);
            this.upgrade.setOnClickListener(viewEventImplOnClickAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks to the bound ViewEvent.
    public static class ViewEventClickListener implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public ViewEventClickListener setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls setValue only with a non-null event, so value is set whenever
            // this listener is installed on a view.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
