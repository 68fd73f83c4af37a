/*
 * Handles the asynchronous result of loadInteractionExpressAd. On success it keeps the first ad,
 * stores it on ExpressInteractionAd, signals onReady, attaches the event listener (and a download
 * listener for interaction type 4), then calls render. The outcome of render arrives later at
 * InteractionAdEventListener. A finishing activity or an empty result goes through onError.
 */
package ads.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.manager.CsjAdProvider;
import ads.splash.PlatKeyHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import java.util.List;

public final class InteractionAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;

    public final ExpressInteractionAd expressInteractionAd;

    public final InteractionAdEventListener interactionAdEventListener;

    public final AdListener2 adListener2;

    public InteractionAdLoadListener(Activity activity, ExpressInteractionAd expressInteractionAd, InteractionAdEventListener interactionAdEventListener, AdListener2 adListener2) {
        this.activity = activity;
        this.expressInteractionAd = expressInteractionAd;
        this.interactionAdEventListener = interactionAdEventListener;
        this.adListener2 = adListener2;
    }

    @Override
    public void onError(int code, @org.jetbrains.annotations.Nullable String message) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fail");
            // Only codes in this list make onFail receive Csj; any other code gives null, e.g.
            // 40024 gives Csj and 99999 gives null.
            boolean needRequestAgain = ArraysKt.contains(new Integer[]{-8, 40024, 40026, 40042, 20001}, code);
            AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
            if (adsListener != null) {
                adsListener.onFail(needRequestAgain ? AdPlatform2.Csj : null);
            }
        } else {
            // When the activity is gone, the ad is released and no fail event is sent.
            expressInteractionAd.destroy();
        }
    }

    @Override
    public void onNativeExpressAdLoad(@org.jetbrains.annotations.Nullable List<TTNativeExpressAd> data) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            // onError sees the same finishing activity and destroys the ad, so no fail event
            // reaches the listener on this path.
            onError(99999, "Activity is finishing");
            return;
        }
        // Only the first ad is used. A null or empty list goes to onError with 99999, which is not
        // in the list, so onFail receives null.
        TTNativeExpressAd loadedAd = data == null ? null : CollectionsKt.firstOrNull(data);
        if (loadedAd == null) {
            onError(99999, "TTNativeExpressAd equal NULL");
            return;
        }
        // The ad is stored before onReady so that a show triggered by the listener can find it.
        ExpressInteractionAd.setAdsAd(expressInteractionAd, loadedAd);
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fill");
        AdListener2 adsListener = ExpressInteractionAd.getAdsListener(expressInteractionAd);
        if (adsListener != null) {
            adsListener.onReady();
        }
        TTNativeExpressAd adsAd = ExpressInteractionAd.getAdsAd(expressInteractionAd);
        if (adsAd != null) {
            // The event listener is attached before render so that the render callbacks reach it.
            adsAd.setExpressInteractionListener(interactionAdEventListener);
        }
        TTNativeExpressAd typeAd = ExpressInteractionAd.getAdsAd(expressInteractionAd);
        // download-type interaction gets a download listener
        if (typeAd != null && typeAd.getInteractionType() == 4) {
            TTNativeExpressAd adsAd2 = ExpressInteractionAd.getAdsAd(expressInteractionAd);
            if (adsAd2 != null) {
                // The download listener gets the listener captured at load, not the one currently
                // stored on the ad.
                adsAd2.setDownloadListener(CsjAdProvider.Companion.getInstance().createDownloadListener(activity, adListener2));
            }
        }
        TTNativeExpressAd adsAd3 = ExpressInteractionAd.getAdsAd(expressInteractionAd);
        if (adsAd3 != null) {
            // Render comes last, after all listeners are attached; its success or failure is
            // delivered to InteractionAdEventListener.
            adsAd3.render();
        }
    }
}
