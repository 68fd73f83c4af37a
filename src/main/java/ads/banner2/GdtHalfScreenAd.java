/*
 * Drives one GDT UnifiedInterstitialAD: load stores the slot and listener, builds the ad with a
 * callback object, logs the request, calls onStart and then starts a plain or full-screen load.
 * Each SDK callback logs a c_ads_%s_* key through PlatKeyHelper and forwards to adsListener, which
 * is read at call time, so setListener redirects the events and destroy silences them. The ad is
 * shown as soon as it is received, so AdController.show is never needed.
 */
package ads.banner2;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.GdtAdProvider;
import ads.splash.PlatKeyHelper;

/** GDT interstitial (half screen), or with fullScreen the full-screen video; shown as soon as it is received. */
public class GdtHalfScreenAd implements AdController {
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private UnifiedInterstitialAD ad;

    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
        if (ad != null) {
            // The SDK object gets its own destroy call before the reference is dropped.
            ad.destroy();
        }
        ad = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        adsListener = listener;
    }

    public void load(Activity activity, SlotConfig slot, AdListener2 listener) {
        load(activity, slot, listener, false);
    }

    /**
     * This method is package-private, so only subclasses in this package, such as GdtFullScreenAd,
     * can pick full screen. The same flag chooses both the load call below and the show call
     * inside onADReceive, so the two always match.
     */
    final void load(Activity activity, SlotConfig slot, AdListener2 listener, boolean fullScreen) {
        try {
            adsSlot = slot;
            adsListener = listener;
            ad = new UnifiedInterstitialAD(activity, slot.getSlotId(), new UnifiedInterstitialADListener() {
                @Override
                public void onNoAD(AdError error) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fail");
                    if (adsListener != null) {
                        // retryPlatform turns the SDK error into the platform argument;
                        // AdDispatcher moves on to its next slot when that is non-null and ends
                        // the position when it is null.
                        adsListener.onFail(GdtAdProvider.retryPlatform(error));
                    }
                }

                @Override
                public void onADReceive() {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fill");
                    if (adsListener != null) {
                        adsListener.onReady();
                    }
                    if (fullScreen) {
                        ad.showFullScreenAD(activity);
                    } else {
                        ad.show();
                    }
                }

                @Override
                public void onADExposure() {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_show");
                    if (adsListener != null) {
                        adsListener.onShowed(false);
                    }
                }

                @Override
                public void onADClicked() {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_click");
                    if (adsListener != null) {
                        adsListener.onClick();
                    }
                }

                @Override
                public void onADClosed() {
                    if (adsListener != null) {
                        adsListener.onDismiss();
                    }
                }
            });
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
            if (fullScreen) {
                ad.loadFullScreenAD();
            } else {
                ad.loadAD();
            }
        } catch (Exception e) {
            // Construction or load failures are only reported to Bugly; this block sends no
            // onFail.
            CrashReport.postCatchedException(e);
        }
    }
}
