/*
 * A bottom-sheet dialog fragment base that starts non-cancelable, builds its content from
 * annotated subclass fields or from a binding inflated on request, and tracks whether it is
 * showing. onCreateView reads the subclass's declared fields: a ResId field gets an inflated data
 * binding whose root becomes the sheet's root, and an InjectViewModel field gets a model from
 * bindViewModel. Shared models live in the vm map of AppEx.cache with a use count, and onDestroy
 * decrements every tag this sheet recorded. showSafely and the isShowing flag, cleared by dismiss
 * and onDismiss, stop a second show while one is up. onStart pins the sheet as non-hideable and
 * clears its container background.
 */
package com.briletec.libapparch.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.view.binding.ResId;
import app.view.binding.inject.annotation.InjectViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

public class SheetEx extends BottomSheetDialogFragment {
    @Nullable
    private View rootView;
    /**
     * Set only after show returns without throwing, and read by showSafely to refuse another show
     * until dismiss or onDismiss clears it.
     */
    private boolean isShowing;
    @NotNull
    private final Handler handler = new Handler();
    @NotNull
    private Set<String> vmTags = new LinkedHashSet<>();

    /**
     * Starting non-cancelable means back press and outside touch do not close the sheet until
     * setCancelableFluent(true) is called.
     */
    public SheetEx() {
        setCancelable(false);
    }

