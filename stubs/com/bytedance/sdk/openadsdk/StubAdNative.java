/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each load with no fill (20001) at once, or after TTAdSdk.setTestFill(true) with a plain view or
 * a verified reward on the main looper's next turn, as a network answer comes in later.
 */
final class StubAdNative implements TTAdNative {
    static final int NO_AD = 20001;
    private final Activity activity;

    StubAdNative(Activity activity) {
        this.activity = activity;
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The ad's plain view; it reports the show once it is on screen. */
    static TextView adView(Activity activity, Runnable onShow) {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        // onError runs inside the load call, before it returns, while the real SDK answers after
        // its network request.
        if (!TTAdSdk.fill) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(new ExpressAd());
        later(() -> listener.onNativeExpressAdLoad(ads));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!TTAdSdk.fill) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        RewardAd ad = new RewardAd();
        later(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!TTAdSdk.fill) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        later(() -> listener.onSplashAdLoad(new SplashAd()));
    }

    private final class ExpressAd implements TTNativeExpressAd {
        private ExpressAdInteractionListener listener;
        private TextView view;

        @Override public void setSlideIntervalTime(int interval) {}
        @Override public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
        @Override public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }
        @Override public int getInteractionType() { return 2; }
        @Override public void setDownloadListener(TTAppDownloadListener l) {}

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            // The callback is dropped, so no dislike choice ever arrives, unlike the real dialog.
            return callback -> { };
        }

        @Override
        public void render() {
            view = adView(activity, () -> listener.onAdShow(view, 2));
            view.setOnClickListener(v -> listener.onAdClicked(v, 2));
            listener.onRenderSuccess(view, 0, 0);
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (view != null) activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        }

        @Override public void destroy() {}
    }

    /** A video that plays to its end at once and earns its reward. */
    private final class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
            listener = l;
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, null);
            listener.onAdClose();
        }
    }

    private final class SplashAd implements TTSplashAd {
        private AdInteractionListener listener;
        private ISplashClickEyeListener clickEye;
        private boolean sdkCountdown = true;
        private TextView view;

        @Override
        public View getSplashView() {
            if (view == null) {
                view = adView(activity, () -> {
                    listener.onAdShow(view, 2);
                    if (sdkCountdown) view.postDelayed(() -> listener.onAdTimeOver(), 5000);
                });
                view.setOnClickListener(v -> listener.onAdClicked(v, 2));
            }
            return view;
        }

        @Override public int getInteractionType() { return 2; }
        @Override public void setSplashInteractionListener(AdInteractionListener l) { listener = l; }
        @Override public void setNotAllowSdkCountdown() { sdkCountdown = false; }
        @Override public void setDownloadListener(TTAppDownloadListener l) {}
        @Override public void setSplashClickEyeListener(ISplashClickEyeListener l) { clickEye = l; }

        @Override
        public void startClickEye() {
            if (clickEye != null) clickEye.onSplashClickEyeAnimationStart();
        }
    }
}
