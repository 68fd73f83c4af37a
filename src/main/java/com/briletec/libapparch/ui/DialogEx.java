/*
 * Base dialog fragment that builds its content from data binding layouts and attaches view models,
 * either per dialog or shared app-wide through a reference-counted cache in AppEx. Content comes
 * from bindView or, when no root exists yet, from reflection over fields marked ResId and
 * InjectViewModel in onCreateView. Shared models are counted up in bindVModel and down in
 * onDestroy, using the identities kept in vmTags. An isShowing flag, set in show and cleared in
 * dismiss and onDismiss, keeps the dialog from being added twice. The remaining methods are
 * helpers for units, theme colors, tinted drawables and the status bar.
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
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.view.binding.inject.annotation.InjectViewModel;
import app.view.binding.ResId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

public class DialogEx extends AppCompatDialogFragment {
   @NotNull
   private final Handler handler = new Handler();
   @NotNull
   private Set<String> vmTags = new LinkedHashSet<>();
   private boolean canceledOnTouchOutside = true;
   @Nullable
   private View rootView;
   /**
    * Volatile because dismiss and isShowing read it without the lock that show holds.
    */
   private volatile boolean isShowing;

   public DialogEx() {
      // Style 0 is the normal style, themed with the library's Dialog style. Not cancelable here,
      // but onCreateDialog resets cancelability from canceledOnTouchOutside.
      this.setStyle(0, R.style.Dialog);
      this.setCancelable(false);
   }

   @NotNull
   public final <T extends ViewDataBinding> T bindView(@LayoutRes int resId) {
      // Inflated without a parent. Storing the root makes onCreateView return it and skip the
      // field scan, so InjectViewModel fields are not filled in that case.
      ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), resId, null, false);
      this.rootView = binding.getRoot();
      return (T) binding;
   }

   /**
    * Obtains a view model; a singleton one is shared through the app-wide store under its identify
    * (or the class's simple name) and reference-counted until the owning dialogs are destroyed.
    */
   @NotNull
   public final <T extends ViewModel> T bindVModel(@NotNull Class<? extends ViewModel> clazz, boolean singleton, @Nullable String identify) {
      Object viewModel;
      if (singleton) {
         // A null or empty identify falls back to the simple class name, so two singleton requests
         // for the same class without an identity share one instance.
         if (identify == null || identify.length() == 0) {
            identify = clazz.getSimpleName();
         }

         Set<String> tags = this.vmTags;
         tags.add(identify);
         AppEx.AppCache cache = AppEx.cache;
         AppEx.CacheEntry holder = cache.getVmCache().get(identify);
         if (holder != null) {
            // Each reuse adds one to the count that onDestroy takes back.
            holder.setCount(holder.getCount() + 1);
            viewModel = holder.getViewModel();
         } else {
            viewModel = null;
         }

         if (viewModel == null) {
            // Made in a store of its own, not this fragment's, so it outlives this dialog while the
            // app-wide store keeps the same instance for other dialogs.
            viewModel = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(clazz);
            // The entry starts with a count of 1 for this first owner.
            cache.getVmCache().put(identify, new AppEx.CacheEntry(0, viewModel, 1, null));
         }
      } else {
         // Non-shared models live in this fragment's own store and go away with it.
         viewModel = new ViewModelProvider(this).get(clazz);
      }

      return (T) viewModel;
   }

   @NotNull
   public final Handler getHandler() {
      return this.handler;
   }

   public final int getStatusBarHeight() {
      AppEx.AppCache cache = AppEx.cache;
      Integer cached = cache.getStatusBarHeight();
      int height;
      if (cached == null) {
         // Looked up once by resource name from the platform, then kept in the app-wide cache for
         // every later call.
         height = this.getResources().getDimensionPixelSize(this.getResources().getIdentifier("status_bar_height", "dimen", "android"));
         cache.setStatusBarHeight(height);
      } else {
         height = cached;
      }

      return height;
   }

   public final int dp2px(int dp) {
      // The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4. The float variants keep
      // the fraction.
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
   }

   public final float spToPx(float sp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.getResources().getDisplayMetrics());
   }

   public final float dpToPx(float dp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
   }

   public final float toPx(float dp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
   }

   public final float sp2px(float sp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.getResources().getDisplayMetrics());
   }

   // Lets the dialog window draw behind a transparent status bar.
   public final void transparentStatusBar() {
      Dialog dialog = this.getDialog();
      Window window = dialog.getWindow();
      int version = Build.VERSION.SDK_INT;
      // Steps run by API level in increasing order. On 21 and above, the flag added at 19 is
      // cleared again before another flag and a fully transparent status bar color are set, and
      // from 23 the decor visibility set at 16 is replaced.
      if (version >= 16) {
         window.getDecorView().setSystemUiVisibility(1280);
      }

      if (version >= 19) {
         window.addFlags(67108864);
      }

      if (version >= 21) {
         window.clearFlags(67108864);
         window.addFlags(Integer.MIN_VALUE);
         window.setStatusBarColor(0);
      }

      if (version >= 23) {
         window.getDecorView().setSystemUiVisibility(9472);
      }

   }

   public static DialogEx withCanceledOnTouchOutsideDefaults(DialogEx dialogEx, boolean cancel, int mask, Object marker) {
      // A non-null marker is refused. Bit 1 of mask replaces cancel with true, so mask 1 with
      // cancel false still enables outside cancel.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCanceledOnTouchOutside");
      }

      if ((mask & 1) != 0) {
         cancel = true;
      }

      return dialogEx.setCanceledOnTouchOutside(cancel);
   }

   @NotNull
   public final DialogEx setCanceledOnTouchOutside(boolean cancel) {
      // Takes effect when onCreateDialog next runs; a dialog already built keeps its old setting.
      this.canceledOnTouchOutside = cancel;
      return this;
   }

   public final boolean getCanceledOnTouchOutside() {
      return this.canceledOnTouchOutside;
   }

   public final void updateCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      // Does the same write as setCanceledOnTouchOutside, but without returning this for chaining.
      this.canceledOnTouchOutside = canceledOnTouchOutside;
   }

   public final int getAttrColor(@AttrRes int attrRes) {
      TypedValue typedValue = new TypedValue();
      // References are resolved, so an attribute pointing at a color resource yields the final
      // value in data.
      this.requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
      return typedValue.data;
   }

   @NotNull
   public final ColorStateList getAttrColorStateList(@AttrRes int attrRes) {
      TypedValue typedValue = new TypedValue();
      this.requireActivity().getTheme().resolveAttribute(attrRes, typedValue, true);
      // Builds a single-color list with the same color for every state.
      return ColorStateList.valueOf(typedValue.data);
   }

   public final int getColorCompat(@ColorRes int colorRes) {
      // Before API 23 the color comes from the fragment's resources, without the activity theme.
      return Build.VERSION.SDK_INT >= 23 ? this.requireActivity().getColor(colorRes) : this.getResources().getColor(colorRes);
   }

   @NotNull
   public final Drawable getTintedDrawable(@DrawableRes int drawableRes, @AttrRes int attrRes) {
      Drawable drawable = this.getDrawableCompat(drawableRes);
      // The tint comes from a theme attribute through a single-color list, so every state shares
      // one tint.
      DrawableCompat.setTintList(drawable, this.getAttrColorStateList(attrRes));
      return drawable;
   }

   @NotNull
   public final Drawable getDrawableCompat(@DrawableRes int drawableRes) {
      Drawable source = this.getResources().getDrawable(drawableRes);
      Drawable drawable = DrawableCompat.wrap(source);
      // Bounds are set to the intrinsic size so the drawable has a size when drawn outside a
      // layout.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      return drawable;
   }

   @Nullable
   public final View getRootView() {
      return this.rootView;
   }

   public final void setRootView(@Nullable View rootView) {
      this.rootView = rootView;
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // The same flag also drives setCancelable, overriding the constructor's
      // setCancelable(false). Turning off outside-touch cancel therefore also blocks back-press
      // cancel.
      dialog.setCanceledOnTouchOutside(this.getCanceledOnTouchOutside());
      this.setCancelable(this.getCanceledOnTouchOutside());
      return dialog;
   }

   // Inflates fields marked with ResId and injects fields marked with InjectViewModel.
   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      try {
         if (this.rootView == null) {
            // Only fields declared by the concrete subclass are scanned, not inherited ones. With
            // several ResId fields, each is inflated and the last one seen becomes the root.
            Field[] fields = this.getClass().getDeclaredFields();

            for (Field field : fields) {
               ResId resId = field.getAnnotation(ResId.class);
               if (resId != null) {
                  field.setAccessible(true);
                  ViewDataBinding binding = DataBindingUtil.inflate(inflater, resId.value(), container, false);
                  this.setRootView(binding.getRoot());
                  field.set(this, binding);
               }

               InjectViewModel injectViewModel = field.getAnnotation(InjectViewModel.class);
               if (injectViewModel != null) {
                  // The field's declared type is taken as the model class, and the annotation's
                  // identify goes through bindVModel's fallback.
                  ViewModel model = this.bindVModel((Class<? extends ViewModel>) field.getType(), injectViewModel.singleton(), injectViewModel.identify());
                  field.setAccessible(true);
                  field.set(this, model);
               }
            }
         }

         // Shown again after a dismiss, the kept root still sits in the old dialog's content.
         if (this.rootView != null && this.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
         }
         return this.rootView;
      } catch (Throwable thrown) {
         // Reflection failures propagate as they are, unwrapped and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      // Each identity gives back one count. An entry reaching zero or less is removed, so the next
      // bindVModel for it creates a fresh model.
      for (String tag : this.vmTags) {
         AppEx.AppCache cache = AppEx.cache;
         AppEx.CacheEntry holder = cache.getVmCache().get(tag);
         if (holder != null) {
            holder.setCount(holder.getCount() - 1);
            if (holder.getCount() <= 0) {
               cache.getVmCache().remove(tag);
            }
         }
      }

   }

   @Override
   public void dismiss() {
      // Skipped when not showing, so a second call does nothing. Allowing state loss avoids an
      // exception when this is called after the host has saved its state.
      if (this.isShowing) {
         super.dismissAllowingStateLoss();
         this.isShowing = false;
      }

   }

   @Override
   public void onDismiss(@NotNull DialogInterface dialog) {
      super.onDismiss(dialog);
      // Back press and outside touch close the dialog without dismiss().
      this.isShowing = false;
   }

   public final boolean isShowing() {
      return this.isShowing;
   }

   /**
    * The same guarded show as show, using the class name as the fragment tag.
    */
   public final synchronized void showWithClassName(@NotNull FragmentManager fm) {
      if (!this.isShowing) {
         try {
            super.show(fm, this.getClass().getName());
            this.isShowing = true;
         } catch (Exception e) {
            // The failure is reported to the crash reporter and swallowed. isShowing stays false,
            // so a later call can retry.
            CrashReport.postCatchedException(e);
         }

      }
   }

   /**
    * A non-null marker is refused. Bit 2 of mask forces a non-shared model, and bit 4 drops
    * identify so the class name is used; for example, mask 6 gives a per-dialog model whatever
    * singleton says.
    */
   public static ViewModel getViewModelDefaults(DialogEx dialogEx, Class clazz, boolean singleton, String identify, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVModel");
      } else {
         boolean isSingleton;
         if ((mask & 2) != 0) {
            isSingleton = false;
         } else {
            isSingleton = singleton;
         }

         if ((mask & 4) != 0) {
            identify = null;
         }

         return dialogEx.bindVModel(clazz, isSingleton, identify);
      }
   }

   @Override
   public synchronized void show(@NotNull FragmentManager fm, @Nullable String designatedTag) {
      // Checked under the lock shared with showWithClassName, so concurrent calls cannot both add
      // the fragment.
      if (this.isShowing) {
         return;
      }

      try {
         super.show(fm, designatedTag);
         this.isShowing = true;
      } catch (Exception e) {
         CrashReport.postCatchedException(e);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets a checked throwable escape. The return type exists only so callers
      // can write throw.
      throw (T) thrown;
   }
}
