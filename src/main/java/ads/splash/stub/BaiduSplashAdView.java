package ads.splash.stub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

import kotlin.Metadata;

/** Baidu splash ad, loaded and shown in the container with the network skip button. */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0006", d2 = {"Ld/g/a/m/k/c;", "Ld/g/a/m/i;", "Lf/k2;", "destroy", "()V", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class BaiduSplashAdView implements AdController {
    private static final AdPlatform2 PLAT = AdPlatform2.Baidu;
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
            if (skipView != null) {
                skipView.setVisibility(View.GONE);
            }
            SplashAd splashAd = new SplashAd(activity, slot.getSlotId(), new SplashInteractionListener() {
                @Override
                public void onAdFailed(String reason) {
                    event(activity, "c_ads_%s_fail");
                    if (adsListener != null) {
                        adsListener.onFail(null);
                    }
                }

                @Override
                public void onAdPresent() {
                    showing = true;
                    event(activity, "c_ads_%s_show");
                    if (adsListener != null) {
                        adsListener.onReady();
                        adsListener.onShowed(false);
                    }
                }

                @Override
                public void onAdClick() {
                    event(activity, "c_ads_%s_click");
                    if (adsListener != null) {
                        adsListener.onClick();
                    }
                }

                @Override
                public void onAdDismissed() {
                    showing = false;
                    if (adsListener != null) {
                        adsListener.onDismiss();
                    }
                }
            });
            event(activity, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
            splashAd.loadAndShow(container);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
