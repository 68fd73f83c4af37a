/*
 * Loads a Kuaishou splash ad and, once it arrives, places the view it builds into the caller's
 * container. The showing flag is kept by the view's interaction callbacks, so isAdShowing reflects
 * what the SDK reports. Load results log fill or fail through PlatKeyHelper, and only after a fill
 * is the view created and its callbacks wired up. Every listener call reads the field afresh, so
 * after destroy or setListener later callbacks follow the current value.
 */
package app.ads.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.KsAdManager;
import ads.splash.PlatKeyHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kuaishou splash ad: the network's view, with its own skip button, in the container.
 */
public final class SplashAdController implements AdController {
    @Nullable
    private SlotConfig adSlot;
    @Nullable
    private AdListener2 adListener;
    /**
     * True from onAdShowStart until onSkippedAd; a load failure never changes it.
     */
    private boolean showing;

    @Override
    @Nullable
    public SlotConfig getSlotConfig() {
        return adSlot;
    }

    @Override
    public boolean isAdShowing() {
        return showing;
    }

    @Override
    public void setListener(@NotNull AdListener2 listener) {
        adListener = listener;
    }

    /**
     * Drops slot and listener; the view stays where it is.
     */
    @Override
    public void destroy() {
        adSlot = null;
        adListener = null;
    }

    /**
     * logoView is accepted but not read. The app skip view is hidden because the ad's own view
     * handles skipping.
     */
    public final void load(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener,
                           @Nullable ViewGroup container, @Nullable TextView skipView, @Nullable View logoView) {
        try {
            adSlot = slot;
            adListener = listener;
            if (skipView != null) {
                skipView.setVisibility(View.GONE);
            }
            // The slot id must parse as a long. A parse failure is caught below and only reported.
            // No ad count is set here, unlike the interstitial path.
            KsScene scene = new KsScene.Builder(Long.parseLong(slot.getSlotId())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fail");
                    if (adListener != null) {
                        // The SDK code is mapped by KsAdManager.retryPlatform before it reaches
                        // onFail.
                        adListener.onFail(KsAdManager.retryPlatform(code));
                    }
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                    // onReady fires before the view exists, so a listener that reacts to it runs
                    // before the ad is in the container.
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fill");
                    if (adListener != null) {
                        adListener.onReady();
                    }
                    // Building the view is what wires click, show and dismissal, so none of those
                    // events can fire without a successful load.
                    View view = ad.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_click");
                            if (adListener != null) {
                                adListener.onClick();
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            showing = true;
                            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_show");
                            if (adListener != null) {
                                adListener.onShowed(false);
                            }
                        }

                        @Override
                        public void onAdShowEnd() {
                            // A natural end and a skip take the same path: showing is cleared and
                            // onDismiss is called.
                            onSkippedAd();
                        }

                        @Override
                        public void onSkippedAd() {
                            showing = false;
                            if (adListener != null) {
                                adListener.onDismiss();
                            }
                        }
                    });
                    // With a null container the view is built but never attached.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(view);
                    }
                }
            });
            // Logged after loadSplashScreenAd returns, and followed by onStart.
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_request");
            if (adListener != null) {
                adListener.onStart();
            }
        } catch (Exception e) {
            // Setup exceptions are reported and swallowed without an onFail.
            CrashReport.postCatchedException(e);
        }
    }
}
