/*
 * Concrete main screen binding that owns the nested drawer binding and keeps it in step.
 * Invalidation, pending-state checks, the lifecycle owner and the ViewEvent all pass from here to
 * the drawer. Its own mask has three bits: one for a drawer change, one for the event and one for
 * a full invalidate. executeBindings pushes the event down when either of the last two bits is
 * set, then always lets the drawer run its own pending bindings.
 */
package cn.briletec.gosudoku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.briletec.gosudoku.R;

public class MainActBindingImpl extends MainActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; slot 1, the NavigationView, holds the drawer_main include, and that
        // include's binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"drawer_main"},
            new int[] {2},
            new int[] {cn.briletec.gosudoku.R.layout.drawer_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 8; slots 0 to 2 are the DrawerLayout root, the NavigationView and
        // the included drawer binding.
        sViewsWithIds.put(R.id.navi, 3);
        sViewsWithIds.put(R.id.naviIcon, 4);
        sViewsWithIds.put(R.id.ad_banner_area, 5);
        sViewsWithIds.put(R.id.ad_banner, 6);
        sViewsWithIds.put(R.id.sudoku, 7);
        sViewsWithIds.put(R.id.scrimInsetsL, 8);
    }

    public MainActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the drawer, which onFieldChange watches.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (cn.briletec.gosudoku.databinding.DrawerMainBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (cn.briletec.gosudoku.ui.ScrimInsetsFrameLayout) bindings[8]
            , (cn.briletec.gosudoku.ui.widget.SudokuView) bindings[7]
            );
        // Registers the drawer as a child binding before the first invalidateAll, which then
        // invalidates it as well.
        setContainedBinding(this.drawer);
        this.navigationView.setTag(null);
        this.rootDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 2 and invalidates the drawer too, so both rebind
                // from scratch.
                mDirtyFlags = 0x4L;
        }
        drawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the drawer counts as pending here, even when this binding's own mask is
        // zero.
        if (drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the same variable id 1 as the drawer binding; any other id returns false.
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
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Flag 1 marks the event; the drawer receives it only during executeBindings, not
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The drawer gets the same lifecycle owner as the outer binding.
        drawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the drawer; any other id is ignored.
                return onDrawerChanged((cn.briletec.gosudoku.databinding.DrawerMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDrawerChanged(cn.briletec.gosudoku.databinding.DrawerMainBinding Drawer, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the drawer sets flag 0 and reports a change; other ids return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

        // Mask 0x6 covers the event bit and the invalidate bit but not the drawer bit. A mask of
        // 0x1 skips setViewEvent, while 0x2 or 0x4 pushes mViewEvent into the drawer, even when it
        // is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.drawer.setViewEvent(viewEvent);
        }
        // Runs whatever the mask holds, so the drawer applies anything its own setViewEvent or
        // invalidateAll left pending.
        executeBindingsOn(drawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawer
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