    @NotNull
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Mask bits pick defaults: bit 2 forces singleton to false and bit 4 clears identify, and any
     * non-null marker throws. For example, mask 6 with (true, "a") becomes bindViewModel(clazz,
     * false, null).
     */
    public static ViewModel bindViewModelDefault(SheetEx sheet, Class clazz, boolean singleton, String identify, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVModel");
        } else {
            if ((mask & 2) != 0) {
                singleton = false;
            }

            if ((mask & 4) != 0) {
                identify = null;
            }

            return sheet.bindViewModel(clazz, singleton, identify);
        }
    }

    /**
     * Climbs from the fragment view to its parent sheet container and turns off hiding on its
     * BottomSheetBehavior, so a drag down cannot hide it. The parent's params must be
     * CoordinatorLayout params or the cast throws; a null parent or a missing behavior is skipped.
     */
    private static final void makeNonHideable(SheetEx sheet) {
        View parent = (View) sheet.requireView().getParent();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent == null ? null
                : parent.getLayoutParams());
        BottomSheetBehavior behavior = (BottomSheetBehavior) (layoutParams != null ? layoutParams.getBehavior() : null);
        if (behavior != null) {
            behavior.setHideable(false);
        }

    }

    /**
     * Bit 1 of the mask resets cancelable to true, so mask 1 with false calls
     * setCancelableFluent(true).
     */
    public static SheetEx setCancelableFluentDefault(SheetEx sheet, boolean cancelable, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCanceledOnTouchOutside");
        } else {
            if ((mask & 1) != 0) {
                cancelable = true;
            }

            return sheet.setCancelableFluent(cancelable);
        }
    }

    /**
     * State loss is allowed, so dismissing after the state is saved does not throw. Clearing the
     * flag lets showSafely show this sheet again.
     */
    @Override
    public void dismiss() {
        this.isShowing = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back press and outside touch close the sheet without dismiss().
        this.isShowing = false;
    }

    @NotNull
    public final <T extends ViewDataBinding> T inflateBinding(@LayoutRes int resId) {
        // Inflated with no parent and kept as rootView, so onCreateView returns this root and
        // skips field injection; it must run before the view is created to take effect. T is an
        // unchecked cast, so a wrong type fails at the caller.
        ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), resId, null, false);
        this.rootView = binding.getRoot();
        return (T) binding;
    }

    /**
     * Without singleton, the model is scoped to this fragment's own store; with singleton, it is
     * looked up or created in the app-wide cache under a tag.
     */
    @NotNull
    public final <T extends ViewModel> T bindViewModel(@NotNull Class<? extends ViewModel> clazz, boolean singleton, @Nullable String identify) {
        Object model;
        if (singleton) {
            // shared instances are kept in the app-wide map under a tag and counted per user
            if (identify == null || identify.length() == 0) {
                // An empty or null identify falls back to the simple class name, so classes with
                // the same simple name in different packages map to the same tag.
                identify = clazz.getSimpleName();
            }
            this.vmTags.add(identify);
            AppEx.AppCache cache = AppEx.cache;
            AppEx.CacheEntry holder = cache.getVmCache().get(identify);
            if (holder == null) {
                model = null;
            } else {
                // A cache hit raises the use count for this sheet. For example, two sheets binding
                // the same tag push it to 2, and each onDestroy takes one off until the entry is
                // removed.
                holder.setCount(holder.getCount() + 1);
                model = holder.getViewModel();
            }
            if (model == null) {
                // a store of its own, so the shared model outlives this sheet
                model = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(clazz);
                cache.getVmCache().put(identify, new AppEx.CacheEntry(0, model, 1, null));
            }
        } else {
            // Repeated calls for the same class on this fragment return the same instance.
            model = new ViewModelProvider(this).get(clazz);
        }
        return (T) model;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Injection runs only while no root exists, so a re-shown sheet, or one set up with
            // inflateBinding, keeps its existing bindings and models. With several ResId fields,
            // the last inflated becomes the root.
            if (this.rootView == null) {
                // inject bindings and view models into the annotated fields of the subclass
                Field[] declaredFields = this.getClass().getDeclaredFields();
                for (Field field : declaredFields) {
                    ResId resId = field.getAnnotation(ResId.class);
                    if (resId != null) {
                        field.setAccessible(true);
                        ViewDataBinding binding = DataBindingUtil.inflate(inflater, resId.value(), null, false);
                        this.setRootView(binding.getRoot());
                        field.set(this, binding);
                    }
                    InjectViewModel injectViewModel = field.getAnnotation(InjectViewModel.class);
                    if (injectViewModel != null) {
                        // The field's declared type is the class requested, and the annotation's
                        // identify goes through the same empty-to-class-name fallback.
                        ViewModel model = this.bindViewModel((Class<? extends ViewModel>) field.getType(), injectViewModel.singleton(),
                                injectViewModel.identify());
                        field.setAccessible(true);
                        field.set(this, model);
                    }
                }
            }
            // Shown again after a dismiss, the kept root still sits in the old dialog's sheet.
            if (this.rootView != null && this.rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
            // This is null when there is no ResId field and inflateBinding was never called, which
            // leaves the dialog without content.
            return this.rootView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each tag this sheet added loses one use, and an entry reaching zero or below leaves the
        // cache; tags already removed are skipped.
        for (String tag : this.vmTags) {
            AppEx.AppCache cache = AppEx.cache;
            AppEx.CacheEntry holder = cache.getVmCache().get(tag);
            if (holder == null) {
                continue;
            }
            holder.setCount(holder.getCount() - 1);
            if (holder.getCount() <= 0) {
                cache.getVmCache().remove(tag);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = this.getView();
        if (view != null) {
            // Posting defers the behavior lookup to a later pass of the view's message queue
            // instead of running it inside onStart.
            view.post(() -> {
                makeNonHideable(this);
            });
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // Color 0 makes the Material sheet container transparent, so only the
                    // content's own background shows.
                    bottomSheet.setBackgroundColor(0);
                }
            }
        }

    }

    @Nullable
    public final View getRootView() {
        return this.rootView;
    }

    public final float dp2px(float dp) {
        // The result scales by screen density; 16dp at density 2.0 gives 32f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @NotNull
    public final SheetEx setCancelableFluent(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public final void setRootView(@Nullable View rootView) {
        this.rootView = rootView;
    }

    /**
     * The show tag is the class name, so two instances of one class share a tag; synchronized
     * guards only this instance's flag check.
     */
    public final synchronized void showSafely(@NotNull FragmentManager fm) {
        if (!this.isShowing) {
            try {
                this.show(fm, this.getClass().getName());
                this.isShowing = true;
            } catch (Exception e) {
                // A failed show is reported to Bugly and leaves the flag false, so a later call
                // tries again.
                CrashReport.postCatchedException(e);
            }

        }
    }

    public final int getAttrColor(@AttrRes int attrRes) {
        TypedValue typedValue = new TypedValue();
        this.requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
        // The raw data word is returned, and it is a color only when the attribute resolves to
        // one; resolveRefs true follows references first.
        return typedValue.data;
    }

    @NotNull
    public final ColorStateList getAttrColorStateList(@AttrRes int attrRes) {
        TypedValue typedValue = new TypedValue();
        this.requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
        ColorStateList colorStateList = ColorStateList.valueOf(typedValue.data);
        return colorStateList;
    }

    public final int getColorCompat(@ColorRes int colorRes) {
        // From API 23 the context theme is passed, so theme-dependent color resources resolve.
        return Build.VERSION.SDK_INT >= 23 ? this.getResources().getColor(colorRes, this.requireContext().getTheme())
                : this.getResources().getColor(colorRes);
    }

    @NotNull
    public final Drawable getDrawableCompat(@DrawableRes int drawableRes) {
        Drawable source = this.getResources().getDrawable(drawableRes);
        Drawable drawable = DrawableCompat.wrap(source);
        // Bounds use the intrinsic size; a drawable with no intrinsic size reports -1 and gets
        // bounds (0,0,-1,-1).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @NotNull
    public final Drawable getAttrTintedDrawable(@DrawableRes int drawableRes, @AttrRes int attrRes) {
        Drawable drawable = this.getDrawableCompat(drawableRes);
        DrawableCompat.setTintList(drawable, this.getAttrColorStateList(attrRes));
        return drawable;
    }

    @NotNull
    public final Drawable getWrappedDrawable(@DrawableRes int drawableRes) {
        Drawable source = this.getResources().getDrawable(drawableRes);
        Drawable drawable = DrawableCompat.wrap(source);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @NotNull
    public final Drawable getTintedDrawable(@DrawableRes int drawableRes, int color) {
        Drawable source = this.getResources().getDrawable(drawableRes);
        Drawable drawable = DrawableCompat.wrap(source);
        // Unlike getDrawableCompat, no bounds are set here.
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        return drawable;
    }

    // lets reflective checked exceptions pass through onCreateView unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast is unchecked and the original throwable is rethrown
        // as is. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
