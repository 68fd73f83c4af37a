package app.ads.noop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

import kotlin.Metadata;

/** BeiZi splash ad: loaded with the app skip view, then shown in the container. */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0006"}, d2 = {"Ld/g/a/m/l/c;", "Ld/g/a/m/i;", "Lf/k2;", "destroy", "()V", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class BeiZiSplashAdView implements AdController {
    private static final AdPlatform2 PLAT = AdPlatform2.BeiZi;
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private boolean showing;

    @Override // ads.manager.AdController
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override // ads.manager.AdController
    public boolean isAdShowing() {
        return showing;
    }

    @Override // ads.manager.AdController
    public void setListener(@org.jetbrains.annotations.NotNull AdListener2 listener) {
        adsListener = listener;
    }

    @Override // ads.manager.AdController
    public void destroy() {
        adsSlot = null;
        adsListener = null;
    }

    private void event(Activity activity, String key) {
        PlatKeyHelper.INSTANCE.showPlatKey(activity, PLAT, key);
    }

    public final void load(Activity activity, SlotConfig slot, AdListener2 listener, ViewGroup container, TextView skipView, View logoView) {
        try {
            adsSlot = slot;
            adsListener = listener;
            SplashAd[] splashAd = new SplashAd[1];
            splashAd[0] = new SplashAd(activity, skipView, slot.getSlotId(), new AdListener() {
                @Override
                public void onAdLoaded() {
                    event(activity, "c_ads_%s_fill");
                    if (adsListener != null) {
                        adsListener.onReady();
                    }
                    if (container != null) {
                        splashAd[0].show(container);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    event(activity, "c_ads_%s_fail");
                    if (adsListener != null) {
                        adsListener.onFail(null);
                    }
                }

                @Override
                public void onAdShown() {
                    showing = true;
                    event(activity, "c_ads_%s_show");
                    if (adsListener != null) {
                        adsListener.onShowed(skipView != null);
                    }
                }

                @Override
                public void onAdClicked() {
                    event(activity, "c_ads_%s_click");
                    if (adsListener != null) {
                        adsListener.onClick();
                    }
                }

                @Override
                public void onAdClosed() {
                    showing = false;
                    if (adsListener != null) {
                        adsListener.onDismiss();
                    }
                }
            }, 5000);
            event(activity, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
            splashAd[0].loadAd(container != null ? container.getWidth() : 0, container != null ? container.getHeight() : 0);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
