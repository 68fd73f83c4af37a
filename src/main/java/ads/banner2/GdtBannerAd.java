/*
 * Loads one UnifiedBannerView into an optional container and reports its lifecycle to an
 * AdListener2. load stores the slot and listener before it builds GdtBannerListener with this
 * instance. The SDK callbacks then read the listener through getAdsListener, so clearing it in
 * destroy silences every later forward, and setListener can swap the receiver in between.
 */
package ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

/**
 * Holds the slot, listener and view for one UnifiedBannerView load; destroy clears them and
 * destroys and detaches the view, so later callbacks forward nothing.
 */
public final class GdtBannerAd implements AdController {
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private UnifiedBannerView bannerView;

    /**
     * Package-private so GdtBannerListener can look the listener up on each callback; it is null
     * before load and after destroy.
     */
    AdListener2 getAdsListener() {
        return adsListener;
    }

    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
        if (bannerView != null) {
            // A view that was never added has no parent and skips removal; an attached view is
            // detached before the SDK destroy, so the container does not keep it.
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.destroy();
        }
        bannerView = null;
    }

    @Override
    public void setListener(AdListener2 adsListener) {
        this.adsListener = adsListener;
    }

    public final void load(Activity activity, SlotConfig slot, AdListener2 adsListener, ViewGroup viewGroup) {
        try {
            this.adsSlot = slot;
            this.adsListener = adsListener;
            GdtBannerListener bannerListener = new GdtBannerListener(
                    activity,
                    this
            );
            int adWidth = slot.getWidth();
            // The height keeps a 6.4:1 ratio to the slot width: a width of 640 gives 100.0, cast
            // to 100 px in the layout params.
            float adHeight = adWidth / 6.40f;
            UnifiedBannerView bv = new UnifiedBannerView(activity, slot.getSlotId(), bannerListener);
            this.bannerView = bv;
            if (slot.getInterval() >= 0) {
                // Integer division truncates milliseconds, so 45000 gives 45 (applied), 10000
                // gives 10 (skipped), and anything below 1000 gives 0 (applied); a negative
                // interval skips refresh setup.
                int seconds = slot.getInterval() / 1000;
                // Refresh interval in seconds: only 0 or a value from 30 to 120 is applied
                if ((seconds == 0) || (30 <= seconds && seconds <= 120)) {
                    bv.setRefresh(seconds);
                }
            }
            if (viewGroup != null) {
                viewGroup.addView(bv, new ViewGroup.LayoutParams(adWidth, (int) adHeight));
            }
            bv.loadAD();
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_request");
            if (this.adsListener != null) {
                this.adsListener.onStart();
            }
            // With preload set, onLoaded fires right after the request without waiting for
            // onADReceive.
            if (slot.getPreload()) {
                if (this.adsListener != null) {
                    this.adsListener.onLoaded();
                }
            }
        } catch (Exception e) {
            // Setup errors are reported and passed on as onFail(null); slot and listener may already
            // be stored.
            CrashReport.postCatchedException(e);
            if (this.adsListener != null) {
                this.adsListener.onFail(null);
            }
        }
    }
}
