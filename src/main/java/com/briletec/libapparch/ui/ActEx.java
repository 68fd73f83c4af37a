/*
 * Subclasses call bindLayout first: it inflates the layout, makes its root the content view and
 * remembers that root. inflateBar then looks up R.id.appbar inside the root; called in the other
 * order, rootView is null and the bar is inflated but attached nowhere. enableImmersive has to run
 * before this class's onCreate reads the flag. getTintedDrawableColor stands alone and needs
 * neither call.
 */
package com.briletec.libapparch.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity base: binds a data-binding layout as the content view and puts an app bar into its
 * R.id.appbar container.
 */
public class ActEx extends AppCompatActivity {
    private boolean immersive;
    @Nullable
    private View rootView;

    /** Full screen, without the status bar; called before onCreate. */
    public final void enableImmersive(boolean enable) {
        this.immersive = enable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (immersive) {
            // FLAG_FULLSCREEN hides the status bar for this window only.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @NotNull
    public final Context getContext() {
        return this;
    }

    @NotNull
    public final <T extends ViewDataBinding> T bindLayout(@LayoutRes int layoutId) {
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        rootView = binding.getRoot();
        setContentView(rootView);
        return binding;
    }

    /** Inflates an app bar into the layout's R.id.appbar, with its navigation icon and a status-bar gap. */
    @NotNull
    public final <T extends ViewDataBinding> T inflateBar(@LayoutRes int layoutId, @DrawableRes int navIcon) {
        T bar = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        View barView = bar.getRoot();
        // When rootView is null or has no appbar container, the bar is still returned, just not
        // attached.
        FrameLayout container = rootView != null ? rootView.findViewById(R.id.appbar) : null;
        if (container != null) {
            container.addView(barView);
        }
        Toolbar toolbar = barView.findViewById(R.id.toolbar);
        // A navIcon of 0 leaves the toolbar's own icon in place.
        if (toolbar != null && navIcon != 0) {
            toolbar.setNavigationIcon(navIcon);
        }
        View statusBar = barView.findViewById(R.id.status_bar);
        if (statusBar != null) {
            // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0
            // when it isn't found, which gives a gap of zero height. For example, a 24dp value on
            // a density-3 screen gives 72px.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBar.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, id != 0 ? getResources().getDimensionPixelSize(id) : 0));
        }
        return bar;
    }

    @NotNull
    public final Drawable getTintedDrawableColor(@DrawableRes int drawableRes, @ColorInt int color) {
        // mutate() gives the drawable its own state, so the tint doesn't reach other uses of the
        // same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, drawableRes).mutate());
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        return drawable;
    }
}
