package app.view.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u001a!\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0001\u001a\u00020\u00002\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0006\u001a!\u0010\b\u001a\u00020\u00042\u0006\u0010\u0001\u001a\u00020\u00002\b\u0010\u0007\u001a\u0004\u0018\u00010\u0002H\u0007\u00a2\u0006\u0004\b\b\u0010\u0006\u001a+\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u0001\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\n2\b\u0010\r\u001a\u0004\u0018\u00010\fH\u0007\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a+\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0001\u001a\u00020\t2\b\u0010\u0010\u001a\u0004\u0018\u00010\n2\b\u0010\r\u001a\u0004\u0018\u00010\fH\u0007\u00a2\u0006\u0004\b\u0011\u0010\u000f\u00a8\u0006\u0012", d2 = {"Landroid/view/View;",
        "view", "", "gone", "Lf/k2;", "a", "(Landroid/view/View;Ljava/lang/Boolean;)V", "visible", "d",
        "Landroid/widget/ImageView;", "", "path", "Landroid/graphics/drawable/Drawable;", "error", "b",
        "(Landroid/widget/ImageView;Ljava/lang/String;Landroid/graphics/drawable/Drawable;)V", "url", "c",
        "apparch_release"}, k = 2, mv = {1, 5, 1})
public final class ViewBindingKt {
    @BindingAdapter(requireAll = false, value = {"goneUnless"})
    public static final void setGoneUnless(@NotNull View view, @Nullable Boolean gone) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(Intrinsics.areEqual(gone, Boolean.TRUE) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(requireAll = false, value = {"imagePath", "error"})
    public static final void loadImagePath(@NotNull ImageView view, @Nullable String path, @Nullable Drawable error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Glide.with(view).load(path).error(error).into(view);
    }

    @BindingAdapter(requireAll = false, value = {"imageUrl", "error"})
    public static final void loadImageUrl(@NotNull ImageView view, @Nullable String url, @Nullable Drawable error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Glide.with(view).load(url).error(error).into(view);
    }

    @BindingAdapter(requireAll = false, value = {"visibleUnless"})
    public static final void setVisibleUnless(@NotNull View view, @Nullable Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(Intrinsics.areEqual(visible, Boolean.TRUE) ? View.VISIBLE : View.GONE);
    }
}
