/*
 * Forwards HMS interstitial SDK events to the current AdListener2 of an InterstitialAd2 and logs
 * most of them through PlatKeyHelper. Each callback first checks the activity passed at load time;
 * if it is destroyed or finishing, the controller is destroyed and nothing is forwarded. When the
 * ad loads, preload slots get onReady followed by onSlotView so the caller can show it later,
 * while other slots are shown at once. Listener and ad are re-read through the static accessors on
 * every event, so a destroy before the event suppresses forwarding.
 */
package ads.platform.huawei;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.InterstitialAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.splash.PlatKeyHelper;

final class InterstitialAdListener extends AdListener {

    private final Activity activity;
    private final InterstitialAd2 interstitialAd;
    /**
     * Captured at construction; its preload flag picks the path in onAdLoaded even if the
     * controller's slot changes later.
     */
    private final SlotConfig slot;

    InterstitialAdListener(Activity activity, InterstitialAd2 controller, SlotConfig slot) {
        super();
        this.activity = activity;
        this.interstitialAd = controller;
        this.slot = slot;
    }

    @Override
    public void onAdLoaded() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            // This only clears the controller's fields; the SDK ad object is not released here.
            interstitialAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_fill");

        //回调
        AdListener2 listener = InterstitialAd2.getAdsListener(interstitialAd);
        if (null != listener) {
            listener.onReady();
        }

        //预加载则通知回调，否则立即展示
        if (slot.getPreload()) {
            // Read again after onReady, so a listener cleared during onReady gets no onSlotView.
            AdListener2 preloadListener = InterstitialAd2.getAdsListener(interstitialAd);
            if (null != preloadListener) {
                preloadListener.onSlotView(slot, null);
            }
        } else {
            // Returns null after destroy, in which case nothing is shown; the ad is shown on the
            // activity given at load time.
            InterstitialAd adsAd = InterstitialAd2.getAdsAd(interstitialAd);
            if (adsAd != null) {
                adsAd.show(activity);
            }
        }
    }

    @Override
    public void onAdFailed(int error) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_fail");

        //回调
        AdListener2 listener = InterstitialAd2.getAdsListener(interstitialAd);
        if (null != listener) {
            // The SDK error code is not passed on; onFail always receives null here.
            listener.onFail(null);
        }
    }

    @Override
    public void onAdImpression() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_show");

        //回调
        AdListener2 listener = InterstitialAd2.getAdsListener(interstitialAd);
        if (null != listener) {
            listener.onShowed(false);
        }
    }

    @Override
    public void onAdClicked() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_click");

        //回调
        AdListener2 listener = InterstitialAd2.getAdsListener(interstitialAd);
        if (null != listener) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        // Closing logs no stat event and only calls onDismiss.
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
            return;
        }
        //回调
        AdListener2 listener = InterstitialAd2.getAdsListener(interstitialAd);
        if (null != listener) {
            listener.onDismiss();
        }
    }

    @Override
    public void onAdLeave() {
        // Leave and open events are neither logged nor forwarded; only the activity cleanup runs.
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onAdOpened() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            interstitialAd.destroy();
        }
    }
}
