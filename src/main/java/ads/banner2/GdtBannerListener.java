/*
 * Adapts UnifiedBannerView callbacks to the owning GdtBannerAd's current AdListener2 and records
 * fill, show, click and fail events through PlatKeyHelper. Each callback first checks the hosting
 * activity; if it is destroyed or finishing, the banner is torn down and nothing is reported.
 * Otherwise the listener is fetched from the banner on every call, so one cleared by destroy or
 * replaced by setListener takes effect immediately.
 */
package ads.banner2;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.splash.PlatKeyHelper;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class GdtBannerListener implements UnifiedBannerADListener {
    public final Activity activity;
    public final GdtBannerAd banner;

    public GdtBannerListener(Activity activity, GdtBannerAd gdtBanner) {
        this.activity = activity;
        this.banner = gdtBanner;
    }

    @Override
    public void onADReceive() {
        // Tearing the banner down here also nulls its listener, so any callbacks that follow
        // forward nothing.
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fill");
        AdListener2 adsListener = banner.getAdsListener();
        if (adsListener != null) {
            adsListener.onReady();
        }
    }

    @Override
    public void onADExposure() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_show");
        AdListener2 adsListener = banner.getAdsListener();
        if (adsListener != null) {
            adsListener.onShowed(false);
        }
    }

    @Override
    public void onADClosed() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
        // Close records no PlatKeyHelper event and only forwards onDismiss.
        AdListener2 adsListener = banner.getAdsListener();
        if (adsListener != null) {
            adsListener.onDismiss();
        }
    }

    @Override
    public void onADClicked() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_click");
        AdListener2 adsListener = banner.getAdsListener();
        if (adsListener != null) {
            adsListener.onClick();
        }
    }

    @Override
    public void onADLeftApplication() {
        // Leaving the app and opening or closing an overlay only run the activity check and
        // forward nothing to the listener.
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
    }

    @Override
    public void onADOpenOverlay() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
    }

    @Override
    public void onADCloseOverlay() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            banner.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fail");
        String errorMsg = adError.getErrorMsg();
        // Matching error messages or codes hand the platform to the listener, others pass null
        boolean cannotFill =
                StringsKt.contains(errorMsg, "112001", false)
                        || StringsKt.contains(errorMsg, "102006", false);
        // The int error code is boxed and compared by equals against the Integer entries of the
        // array.
        cannotFill |=
                ArraysKt.contains(
                        new Integer[] {5013, 5018, 5019},
                        adError.getErrorCode());
        AdListener2 adsListener = banner.getAdsListener();
        if (adsListener != null) {
            adsListener.onFail(cannotFill ? AdPlatform2.Gdt : null);
        }
    }
}
