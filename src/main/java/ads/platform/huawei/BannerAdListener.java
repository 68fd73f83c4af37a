/*
 * Forwards HMS banner SDK events to the current AdListener2 of a BannerAd and logs most of them
 * through PlatKeyHelper. Each callback first checks the hosting activity; if it is destroyed or
 * finishing, the controller is destroyed and nothing is forwarded. The listener is fetched anew
 * through BannerAd.getAdsListener on every event, so after destroy it is null and the null checks
 * skip the callback.
 */
package ads.platform.huawei;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.splash.PlatKeyHelper;

final class BannerAdListener extends AdListener {

    private final Activity activity;
    private final BannerAd bannerAd;

    BannerAdListener(Activity activity, BannerAd controller) {
        super();
        this.activity = activity;
        this.bannerAd = controller;
    }

    @Override
    public void onAdLoaded() {
        // Destroying here also removes the view from its container, so a closed screen gets no
        // further events.
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_fill");

        //回调
        AdListener2 listener = BannerAd.getAdsListener(bannerAd);
        // Null after destroy or before any listener is set.
        if (null != listener) {
            listener.onReady();
        }
    }

    @Override
    public void onAdFailed(int error) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_fail");

        //回调
        AdListener2 listener = BannerAd.getAdsListener(bannerAd);
        if (null != listener) {
            // The SDK error code is not passed on; onFail always receives null here.
            listener.onFail(null);
        }
    }

    @Override
    public void onAdImpression() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_show");

        //回调
        AdListener2 listener = BannerAd.getAdsListener(bannerAd);
        if (null != listener) {
            listener.onShowed(false);
        }
    }

    @Override
    public void onAdClicked() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
            return;
        }

        //统计事件
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_click");

        //回调
        AdListener2 listener = BannerAd.getAdsListener(bannerAd);
        if (null != listener) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        // Unlike the other forwarded events, closing logs no stat event and only calls onDismiss.
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
            return;
        }
        //回调
        AdListener2 listener = BannerAd.getAdsListener(bannerAd);
        if (null != listener) {
            listener.onDismiss();
        }
    }

    @Override
    public void onAdLeave() {
        // Leave and open events are neither logged nor forwarded; only the activity cleanup runs.
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onAdOpened() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            bannerAd.destroy();
        }
    }
}
