/*
 * Receives click, dismiss, show and render callbacks for the loaded ad and passes them on to the
 * listener currently held by ExpressInteractionAd. Every callback first checks the activity; if it
 * is destroyed or finishing, the ad is destroyed and nothing is forwarded. Because the listener is
 * read through getAdsListener, events after destroy find it null and are dropped. A successful
 * render either hands the slot to the listener for a later show (preload slots) or displays the ad
 * at once.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.CsjAdProvider;
import ads.manager.AdManager;
import ads.splash.PlatKeyHelper;

public final class InteractionAdEventListener implements TTNativeExpressAd.AdInteractionListener {

    public final Activity activity;

    public final ExpressInteractionAd expressInteractionAd;

    public final SlotConfig slotConfig;

    public final TextView textView;

    /**
     * Captured at load and used only for the countdown ticker; the other callbacks use the
     * listener stored on the ad, which destroy clears.
     */
    public final AdListener2 adListener2;

    public InteractionAdEventListener(Activity activity, ExpressInteractionAd expressInteractionAd, SlotConfig slotConfig, TextView textView, AdListener2 adListener2) {
        this.activity = activity;
        this.expressInteractionAd = expressInteractionAd;
        this.slotConfig = slotConfig;
        this.textView = textView;
        this.adListener2 = adListener2;
    }

    @Override
    public void onAdClicked(@org.jetbrains.annotations.Nullable View view, int type) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            expressInteractionAd.destroy();
            return;
        }
        // The click event is recorded under its key pattern before the listener is told.
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_click");
        AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
        if (adsListener != null) {
            adsListener.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            expressInteractionAd.destroy();
            return;
        }
        AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
        if (adsListener != null) {
            adsListener.onDismiss();
        }
    }

    @Override
    public void onAdShow(@org.jetbrains.annotations.Nullable View view, int type) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // A duration of -1 turns the ticker off. The ticker uses the TextView and listener
            // captured at load, and the TextView may be null.
            if (slotConfig.getDuration() != -1) {
                CsjAdProvider.Companion.getInstance().showTicker(textView, slotConfig.getDuration(), adListener2, null);
            }
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_show");
            AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
            if (adsListener != null) {
                // onShowed is passed false on this path.
                adsListener.onShowed(false);
            }
        } else {
            expressInteractionAd.destroy();
        }
    }

    @Override
    public void onRenderFail(@org.jetbrains.annotations.Nullable View view, @org.jetbrains.annotations.Nullable String msg, int type) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            expressInteractionAd.destroy();
            return;
        }
        AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
        if (adsListener != null) {
            // A render failure reports the Csj platform to onFail, while a load exception in
            // ExpressInteractionAd reports null.
            adsListener.onFail(AdPlatform2.Csj);
        }
    }

    @Override
    public void onRenderSuccess(@org.jetbrains.annotations.Nullable View view, float width, float height) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            expressInteractionAd.destroy();
            return;
        }
        // A preload slot renders without being displayed: the listener receives the slot through
        // onSlotView with a null view and decides when to call show.
        if (slotConfig.getPreload()) {
            AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
            if (adsListener != null) {
                adsListener.onSlotView(slotConfig, null);
            }
        } else {
            // A non-preload slot is shown as soon as rendering succeeds, on the activity given at
            // load.
            TTNativeExpressAd adsAd = ExpressInteractionAd.getAdsAd(expressInteractionAd);
            if (adsAd != null) {
                adsAd.showInteractionExpressAd(activity);
            }
        }
    }
}
