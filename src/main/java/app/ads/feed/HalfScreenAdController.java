/*
 * Requests one Kuaishou interstitial or full-screen video and shows it as soon as it arrives. The
 * public load takes the interstitial path, and the package-private overload chooses the path by
 * its flag. Both paths share one interaction listener, and load results go through fail and
 * filled. Every step logs an event key through PlatKeyHelper before calling the listener, and the
 * listener is read from the field each time, so after destroy the callbacks only log.
 */
package app.ads.feed;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.KsAdManager;
import ads.splash.PlatKeyHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kuaishou interstitial (half screen), or with fullScreen the full-screen video; shown as soon as
 * it is loaded.
 */
public class HalfScreenAdController implements AdController {
    /**
     * Neither field is touched by the SDK callbacks, which only read adListener.
     */
    @Nullable
    private SlotConfig adSlot;
    @Nullable
    private AdListener2 adListener;

    @Override
    @Nullable
    public SlotConfig getSlotConfig() {
        return adSlot;
    }

    @Override
    public void setListener(@NotNull AdListener2 listener) {
        adListener = listener;
    }

    /**
     * No SDK object is kept, so only slot and listener are dropped.
     */
    @Override
    public void destroy() {
        adSlot = null;
        adListener = null;
    }

    /**
     * Subclasses override this method to change the mode, as FullScreenAdController does.
     */
    public void load(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener) {
        load(activity, slot, listener, false);
    }

    /**
     * Stores slot and listener before any SDK call, so callbacks that fire during loading already
     * see them.
     */
    final void load(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener, boolean fullScreen) {
        try {
            adSlot = slot;
            adListener = listener;
            // Built once and handed to whichever ad loads. It never calls onReady, because filled
            // does that before the ad is shown.
            KsInterstitialAd.AdInteractionListener interaction = new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_click");
                    if (adListener != null) {
                        adListener.onClick();
                    }
                }

                @Override
                public void onAdShow() {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_show");
                    if (adListener != null) {
                        // Always passes false; this controller has no skip view of its own.
                        adListener.onShowed(false);
                    }
                }

                @Override
                public void onAdClosed() {
                    // Closing logs no event key, unlike click and show.
                    if (adListener != null) {
                        adListener.onDismiss();
                    }
                }
            };
            // The slot id must be a decimal long, so "123" becomes 123L. A value such as "abc"
            // throws NumberFormatException, which the catch below only reports. adNum(1) asks for
            // a single ad.
            KsScene scene = new KsScene.Builder(Long.parseLong(slot.getSlotId())).adNum(1).build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (fullScreen) {
                loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        fail(activity, code);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                        // A null or empty list is treated as an error, and the fixed code 99999
                        // stands in for an SDK code.
                        if (ads == null || ads.isEmpty()) {
                            fail(activity, 99999);
                            return;
                        }
                        // filled runs before showing, so onReady comes before the interaction
                        // listener's onShowed.
                        filled(activity);
                        // Only the first ad is used; any others in the list are ignored.
                        ads.get(0).setAdInteractionListener(interaction);
                        ads.get(0).showFullScreenVideoAd(activity);
                    }
                });
            } else {
                loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        fail(activity, code);
                    }

                    @Override
                    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            fail(activity, 99999);
                            return;
                        }
                        filled(activity);
                        ads.get(0).setAdInteractionListener(interaction);
                        ads.get(0).showInterstitialAd(activity);
                    }
                });
            }
            // Logged after the load call is issued, so with a synchronous callback the fill or
            // fail event could come first.
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_request");
            if (adListener != null) {
                adListener.onStart();
            }
        } catch (Exception e) {
            // Exceptions from setup, including a slot id that cannot be parsed, are reported and
            // swallowed, and the listener gets no onFail.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Passes onFail whatever KsAdManager.retryPlatform returns for the code, including 99999 for
     * an empty result.
     */
    private void fail(Activity activity, int code) {
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fail");
        if (adListener != null) {
            adListener.onFail(KsAdManager.retryPlatform(code));
        }
    }

    /**
     * Logs the fill key and signals onReady; showing is left to the caller in load.
     */
    private void filled(Activity activity) {
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fill");
        if (adListener != null) {
            adListener.onReady();
        }
    }
}
