package com.briletec.libapparch.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.palette.graphics.Palette;

import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.R;

import app.view.binding.inject.annotation.InjectViewModel;
import app.view.binding.ResId;
import app.view.binding.ToolbarStyle;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0094\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0018\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0007\n\u0002\b\u000b\n\u0002\u0010#\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\b\u000f\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0016\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\br\u0010-J'\u0010\u0007\u001a\u00020\u00062\n\u0010\u0003\u001a\u0006\u0012\u0002\b\u00030\u00022\n\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0004H\u0004\u00a2\u0006\u0004\b\u0007\u0010\bJ-\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\n\u001a\u00020\t2\b\u0010\f\u001a\u0004\u0018\u00010\u000b2\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J?\u0010\u001a\u001a\u00028\0\"\b\b\0\u0010\u0013*\u00020\u00122\u000e\u0010\u0015\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00120\u00142\b\b\u0002\u0010\u0017\u001a\u00020\u00162\n\b\u0002\u0010\u0019\u001a\u0004\u0018\u00010\u0018H\u0004\u00a2\u0006\u0004\b\u001a\u0010\u001bJ#\u0010\u001f\u001a\u00028\0\"\b\b\0\u0010\u0013*\u00020\u001c2\b\b\u0001\u0010\u001e\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b\u001f\u0010 Jw\u0010*\u001a\u00028\0\"\b\b\0\u0010\u0013*\u00020\u001c2\b\b\u0003\u0010!\u001a\u00020\u001d2\b\b\u0003\u0010\"\u001a\u00020\u001d2\b\b\u0003\u0010#\u001a\u00020\u001d2\b\b\u0003\u0010$\u001a\u00020\u001d2\n\b\u0002\u0010%\u001a\u0004\u0018\u00010\u00182\n\b\u0002\u0010&\u001a\u0004\u0018\u00010\u00182\b\b\u0003\u0010'\u001a\u00020\u001d2\b\b\u0003\u0010(\u001a\u00020\u001d2\b\b\u0002\u0010)\u001a\u00020\u0016H\u0005\u00a2\u0006\u0004\b*\u0010+J\u000f\u0010,\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b,\u0010-J\u000f\u0010.\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b.\u0010-J\u000f\u0010/\u001a\u00020\u0016H\u0004\u00a2\u0006\u0004\b/\u00100J\u0019\u00102\u001a\u00020\u001d2\b\b\u0001\u00101\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b2\u00103J\u0019\u00105\u001a\u00020\u001d2\b\b\u0001\u00104\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b5\u00103J\u0019\u00107\u001a\u0002062\b\b\u0001\u00104\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b7\u00108J\u0019\u0010;\u001a\u00020:2\b\b\u0001\u00109\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b;\u0010<J#\u0010=\u001a\u00020:2\b\b\u0001\u00109\u001a\u00020\u001d2\b\b\u0001\u00104\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b=\u0010>J!\u0010@\u001a\u00020:2\b\b\u0001\u00109\u001a\u00020\u001d2\u0006\u0010?\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\b@\u0010>J\u0019\u0010A\u001a\u00020:2\b\b\u0001\u00109\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\bA\u0010<J#\u0010C\u001a\u00020B2\b\b\u0001\u00109\u001a\u00020\u001d2\b\b\u0001\u00104\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\bC\u0010DJ\u0017\u0010F\u001a\u00020\u000f2\b\b\u0001\u0010E\u001a\u00020\u001d\u00a2\u0006\u0004\bF\u0010GJ!\u0010I\u001a\u00020\u000f2\b\b\u0001\u0010E\u001a\u00020\u001d2\b\u0010H\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0004\bI\u0010JJ\u0017\u0010L\u001a\u00020\u001d2\u0006\u0010K\u001a\u00020\u001dH\u0004\u00a2\u0006\u0004\bL\u00103J\u0017\u0010O\u001a\u00020M2\u0006\u0010N\u001a\u00020MH\u0004\u00a2\u0006\u0004\bO\u0010PJ\u0017\u0010Q\u001a\u00020M2\u0006\u0010K\u001a\u00020MH\u0004\u00a2\u0006\u0004\bQ\u0010PJ\u0017\u0010R\u001a\u00020M2\u0006\u0010N\u001a\u00020MH\u0004\u00a2\u0006\u0004\bR\u0010PJ\u001b\u0010T\u001a\u0004\u0018\u00010\u001d2\b\u0010S\u001a\u0004\u0018\u00010\u000fH\u0004\u00a2\u0006\u0004\bT\u0010UR\u0016\u0010X\u001a\u00020\u00168\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bV\u0010WR\u001c\u0010[\u001a\b\u0012\u0004\u0012\u00020\u00180Y8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b*\u0010ZR*\u0010_\u001a\u0016\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0002\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\\8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b]\u0010^R\u0016\u0010b\u001a\u00020\u001d8D@\u0004X\u0084\u0004\u00a2\u0006\u0006\u001a\u0004\b`\u0010aR$\u0010i\u001a\u0004\u0018\u00010\u000f8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\bc\u0010d\u001a\u0004\be\u0010f\"\u0004\bg\u0010hR\u0018\u0010k\u001a\u0004\u0018\u00010\u000f8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bj\u0010dR\u001c\u0010q\u001a\u00020l8\u0004@\u0004X\u0084\u0004\u00a2\u0006\f\n\u0004\bm\u0010n\u001a\u0004\bo\u0010p\u00a8\u0006s"}, d2 = {"Lcom/briletec/libapparch/ui/FragEx;", "Landroidx/fragment/app/Fragment;", "Landroidx/lifecycle/MutableLiveData;", "liveData", "Landroidx/lifecycle/Observer;", "observer", "Lf/k2;", "C", "(Landroidx/lifecycle/MutableLiveData;Landroidx/lifecycle/Observer;)V", "Landroid/view/LayoutInflater;", "inflater", "Landroid/view/ViewGroup;", "container", "Landroid/os/Bundle;", "savedInstanceState", "Landroid/view/View;", "onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", "Landroidx/lifecycle/ViewModel;", "T", "Ljava/lang/Class;", "clazz", "", "singleton", "", "identify", "i", "(Ljava/lang/Class;ZLjava/lang/String;)Landroidx/lifecycle/ViewModel;", "Landroidx/databinding/ViewDataBinding;", "", "resId", "h", "(I)Landroidx/databinding/ViewDataBinding;", "value", "navIcon", "title", "hint", "titleStr", "hintStr", "menuText", "menuIcon", "fixStatusBar", "e", "(IIIILjava/lang/String;Ljava/lang/String;IIZ)Landroidx/databinding/ViewDataBinding;", "onDestroyView", "()V", "onDestroy", "A", "()Z", "colorRes", "p", "(I)I", "attrRes", "n", "Landroid/content/res/ColorStateList;", "o", "(I)Landroid/content/res/ColorStateList;", "drawableRes", "Landroid/graphics/drawable/Drawable;", "s", "(I)Landroid/graphics/drawable/Drawable;", "r", "(II)Landroid/graphics/drawable/Drawable;", "color", "t", "q", "Landroid/graphics/Bitmap;", "m", "(II)Landroid/graphics/Bitmap;", "layoutId", "y", "(I)Landroid/view/View;", "root", "z", "(ILandroid/view/ViewGroup;)Landroid/view/View;", "dp", "k", "", "sp", "E", "(F)F", "l", "F", "view", "x", "(Landroid/view/View;)Ljava/lang/Integer;", "d", "Z", "needHandleVModel", "", "Ljava/util/Set;", "vmTags", "", "f", "Ljava/util/Map;", "observers", "w", "()I", "statusBarHeight", "b", "Landroid/view/View;", "v", "()Landroid/view/View;", "D", "(Landroid/view/View;)V", "rootView", "c", "appbar", "Landroid/os/Handler;", "a", "Landroid/os/Handler;", "u", "()Landroid/os/Handler;", "handler", "<init>", "apparch_release"}, k = 1, mv = {1, 5, 1})
public class FragEx extends Fragment {
    @NotNull
    private final Handler handler = new Handler();

