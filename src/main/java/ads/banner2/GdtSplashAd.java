/*
 * Runs one GDT splash: load stores the slot and listener, sets the logo image, builds a SplashAD
 * with a callback object, logs the request, calls onStart, and lets the SDK fetch and show in the
 * container in one step. The callbacks log c_ads_%s_* keys, forward to adsListener as read at call
 * time, and keep showing in step with the splash being on screen.
 */
package ads.banner2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.GdtAdProvider;
import ads.splash.PlatKeyHelper;

/**
 * GDT splash ad, fetched and shown in the container; destroy clears slot and listener, so later
 * callbacks forward nothing.
 */
public final class GdtSplashAd implements AdController {
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private boolean showing;

    public GdtSplashAd() {
    }

    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public boolean isAdShowing() {
        return showing;
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        adsListener = listener;
    }

    public final void load(Activity activity, SlotConfig slot, AdListener2 listener, ViewGroup container, View logoLayout, Integer logoRes) {
        try {
            adsSlot = slot;
            adsListener = listener;
            // Only an ImageView with a non-null resource gets the logo; any other view, or a null
            // logoRes, is left as it is.
            if (logoLayout instanceof ImageView && logoRes != null) {
                ((ImageView) logoLayout).setImageResource(logoRes);
            }
            SplashAD splashAD = new SplashAD(activity, slot.getSlotId(), new SplashADListener() {
                @Override
                public void onNoAD(AdError error) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fail");
                    if (adsListener != null) {
                        adsListener.onFail(GdtAdProvider.retryPlatform(error));
                    }
                }

                @Override
                public void onADPresent() {
                    // showing is set before the listener runs, so isAdShowing is already true
                    // inside onShowed.
                    showing = true;
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_show");
                    if (adsListener != null) {
                        // The SDK reports fill and display in this one callback, so onReady and
                        // onShowed are sent back to back.
                        adsListener.onReady();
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
                public void onADDismissed() {
                    // showing is cleared before onDismiss, so a listener that checks isAdShowing
                    // sees false.
                    showing = false;
                    if (adsListener != null) {
                        adsListener.onDismiss();
                    }
                }
            }, 3000);
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
            // Fetching and showing are one call, so this controller keeps no SplashAD reference
            // and needs no show of its own.
            splashAD.fetchAndShowIn(container);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
