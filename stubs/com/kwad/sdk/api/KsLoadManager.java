/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Every load answers no ad (40003) through the listener's onError; after KsAdSDK.setTestFill(true) a feed load gets one ad on the main looper's next turn. */
public final class KsLoadManager {
    static final int NO_AD = 40003;

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!KsAdSDK.fills()) {
            // Called before the load returns, here and below; the real SDK answers after its
            // request.
            listener.onError(NO_AD, "no ad");
            return;
        }
        // Always one ad; the real SDK returns up to the scene's adNum.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(List.of(new TestFeedAd())));
    }

    /** A plain text view that reports its show once it is attached to a window. */
    private static final class TestFeedAd implements KsFeedAd {
        private KsFeedAd.AdInteractionListener listener;

        /**
         * Ignored; the real ad switches its sound.
         */
        @Override public void setVideoSoundEnable(boolean enable) {
        }

        @Override public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override public View getFeedView(Context context) {
            TextView view = new TextView(context);
            view.setText("广告");
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }
}