    @Nullable
    private View rootView;

    @Nullable
    private View appbar;
    private boolean needHandleVModel;
    @NotNull
    private Set<String> vmTags = new LinkedHashSet();
    @NotNull
    private final Map<MutableLiveData<?>, Observer<?>> observers = new LinkedHashMap();

    public final boolean isAlive() {
        boolean alive = false;
        try {
            if (isAdded() && !isRemoving() && !isDetached()) {
                Activity requireActivity = requireActivity();
                if (!requireActivity.isFinishing() && !requireActivity.isDestroyed()) {
                    alive = true;
                }
            }
        } catch (Exception ignored) {
        }
        return alive;
    }

    public final <T> void observe(@NotNull MutableLiveData<T> liveData, @NotNull Observer<? super T> observer) {
        liveData.observe(getViewLifecycleOwner(), observer);
        this.observers.put(liveData, observer);
    }

    public final void setRootView(@Nullable View view) {
        this.rootView = view;
    }

    public final float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @SuppressLint({"ResourceType"})
    @NotNull
    public final <T extends ViewDataBinding> T bindAppbar(@LayoutRes int layoutId, @DrawableRes int navIcon, @StringRes int title, @StringRes int hint, @Nullable String titleStr, @Nullable String hintStr, @StringRes int menuText, @StringRes int menuIcon, boolean fixStatusBar) {
        T t = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        View view = this.appbar;
        if (view == null) {
            view = t.getRoot();
        }
        this.appbar = view;
        View view2 = this.rootView;
        if (view2 != null) {
            FrameLayout rl_container = (FrameLayout) view2.findViewById(R.id.appbar);
            if (rl_container != null) {
                rl_container.addView(this.appbar);
            }
        }
        View view3 = this.appbar;
        if (view3 != null) {
            TextView tv1 = (TextView) view3.findViewById(R.id.title);
            if (tv1 != null) {
                tv1.setText(title != 0 ? view3.getResources().getString(title) : titleStr);
            }
            EditText tv2 = (EditText) view3.findViewById(R.id.search_text);
            if (tv2 != null) {
                tv2.setHint(hint != 0 ? view3.getResources().getString(hint) : hintStr);
            }
            if (menuText != 0) {
                TextView tv3 = (TextView) view3.findViewById(R.id.menu_text);
                if (tv3 != null) {
                    tv3.setText(tv3.getResources().getString(menuText));
                }
            }
            if (menuIcon != 0) {
                ImageView v2 = (ImageView) view3.findViewById(R.id.menu_icon);
                if (v2 != null) {
                    v2.setImageResource(menuIcon);
                }
            }
            if (navIcon != 0) {
                Toolbar toolbar = (Toolbar) view3.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setNavigationIcon(navIcon);
                    toolbar.setNavigationOnClickListener(clicked -> onNavigationBack(this, clicked));
                }
            }
            if (fixStatusBar) {
                View status_bar = view3.findViewById(R.id.status_bar);
                if (status_bar != null) {
                    status_bar.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
                }
            }
        }
        return t;
    }

    private static final void onNavigationBack(FragEx fragEx, View view) {
        fragEx.requireActivity().onBackPressed();
    }

    @NotNull
    public final <T extends ViewDataBinding> T bindLayout(@LayoutRes int layoutId) {
        this.needHandleVModel = true;
        T t = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        this.rootView = t.getRoot();
        View view = this.appbar;
        if (view != null) {
            View rootView2 = this.rootView;
            if (rootView2 != null) {
                FrameLayout rl_container = (FrameLayout) rootView2.findViewById(R.id.appbar);
                if (rl_container != null) {
                    rl_container.addView(view);
                }
            }
        }
        return t;
    }

    @NotNull
    public final <T extends ViewModel> T bindVModel(@NotNull Class<? extends ViewModel> clazz, boolean singleton, @Nullable String identify) {
        T t;
        if (!singleton) {
            ViewModel viewModel = new ViewModelProvider(this).get(clazz);
            return (T) viewModel;
        }
        if (identify == null || identify.length() == 0) {
            identify = clazz.getSimpleName();
        }
        Set<String> set = this.vmTags;
        set.add(identify);
        // singleton view models are shared through the app-wide cache and reference counted
        AppEx.AppCache cache = AppEx.cache;
        AppEx.CacheEntry cacheEntry = cache.getVmCache().get(identify);
        if (cacheEntry == null) {
            t = null;
        } else {
            cacheEntry.setCount(cacheEntry.getCount() + 1);
            t = (T) cacheEntry.getViewModel();
        }
        if (t == null) {
            // a store of its own, so the shared model outlives this fragment
            t = (T) new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(clazz);
            cache.getVmCache().put(identify, new AppEx.CacheEntry(0, t, 1, null));
        }
        return t;
    }

    public final int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @NotNull
    public final Bitmap getTintedBitmap(@DrawableRes int drawableRes, @AttrRes int attrRes) {
        Drawable drawableToTint = getTintedDrawable(drawableRes, attrRes);
        int width = drawableToTint.getIntrinsicWidth();
        int height = drawableToTint.getIntrinsicHeight();
        Bitmap.Config config = drawableToTint.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(mutableBitmap);
        drawableToTint.setBounds(0, 0, width, height);
        drawableToTint.draw(canvas);
        return mutableBitmap;
    }

    public final int resolveThemeColor(@AttrRes int attrRes) {
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
        return typedValue.data;
    }

    @NotNull
    public final ColorStateList resolveThemeColorStateList(@AttrRes int attrRes) {
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
        ColorStateList valueOf = ColorStateList.valueOf(typedValue.data);
        return valueOf;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (this.rootView == null) {
                // walk the class hierarchy for annotated layout, appbar and view model fields
                Map annotation = new LinkedHashMap();
                for (Class cz = getClass(); cz != null; cz = cz.getSuperclass()) {
                    Field[] declaredFields = cz.getDeclaredFields();
                    for (Field field : declaredFields) {
                        if (annotation.get("layout") == null && field.getAnnotation(ResId.class) != null) {
                            annotation.put("layout", field);
                        }
                        if (annotation.get("appbar") == null && field.getAnnotation(ToolbarStyle.class) != null) {
                            annotation.put("appbar", field);
                        }
                        InjectViewModel vm = field.getAnnotation(InjectViewModel.class);
                        if (vm != null) {
                            Class<?> cls = field.getType();
                            ViewModel obj = bindVModel((Class<? extends ViewModel>) cls, vm.singleton(), vm.identify());
                            field.setAccessible(true);
                            field.set(this, obj);
                        }
                    }
                }
                Field layoutField = (Field) annotation.get("layout");
                if (layoutField != null) {
                    ResId layoutAnnotation = layoutField.getAnnotation(ResId.class);
                    if (layoutAnnotation != null) {
                        layoutField.setAccessible(true);
                        ViewDataBinding layoutBind = DataBindingUtil.inflate(inflater, layoutAnnotation.value(), container, false);
                        setRootView(layoutBind.getRoot());
                        layoutField.set(this, layoutBind);
                    }
                }
                Field appbarField = (Field) annotation.get("appbar");
                if (appbarField != null) {
                    ToolbarStyle appbarAnnotation = appbarField.getAnnotation(ToolbarStyle.class);
                    if (appbarAnnotation != null) {
                        appbarField.setAccessible(true);
                        appbarField.set(this, bindAppbar(appbarAnnotation.value(), appbarAnnotation.navIcon(), appbarAnnotation.title(), appbarAnnotation.hint(), appbarAnnotation.titleStr(), appbarAnnotation.hintStr(), appbarAnnotation.menuText(), appbarAnnotation.menuIcon(), appbarAnnotation.fixStatusBar()));
                    }
                }
            }
            if (this.needHandleVModel) {
                for (Class cz = getClass(); cz != null; cz = cz.getSuperclass()) {
                    Field[] declaredFields = cz.getDeclaredFields();
                    for (Field field : declaredFields) {
                        InjectViewModel vm = field.getAnnotation(InjectViewModel.class);
                        if (vm != null) {
                            Class<?> cls = field.getType();
                            ViewModel obj = bindVModel((Class<? extends ViewModel>) cls, vm.singleton(), vm.identify());
                            field.setAccessible(true);
                            field.set(this, obj);
                        }
                    }
                }
                // once per fragment: a view made again from the back stack keeps its models
                this.needHandleVModel = false;
            }
            return this.rootView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int getColorCompat(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= 23) {
            return requireActivity().getColor(colorRes);
        }
        return getResources().getColor(colorRes);
    }

    @NotNull
    public final Drawable getWrappedDrawable(@DrawableRes int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        wrapDrawable.setBounds(0, 0, wrapDrawable.getIntrinsicWidth(), wrapDrawable.getIntrinsicHeight());
        return wrapDrawable;
    }

    @NotNull
    public final Drawable getTintedDrawable(@DrawableRes int drawableRes, @AttrRes int attrRes) {
        Drawable drawable = getWrappedDrawable(drawableRes);
        DrawableCompat.setTintList(drawable, resolveThemeColorStateList(attrRes));
        return drawable;
    }

    @NotNull
    public final Drawable getCompatDrawable(@DrawableRes int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        wrapDrawable.setBounds(0, 0, wrapDrawable.getIntrinsicWidth(), wrapDrawable.getIntrinsicHeight());
        return wrapDrawable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rootView = null;
        // release this fragment's references to shared view models
        Iterator it = this.vmTags.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            AppEx.AppCache cache = AppEx.cache;
            AppEx.CacheEntry cacheEntry = cache.getVmCache().get(key);
            if (cacheEntry != null) {
                cacheEntry.setCount(cacheEntry.getCount() - 1);
                if (cacheEntry.getCount() <= 0) {
                    cache.getVmCache().remove(key);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        for (Map.Entry next : this.observers.entrySet()) {
            ((MutableLiveData) next.getKey()).removeObserver((Observer) next.getValue());
        }
        super.onDestroyView();
    }

    @NotNull
    public final Drawable getColoredDrawable(@DrawableRes int drawableRes, int color) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        wrapDrawable.setBounds(0, 0, wrapDrawable.getIntrinsicWidth(), wrapDrawable.getIntrinsicHeight());
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color));
        return wrapDrawable;
    }

    @NotNull
    public final Handler getHandler() {
        return this.handler;
    }

    @Nullable
    public final View getRootView() {
        return this.rootView;
    }

    public final int getStatusBarHeight() {
        AppEx.AppCache cache = AppEx.cache;
        Integer cached = cache.getStatusBarHeight();
        if (cached != null) {
            return cached.intValue();
        }
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        cache.setStatusBarHeight(statusBarHeight);
        return statusBarHeight;
    }

    @Nullable
    public final Integer getLightMutedColor(@Nullable View view) {
        if (!isAdded()) {
            return null;
        }
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Palette.Swatch swatch = Palette.from(bitmap).generate().getLightMutedSwatch();
        Integer num = null;
        if (swatch != null) {
            num = Integer.valueOf(swatch.getRgb());
        }
        return num;
    }

    @NotNull
    public final View inflateView(@LayoutRes int layoutId) {
        return inflateView(layoutId, null);
    }

    @NotNull
    public final View inflateView(@LayoutRes int layoutId, @Nullable ViewGroup root) {
        View view = LayoutInflater.from(requireContext()).inflate(layoutId, root, root != null);
        return view;
    }

    public static ViewModel bindVModel$default(FragEx fragEx, Class clazz, boolean singleton, String identify, int mask, Object marker) {
        if (marker == null) {
            boolean useSingleton = (mask & 2) != 0 ? false : singleton;
            if ((mask & 4) != 0) {
                identify = null;
            }
            return fragEx.bindVModel(clazz, useSingleton, identify);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVModel");
    }

    public static ViewDataBinding bindAppbar$default(FragEx fragEx, int layoutId, int navIcon, int title, int hint, String titleStr, String hintStr, int menuText, int menuIcon, boolean fixStatusBar, int mask, Object marker) {
        if (marker == null) {
            return fragEx.bindAppbar((mask & 1) != 0 ? 0 : layoutId, (mask & 2) != 0 ? 0 : navIcon, (mask & 4) != 0 ? 0 : title, (mask & 8) != 0 ? 0 : hint, (mask & 16) != 0 ? null : titleStr, (mask & 32) != 0 ? null : hintStr, (mask & 64) != 0 ? 0 : menuText, (mask & 128) != 0 ? 0 : menuIcon, (mask & 256) != 0 ? true : fixStatusBar);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindAppbar");
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
