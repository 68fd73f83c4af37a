package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.config.SlotType;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\b&\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b#\u0010\"J=\u0010\u000b\u001a\u00020\t2\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0005\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u00062\u0010\b\u0002\u0010\n\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bH\0¢\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\u000e\u001a\u00020\rH&¢\u0006\u0004\b\u000e\u0010\u000fJ\u0017\u0010\u0012\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0010H&¢\u0006\u0004\b\u0012\u0010\u0013Jc\u0010\u001f\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0007\u001a\u00020\u00062\n\b\u0002\u0010\u0019\u001a\u0004\u0018\u00010\u00182\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00010\u001a2\n\b\u0003\u0010\u001c\u001a\u0004\u0018\u00010\u00042\b\b\u0002\u0010\u001d\u001a\u00020\rH&¢\u0006\u0004\b\u001f\u0010 J\u000f\u0010!\u001a\u00020\tH&¢\u0006\u0004\b!\u0010\"¨\u0006$"}, d2 = {"Ld/g/a/m/h;", "", "Landroid/widget/TextView;", "skipView", "", "duration", "Ld/g/a/n/c;", "listener", "Lkotlin/Function0;", "Lf/k2;", "finishCallback", "g", "(Landroid/widget/TextView;ILd/g/a/n/c;Lf/c3/v/a;)V", "", "b", "()Z", "Ld/g/a/n/h;", "slotType", "c", "(Ld/g/a/n/h;)Z", "Landroid/app/Activity;", "activity", "Ld/g/a/n/g;", "slot", "Landroid/view/ViewGroup;", "container", "Landroid/view/View;", "logoView", "logoRes", "isDarkTheme", "Ld/g/a/m/i;", "e", "(Landroid/app/Activity;Ld/g/a/n/g;Ld/g/a/n/c;Landroid/view/ViewGroup;Landroid/widget/TextView;Landroid/view/View;Ljava/lang/Integer;Z)Ld/g/a/m/i;", "a", "()V", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public abstract class AdManager {
    /** The provider of the network {@code plat}. */
    @Nullable
    public static AdManager forPlatform(@Nullable AdPlatform2 plat) {
        if (plat == null) {
            return null;
        }
        switch (plat) {
            case Csj:
                return CsjAdProvider.Companion.getInstance();
            case Gdt:
                return GdtAdProvider.Companion.getInstance();
            case HuaWei:
                return HuaweiAdProvider.Companion.getInstance();
            case KuaiShou:
                return KsAdManager.Companion.getInstance();
            case Baidu:
                return BaiduAdProvider.Companion.getInstance();
            case BeiZi:
                return BeiZiAdProvider.Companion.getInstance();
            default:
                return SigmobSplashAdapter.Companion.getInstance();
        }
    }

    // Counts down on the skip view; tapping it or reaching the end dismisses the ad.
    public final void showTicker(@Nullable final TextView textView, int duration, @Nullable final AdListener2 adListener, @Nullable final Function0<Unit> finishCallback) {
        final Ref.ObjectRef tickerTask = new Ref.ObjectRef();
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CountDownTimer countDownTimer = (CountDownTimer) tickerTask.element;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (adListener != null) {
                        adListener.onDismiss();
                    }
                    if (finishCallback != null) {
                        finishCallback.invoke();
                    }
                }
            });
        }
        tickerTask.element = new TickerTimer(textView, adListener, finishCallback, duration);
        ((CountDownTimer) tickerTask.element).start();
    }

    /** Starts the network's SDK with its app id; showAd returns null until this has succeeded. */
    public abstract void init(@NotNull Context context);

    public abstract void release();

    public abstract boolean isInitialized();

    public abstract boolean isSlotTypeSupported(@NotNull SlotType slotType);

    @Nullable
    public abstract AdController showAd(@NotNull Activity activity, @NotNull SlotConfig slotConfig, @NotNull AdListener2 adListener, @Nullable ViewGroup container, @Nullable TextView skipView, @Nullable View logoView, @DrawableRes @Nullable Integer logoRes, boolean isDarkTheme);

    // Applies the default arguments of showAd selected by the bit mask.
    public static AdController showAd$default(AdManager adManager, Activity activity, SlotConfig slotConfig, AdListener2 adListener, ViewGroup viewGroup, TextView textView, View view, Integer logoRes, boolean isDarkTheme, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAd");
        }
        return adManager.showAd(activity, slotConfig, adListener, (mask & 8) != 0 ? null : viewGroup, (mask & 0x10) != 0 ? null : textView,
                (mask & 0x20) != 0 ? null : view, (mask & 0x40) != 0 ? null : logoRes, (mask & 0x80) != 0 ? false : isDarkTheme);
    }

    // Applies the default arguments of showTicker selected by the bit mask.
    public static void showTicker$default(AdManager adManager, TextView textView, int duration, AdListener2 adListener, Function0 finishCallback, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTicker");
        }
        adManager.showTicker(textView, duration, adListener, (mask & 8) != 0 ? null : finishCallback);
    }
}
