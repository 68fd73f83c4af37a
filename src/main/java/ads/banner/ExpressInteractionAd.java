/*
 * Loads and shows one express interaction ad from TTAdSdk behind the AdController interface. load
 * stores the slot and listener, sizes the requested view from the slot's width and ratio, and
 * starts an asynchronous request handled by InteractionAdLoadListener. That listener later stores
 * the loaded ad through setAdsAd, and InteractionAdEventListener reacts to its render and show
 * callbacks. show only displays an ad once one has been stored. destroy clears the slot, listener
 * and ad, and both listeners call it when the activity is destroyed or finishing.
 */
package ads.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.config.AdPlatform2;
import ads.device.ScreenUtils2;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

import kotlin.text.StringsKt;

import java.util.List;

public final class ExpressInteractionAd implements AdController {
    private @org.jetbrains.annotations.Nullable SlotConfig adsSlot;
    /**
     * Fixed for the life of the instance; only read through getRequestId.
     */
    private final @org.jetbrains.annotations.NotNull String requestId = PlatKeyHelper.INSTANCE.randomCode();
    /**
     * Stays null until onNativeExpressAdLoad stores the first loaded ad, and destroy sets it back
     * to null.
     */
    private @org.jetbrains.annotations.Nullable TTNativeExpressAd adsAd;
    private @org.jetbrains.annotations.Nullable AdListener2 adsListener;

    @Override
    public @org.jetbrains.annotations.Nullable SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public boolean isReady() {
        // Readiness comes only from the slot's preload flag, not from whether an ad has arrived;
        // after destroy the slot is null, so this gives false.
        return adsSlot != null && adsSlot.getPreload();
    }

    @Override
    public void show(@org.jetbrains.annotations.NotNull Activity activity, @org.jetbrains.annotations.Nullable ViewGroup group) {
        try {
            // A destroyed or finishing activity releases the ad instead of showing it.
            if (activity.isDestroyed() || activity.isFinishing()) {
                destroy();
            } else {
                // Showing is posted to the UI thread and does nothing if no ad has been stored
                // yet.
                activity.runOnUiThread(() -> showInteractionAd(activity));
            }
        } catch (Exception e) {
            // Failures are reported to CrashReport and not rethrown, so callers get no signal.
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
        if (adsAd != null) {
            // The SDK ad is destroyed before the reference is dropped, so it is released and not
            // just forgotten.
            adsAd.destroy();
        }
        adsAd = null;
    }

    @Override
    public void setListener(@org.jetbrains.annotations.NotNull AdListener2 listener) {
        adsListener = listener;
    }

    /**
     * Load failures are reported through CrashReport and to the listener as onFail(null); adsSlot
     * and listener may already be stored when that happens, and onStart is then never called.
     */
    public final void load(@org.jetbrains.annotations.NotNull Activity activity, @org.jetbrains.annotations.NotNull SlotConfig adsSlot, @org.jetbrains.annotations.NotNull AdListener2 listener, @org.jetbrains.annotations.Nullable TextView skipView) {
        try {
            this.adsSlot = adsSlot;
            adsListener = listener;
            InteractionAdEventListener adEventListener = new InteractionAdEventListener(activity, this, adsSlot, skipView, listener);
            InteractionAdLoadListener adLoadListener = new InteractionAdLoadListener(activity, this, adEventListener, listener);
            // These defaults are used when the slot has no ratio or it does not split into exactly
            // two parts, giving a 300 by 450 request.
            int adsSize = 450;
            int adsWidth = 300;
            String ratio = adsSlot.getRatio();
            List<String> ratioList = ratio == null ? null : StringsKt.split(ratio, new String[]{":"}, false, 0);
            // height follows the slot's "width:height" ratio
            if (ratioList != null && ratioList.size() == 2) {
                // A width of 50 or less is ignored and 300 is kept, e.g. width 40 with ratio "1:1"
                // requests 300 by 300.
                if (adsSlot.getWidth() > 50) {
                    adsWidth = adsSlot.getWidth();
                }
                // Division is done in float before truncating, e.g. width 600 with parts "16" and
                // "9" gives 600 / 16 * 9 = 337.5, stored as 337. A non-numeric part throws and
                // fails the load.
                adsSize = (int) ((float) adsWidth / Integer.parseInt(ratioList.get(0)) * Integer.parseInt(ratioList.get(1)));
            }
            // Both sizes go through px2dp before the request, and only one ad is asked for.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(this.adsSlot.getSlotId()).setSupportDeepLink(true).setDownloadType(1).setExpressViewAcceptedSize(ScreenUtils2.INSTANCE.px2dp(adsWidth), ScreenUtils2.INSTANCE.px2dp(adsSize)).setAdCount(1).build();
            // The request is asynchronous; its result arrives later through adLoadListener.
            TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, adLoadListener);
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_request");
            AdListener2 adsListener = this.adsListener;
            if (adsListener != null) {
                // onStart fires as soon as the request is issued, before any result is known.
                adsListener.onStart();
            }
            // For preload slots onLoaded also fires at once, before the SDK has returned an ad.
            if (adsSlot.getPreload()) {
                AdListener2 preloadListener = this.adsListener;
                if (preloadListener != null) {
                    preloadListener.onLoaded();
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            if (adsListener != null) {
                adsListener.onFail(null);
            }
        }
    }

    private void showInteractionAd(Activity activity) {
        // Nothing is shown until the load listener has stored an ad.
        if (adsAd == null) {
            return;
        }
        adsAd.showInteractionExpressAd(activity);
    }

    // accessors used by the load and interaction listeners
    public static final TTNativeExpressAd getAdsAd(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adsAd;
    }

    public static final AdListener2 getAdsListener(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adsListener;
    }

    public static final String getRequestId(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.requestId;
    }

    public static final void setAdsAd(ExpressInteractionAd expressInteractionAd, TTNativeExpressAd adsAd) {
        expressInteractionAd.adsAd = adsAd;
    }
}
