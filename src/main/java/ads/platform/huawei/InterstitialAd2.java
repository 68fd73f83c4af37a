/*
 * Wraps an HMS InterstitialAd as an AdController. loadInterstitial creates the ad, attaches an
 * InterstitialAdListener, starts loading, logs a request event and calls onStart, plus onLoaded
 * for preload slots. For non-preload slots the listener shows the ad as soon as it loads; preload
 * slots wait for a later show call, which displays it on the UI thread. destroy only clears the
 * fields, making later show calls and listener callbacks do nothing.
 */
package ads.platform.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

@SuppressWarnings("unused")
public final class InterstitialAd2 implements AdController {

    /**
     * Fixed when the controller is built and read only through the static getRequestId.
     */
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private InterstitialAd adsAd;

    @Override
    public SlotConfig getSlotConfig() {
        return this.adsSlot;
    }

    @Override
    public void show(@NonNull Activity activity, @Nullable ViewGroup container) {
        try {
            if (activity.isDestroyed() || activity.isFinishing()) {
                destroy();
                return;
            }

            // showAd runs later on the UI thread and reads adsAd at that time, so a destroy in
            // between leaves nothing to show.
            activity.runOnUiThread(() -> showAd(this, activity));
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Static so it reads the field only when the posted task runs.
     */
    private static void showAd(InterstitialAd2 interstitialAd, Activity activity) {
        InterstitialAd adsAd = interstitialAd.adsAd;
        if (adsAd != null) {
            adsAd.show(activity);
        }
    }

    @Override
    public void destroy() {
        // No SDK call is made; clearing adsAd makes getAdsAd return null, so the listener cannot
        // show the ad afterwards.
        adsSlot = null;
        adsListener = null;
        adsAd = null;
    }

    @Override
    public void setListener(@NonNull AdListener2 adsListener) {
        this.adsListener = adsListener;
    }

    public void loadInterstitial(@NonNull Activity activity, @NonNull SlotConfig slot, @NonNull AdListener2 adListener) {
        try {
            //config
            this.adsSlot = slot;
            this.adsListener = adListener;
            // The listener gets the slot so its preload flag decides between notifying and showing
            // at once after load.
            InterstitialAdListener interstitialListener = new InterstitialAdListener(activity, this, slot);
            AdParam adsParam = new AdParam.Builder().build();

            //build
            InterstitialAd adsAd = new InterstitialAd(activity);
            this.adsAd = adsAd;
            this.adsAd.setAdId(slot.getSlotId());
            this.adsAd.setAdListener(interstitialListener);

            //触发加载
            this.adsAd.loadAd(adsParam);

            //统计事件
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_request");

            //回调
            if (this.adsListener != null) {
                this.adsListener.onStart();
            }
            // For preload slots onLoaded fires at request time, before any fill; onReady comes
            // later from the listener.
            if (slot.getPreload()) {
                if (this.adsListener != null) {
                    this.adsListener.onLoaded();
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failing step stay set.
            CrashReport.postCatchedException(e);
        }
    }

    public static AdListener2 getAdsListener(InterstitialAd2 interstitialExtend) {
        return interstitialExtend.adsListener;
    }

    /**
     * Used by InterstitialAdListener to show the ad directly for non-preload slots.
     */
    public static InterstitialAd getAdsAd(InterstitialAd2 interstitialExtend) {
        return interstitialExtend.adsAd;
    }

    public static String getRequestId(InterstitialAd2 interstitialExtend) {
        return interstitialExtend.requestId;
    }
}
