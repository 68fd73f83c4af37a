package ads.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.device.ScreenUtils2;
import ads.manager.AdController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * "+"状态开屏页
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b%\b&\u0018\u00002\u00020\u0001:\u0001\u0010B\u0007\u00a2\u0006\u0004\bS\u0010\u000fJ7\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00012\u0006\u0010\b\u001a\u00020\u00072\b\b\u0002\u0010\n\u001a\u00020\t\u00a2\u0006\u0004\b\f\u0010\rJ\u000f\u0010\u000e\u001a\u00020\u000bH\u0016\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\r\u0010\u0010\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0010\u0010\u000fJ\u000f\u0010\u0012\u001a\u00020\u0011H\u0004\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u000f\u0010\u0014\u001a\u00020\u0011H\u0004\u00a2\u0006\u0004\b\u0014\u0010\u0013J\r\u0010\u0015\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0015\u0010\u000fJ\r\u0010\u0016\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0016\u0010\u000fJ\u0017\u0010\u0017\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018J!\u0010\u001b\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\u00042\b\u0010\u001a\u001a\u0004\u0018\u00010\u0019H\0\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\u000f\u0010\u001d\u001a\u00020\u000bH&\u00a2\u0006\u0004\b\u001d\u0010\u000fJ\u000f\u0010\u001e\u001a\u00020\u000bH\0\u00a2\u0006\u0004\b\u001e\u0010\u000fJ\u000f\u0010\u001f\u001a\u00020\u000bH&\u00a2\u0006\u0004\b\u001f\u0010\u000fR\u001d\u0010%\u001a\u00020 8D@\u0004X\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b!\u0010\"\u001a\u0004\b#\u0010$R\u001d\u0010'\u001a\u00020 8D@\u0004X\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0012\u0010\"\u001a\u0004\b&\u0010$R\"\u0010.\u001a\u00020\t8\0@\0X\u0080\u000e\u00a2\u0006\u0012\n\u0004\b(\u0010)\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-R$\u00106\u001a\u0004\u0018\u00010/8\0@\0X\u0080\u000e\u00a2\u0006\u0012\n\u0004\b0\u00101\u001a\u0004\b2\u00103\"\u0004\b4\u00105R\u0016\u00108\u001a\u00020 8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\u0010\u00107R\"\u0010;\u001a\u00020 8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b\u0014\u00107\u001a\u0004\b0\u0010$\"\u0004\b9\u0010:R\"\u0010?\u001a\u00020 8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b<\u00107\u001a\u0004\b=\u0010$\"\u0004\b>\u0010:R\"\u0010B\u001a\u00020 8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b@\u00107\u001a\u0004\b!\u0010$\"\u0004\bA\u0010:R\u001c\u0010D\u001a\u00020 8\u0004@\u0004X\u0084D\u00a2\u0006\f\n\u0004\b*\u00107\u001a\u0004\bC\u0010$R\"\u0010G\u001a\u00020\t8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\bC\u0010)\u001a\u0004\bE\u0010+\"\u0004\bF\u0010-R\u0016\u0010H\u001a\u00020 8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\u000e\u00107R$\u0010\u0006\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b=\u0010I\u001a\u0004\b@\u0010J\"\u0004\bK\u0010LR\"\u0010N\u001a\u00020 8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b\u0016\u00107\u001a\u0004\b<\u0010$\"\u0004\bM\u0010:R\"\u0010P\u001a\u00020 8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b2\u00107\u001a\u0004\b(\u0010$\"\u0004\bO\u0010:R\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b#\u0010QR\u0018\u0010\b\u001a\u0004\u0018\u00010\u00078\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b&\u0010R\u00a8\u0006T", d2 = {"Ld/g/a/o/b;",
        "", "Ld/g/a/m/i;", "adsShower", "Landroid/app/Activity;", "activity", "splashAd", "Landroid/view/View;",
        "splashView", "", "isRight", "Lf/k2;", "C",
        "(Ld/g/a/m/i;Landroid/app/Activity;Ljava/lang/Object;Landroid/view/View;Z)V", "b", "()V", "a", "", "f", "()F",
        "g", "H", "p", "G", "(Landroid/app/Activity;)V", "Ld/g/a/o/b$a;", "callBack", "F",
        "(Landroid/app/Activity;Ld/g/a/o/b$a;)V", "r", "t", "s", "", "e", "Lf/b0;", "k", "()I", "plusViewMarginLR", "l",
        "plusViewMarginTB", "n", "Z", "h", "()Z", "x", "(Z)V", "inNextPage", "Landroid/widget/ImageView;", "m",
        "Landroid/widget/ImageView;", "c", "()Landroid/widget/ImageView;", "u", "(Landroid/widget/ImageView;)V",
        "closeView", "I", "LEFT", "z", "(I)V", "plusViewPosition", "d", "j", "y", "plusViewHeight", "o", "w",
        "decorViewWidth", "i", "plusViewAnimationTime", "q", "E", "isSupportPlus", "RIGHT", "Ljava/lang/Object;",
        "()Ljava/lang/Object;", "B", "(Ljava/lang/Object;)V", "v", "decorViewHeight", "A", "plusViewWidth",
        "Ld/g/a/m/i;", "Landroid/view/View;", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public abstract class PlusSplashView {

    /**
     * 加号私有变量
     */
    /** 广告宽度 */
    private int plusViewWidth;
    /** 广告高度 */
    private int plusViewHeight;
    /** 距手机左右边距 */
    private final Lazy plusViewMarginLR;
    /** 距手机上下边距 */
    private final Lazy plusViewMarginTB;
    /** 是否在下个页面 */
    private boolean inNextPage;
    /** 是否支持"+" 状态 */
    private boolean isSupportPlus;
    /** 屏幕宽度 */
    private int decorViewWidth;
    /** 屏幕高度 */
    private int decorViewHeight;
    /** 关闭按钮 */
    private ImageView closeView;
    /** 开屏AD */
    private Object splashAd;
    /** 开屏AD View */
    private View splashView;
    /** AD Shower */
    private AdController adsShower;
    /** 加号动画时长 */
    private final int plusViewAnimationTime;
    /** 加号动画方向，左侧 */
    private final int LEFT = 0;
    /** 加号动画方向，右侧 */
    private final int RIGHT;
    /** 加号状态方向 */
    private int plusViewPosition;


    public PlusSplashView() {
        RIGHT = 1;
        plusViewMarginLR = LazyKt.lazy(DefaultMarginLR.INSTANCE);
        plusViewMarginTB = LazyKt.lazy(DefaultMarginTB.INSTANCE);
        plusViewPosition = LEFT;
        plusViewAnimationTime = 1000;
    }

    public final int getPlusViewMarginLR() {
        return ((Number) plusViewMarginLR.getValue()).intValue();
    }

    public final int getPlusViewMarginTB() {
        return ((Number) plusViewMarginTB.getValue()).intValue();
    }

    public final int getPlusViewPosition() {
        return plusViewPosition;
    }

    public final void setPlusViewPosition(int position) {
        plusViewPosition = position;
    }

    public final int getPlusViewWidth() {
        return plusViewWidth;
    }

    public final void setPlusViewWidth(int width) {
        plusViewWidth = width;
    }

    public final int getDecorViewHeight() {
        return decorViewHeight;
    }

    public final void setDecorViewHeight(int height) {
        decorViewHeight = height;
    }

    @Nullable
    public final Object getSplashAd() {
        return splashAd;
    }

    public final void setSplashAd(@Nullable Object ad) {
        splashAd = ad;
    }

    /** 设置开屏广告 */
    public final void setSplashInfo(@NotNull AdController shower, @NotNull Activity activity, @NotNull Object ad, @NotNull View view, boolean isRight) {
        Intrinsics.checkNotNullParameter(shower, "adsShower");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ad, "splashAd");
        Intrinsics.checkNotNullParameter(view, "splashView");
        try {
            adsShower = shower;
            splashAd = ad;
            splashView = view;
            decorViewWidth = ScreenUtils2.INSTANCE.getScreenWidth(activity);
            decorViewHeight = ScreenUtils2.INSTANCE.getScreenHeight(activity);
            plusViewPosition = isRight ? RIGHT : LEFT;
            calculateViewSize();
        } catch (Exception e) {
            clearSplashState();
        }
    }

    /** 设置开屏广告，"+"状态默认在右侧 */
    public final void setSplashInfo(@NotNull AdController shower, @NotNull Activity activity, @NotNull Object ad, @NotNull View view) {
        setSplashInfo(shower, activity, ad, view, true);
    }

    public final boolean isSupportPlus() {
        return isSupportPlus;
    }

    public final void setSupportPlus(boolean supportPlus) {
        isSupportPlus = supportPlus;
    }

    /** 将开屏广告View以动画缩小为"+"状态 */
    public final void animatePlusView(@NotNull Activity activity, @Nullable PlusAnimationCallback callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (splashAd != null) {
                    View view = splashView;
                    if (view != null) {
                        if (!isSupportPlus) {
                            clearSplashState();
                            return;
                        }
                        Intrinsics.checkNotNull(view);
                        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        Context context = viewGroup.getContext();
                        int width = view.getWidth();
                        int height = view.getHeight();
                        float scaleX = (((float) plusViewWidth) * 1.0f) / ((float) width);
                        float scaleY = (((float) plusViewHeight) * 1.0f) / ((float) height);
                        float plusViewX = getPlusViewX();
                        float plusViewY = getPlusViewY();
                        ViewParent parent = view.getParent();
                        if (parent != null && (parent instanceof ViewGroup)) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        decorView.addView(view, new FrameLayout.LayoutParams(width, height));
                        view.setPivotX(0.0f);
                        view.setPivotY(0.0f);
                        view.animate().scaleX(scaleX).scaleY(scaleY).x(plusViewX).y(plusViewY).setInterpolator(new OvershootInterpolator(0.0f)).setDuration((long) plusViewAnimationTime).setListener(new PlusAnimatorListener(callBack, this, context, activity, plusViewX, plusViewY, decorView));
                        return;
                    }
                    return;
                }
                return;
            }
        } catch (Exception e) {
        }
    }

    public final boolean isInNextPage() {
        return inNextPage;
    }

    public final void setInNextPage(boolean nextPage) {
        inNextPage = nextPage;
    }

    public final int getDecorViewWidth() {
        return decorViewWidth;
    }

    public final void setDecorViewWidth(int width) {
        decorViewWidth = width;
    }

    @Nullable
    public final ImageView getCloseView() {
        return closeView;
    }

    public final void setCloseView(@Nullable ImageView imageView) {
        closeView = imageView;
    }

    public final int getPlusViewAnimationTime() {
        return plusViewAnimationTime;
    }

    /** 进入下个页面，并将开屏广告显示为"+"状态 */
    public void showPlusAndContinue(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            if (activity.isFinishing()) {
                AdController shower = adsShower;
                if (shower != null) {
                    shower.destroy();
                    return;
                }
                return;
            }
            if (activity.isDestroyed()) {
                AdController shower = adsShower;
                if (shower != null) {
                    shower.destroy();
                    return;
                }
                return;
            }
            inNextPage = true;
            animatePlusView(activity, new PlusAnimationCallback() {
                @Override
                public void onPlusAnimationStart(int animationTime) {
                    PlusAnimationCallback.DefaultImpls.onPlusAnimationStart(this, animationTime);
                }

                @Override
                public void onPlusAnimationEnd() {
                    PlusSplashView.this.onPlusFinished();
                }
            });
        } catch (Exception e) {
        }
    }

    /** 显示开屏广告View */
    public final void showSplashView() {
        View view = splashView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** 隐藏开屏广告View */
    public final void hideSplashView() {
        View view = splashView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /** 清除 SplashView 参数 */
    public final void clearSplashState() {
        isSupportPlus = false;
        splashAd = null;
        splashView = null;
        closeView = null;
    }

    public final void removeSplashViews() {
        ImageView imageView = closeView;
        if (imageView != null) {
            ViewParent parent = imageView.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(getCloseView());
            }
        }
        View view = splashView;
        if (view != null) {
            ViewParent parent2 = view.getParent();
            if (parent2 != null && (parent2 instanceof ViewGroup)) {
                ((ViewGroup) parent2).removeView(splashView);
            }
        }
        clearSplashState();
    }

    /** 计算 "+"状态开屏View的宽高 */
    public void calculateViewSize() {
        plusViewWidth = Math.round(0.2f * ((float) Math.min(decorViewWidth, decorViewHeight)));
        plusViewHeight = Math.round((((float) plusViewWidth) * 16.0f) / 9.0f);
    }

    public final int getPlusViewHeight() {
        return plusViewHeight;
    }

    public final void setPlusViewHeight(int height) {
        plusViewHeight = height;
    }

    /** 显示"+"状态结束时回调，可在此处更新加号状态广告UI */
    public abstract void onPlusFinished();

    /** 当加号开屏页显示时，将展示关闭按钮。 */
    public abstract void onPlusViewShown();
    public final float getPlusViewX() {
        return plusViewPosition == LEFT ? (float) getPlusViewMarginLR() : ((float) (decorViewWidth - plusViewWidth)) - ((float) getPlusViewMarginLR());
    }

    public final float getPlusViewY() {
        return ((float) decorViewHeight) - ((float) getPlusViewMarginTB()) - ((float) plusViewHeight);
    }

    /** "+"状态动画回调 */
    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"d/g/a/o/b$a",
            "", "", "animationTime", "Lf/k2;", "a", "(I)V", "b", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
    public interface PlusAnimationCallback {
        /** 动画开始时回调 */
        void onPlusAnimationStart(int animationTime);

        /** 动画结束时回调 */
        void onPlusAnimationEnd();

        @Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
        final class DefaultImpls {
            public static void onPlusAnimationStart(@NotNull PlusAnimationCallback callBack, int animationTime) {
                Intrinsics.checkNotNullParameter(callBack, "this");
            }
        }
    }

}
