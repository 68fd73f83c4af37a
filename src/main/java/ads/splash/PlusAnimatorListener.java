package ads.splash;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.briletec.libads.R;

import ads.device.ScreenUtils2;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\n\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0007\u0010\u0006J\u0017\u0010\b\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\b\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\t\u0010\u0006\u00a8\u0006\n", d2 = {"d/g/a/o/b$d", "Landroid/animation/Animator$AnimatorListener;", "Landroid/animation/Animator;", "animation", "Lf/k2;", "onAnimationStart", "(Landroid/animation/Animator;)V", "onAnimationEnd", "onAnimationCancel", "onAnimationRepeat", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class PlusAnimatorListener implements Animator.AnimatorListener {

    public final Context context;

    public final Activity activity;

    public final PlusSplashView plusSplashView;

    public final float plusViewX;

    public final float plusViewY;

    public final ViewGroup decorView;
    public final PlusSplashView.PlusAnimationCallback callBack;

    public PlusAnimatorListener(PlusSplashView.PlusAnimationCallback callBack, PlusSplashView plusSplashView, Context context, Activity activity, float plusViewX, float plusViewY, ViewGroup decorView) {
        this.callBack = callBack;
        this.plusSplashView = plusSplashView;
        this.context = context;
        this.activity = activity;
        this.plusViewX = plusViewX;
        this.plusViewY = plusViewY;
        this.decorView = decorView;
    }

    // 点击关闭按钮时移除"+"状态开屏View
    private static final void onCloseClicked(PlusSplashView plusSplashView, View view) {
        Intrinsics.checkNotNullParameter(plusSplashView, "this$0");
        plusSplashView.removeSplashViews();
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        int dp2px = ScreenUtils2.INSTANCE.dp2px(15.0f);
        PlusSplashView plusSplashView = this.plusSplashView;
        Context context = this.context;
        plusSplashView.setCloseView(new ImageView(context));
        ImageView closeView = this.plusSplashView.getCloseView();
        Intrinsics.checkNotNull(closeView);
        float half = dp2px / 2;
        closeView.setX((this.plusViewX + ((float) this.plusSplashView.getPlusViewWidth())) - half);
        closeView.setY(this.plusViewY - half);
        Drawable drawable = this.activity.getDrawable(R.drawable.ic_close);
        Intrinsics.checkNotNull(drawable);
        Drawable tinted = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(tinted, ColorStateList.valueOf(Color.parseColor("#333333")));
        closeView.setImageDrawable(tinted);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dp2px, dp2px);
        ViewGroup decorView = this.decorView;
        decorView.addView(closeView, layoutParams);
        closeView.setOnClickListener(view -> onCloseClicked(plusSplashView, view));
        plusSplashView.onPlusViewShown();
        PlusSplashView.PlusAnimationCallback callBack = this.callBack;
        if (callBack != null) {
            callBack.onPlusAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        PlusSplashView.PlusAnimationCallback callBack = this.callBack;
        if (callBack != null) {
            callBack.onPlusAnimationStart(this.plusSplashView.getPlusViewAnimationTime());
        }
    }
}
