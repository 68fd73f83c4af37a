/*
 * Loads one banner express ad for a slot configuration, renders it, and puts the rendered view
 * into an optional container, passing lifecycle events to a listener. loadAd stores the slot and
 * listener, builds an interaction listener and a load listener, works out the accepted size from
 * the slot's width and ratio, then sends the request. The load callback keeps the first ad, wires
 * its callbacks and calls render; a successful render adds the view. Callbacks read the listener
 * field when they run, so setListener and destroy change who hears later events. Each stage also
 * reports a key through PlatKeyHelper.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.CsjAdProvider;
import ads.splash.PlatKeyHelper;
import ads.device.ScreenUtils2;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerAd implements AdController {

    /**
     * Set by loadAd and cleared by destroy, so getSlotConfig returns null before a load and after
     * destroy.
     */
    @Nullable
    private SlotConfig slot;

    @Nullable
    private AdListener2 listener;

    /**
     * Set only when a load returns at least one ad; cleared and released by destroy.
     */
    @Nullable
    private TTNativeExpressAd ad;

    @NotNull private final String requestId = PlatKeyHelper.INSTANCE.randomCode();

    @Override
    @Nullable
    public SlotConfig getSlotConfig() {
        return slot;
    }

    @Override
    public void destroy() {
        // The loaded ad is destroyed; any view already added to the container is left as it is.
        slot = null;
        // Later callbacks read this field and skip the listener once it is null, so nothing is
        // reported after destroy.
        listener = null;
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    /**
     * 更改 AdListener2
     *
     * @param listener 回调
     */
    @Override
    public void setListener(@NotNull AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * 加载
     *
     * @param slot      广告配置
     * @param listener  回调
     * @param container 容器
     */
    public final void loadAd(
        @NotNull Activity activity,
        @NotNull SlotConfig slot,
        @NotNull AdListener2 listener,
        @Nullable ViewGroup container
    ) {

        // Any exception is reported to Bugly, and the listener gets onFail(null).
        try {
            this.slot = slot;
            this.listener = listener;

            final TTNativeExpressAd.AdInteractionListener interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdShow(View view, int type) {
                    // When the activity is finishing or destroyed, the controller is torn down
                    // instead of reporting; every SDK callback here opens with this guard.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }

                    // Each stage passes its own key pattern: request, fill, fail, show and click.
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_show");

                    // Because the field is read when the event arrives, a listener passed to
                    // setListener after loading receives this show.
                    AdListener2 listener = BannerAd.this.listener;
                    if (listener != null) {
                        listener.onShowed(false);
                    }
                }

                @Override
                public void onAdClicked(View view, int type) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }

                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_click");

                    AdListener2 listener = BannerAd.this.listener;
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onAdDismiss() {
                    // Apart from the teardown guard, nothing is reported here; listener.onDismiss
                    // fires only when a reason is chosen in the dislike dialog.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }

                    // Without a container the rendered view is never attached, even though onReady
                    // has already fired. removeAllViews keeps just this banner in the container.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(view);
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }

                    AdListener2 listener = BannerAd.this.listener;
                    if (listener != null) {
                        // A render failure passes the platform to onFail, unlike an exception
                        // during loadAd, which passes null.
                        listener.onFail(AdPlatform2.Csj);
                    }
                }
            };

            final TTAdNative.NativeExpressAdListener expressLoadListener = new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }

                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fail");

                    // Only these codes make onFail receive the platform. Any other code passes
                    // null, including 99999, which the load callback below uses for its own
                    // failures.
                    boolean needRequestAgain = ArraysKt.contains(new Integer[]{
                        -8,
                        40024,
                        40026,
                        40042,
                        20001,
                    }, code);

                    AdListener2 listener = BannerAd.this.listener;
                    if (listener != null) {
                        listener.onFail(needRequestAgain ? AdPlatform2.Csj : null);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        // Routing through onError sends this case into onError's own guard, which
                        // calls destroy without reporting.
                        onError(99999, "Activity is finishing");
                        return;
                    }

                    // Only the first ad is used; the request below asks for one with
                    // setAdCount(1).
                    TTNativeExpressAd ad = ads != null ? CollectionsKt.firstOrNull(ads) : null;
                    if (ad == null) {
                        onError(99999, "TTNativeExpressAd equal NULL");
                        return;
                    }

                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fill");
                    // Stored before render so that destroy can release it even if rendering never
                    // finishes.
                    BannerAd.this.ad = ad;

                    AdListener2 adsListener = BannerAd.this.listener;
                    if (adsListener != null) {
                        // onReady fires before rendering; the view only appears once
                        // onRenderSuccess runs.
                        adsListener.onReady();
                    }

                    // Intervals of 100 or less leave the ad's slide interval unset.
                    if (slot.getInterval() > 100) {
                        ad.setSlideIntervalTime(slot.getInterval());
                    }

                    ad.setExpressInteractionListener(interactionListener);

                    // 4: the ad downloads an app
                    if (ad.getInteractionType() == 4) {
                        // Here listener is the loadAd parameter, not the field, so the download
                        // listener keeps the original callback even if setListener replaces it
                        // later.
                        ad.setDownloadListener(CsjAdProvider.Companion.getInstance().createDownloadListener(activity, listener));
                    }

                    // Picking a reason in the dislike dialog reports onDismiss; cancelling or
                    // showing the dialog reports nothing.
                    ad.getDislikeDialog(activity).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            AdListener2 listener = BannerAd.this.listener;
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });

                    // The render result arrives later in onRenderSuccess or onRenderFail of the
                    // interaction listener set above.
                    ad.render();
                }
            };

            // The size stays 300 by 75 when the slot has no ratio or the ratio does not split into
            // exactly two parts; "16:9:1" has three parts and is ignored, and the slot width is
            // then not used.
            String[] sizeRatio = null;
            int width = 300;
            int height = 75;

            // Height follows the slot's "w:h" ratio
            String ratio = slot.getRatio();
            if (ratio != null) {
                List<String> parts = StringsKt.split(ratio, new String[]{ ":" }, false, 0);
                if (parts.size() == 2) {
                    sizeRatio = new String[]{parts.get(0), parts.get(1)};

                    // Widths of 50 or less fall back to 300, so a slot width of 40 with ratio
                    // "2:1" gives 300 by 150.
                    width = slot.getWidth() > 50 ? slot.getWidth() : 300;

                    float fullWidth = (float) width;
                    float wRatio = Integer.parseInt(sizeRatio[0]);
                    float hRatio = Integer.parseInt(sizeRatio[1]);
                    // Height keeps the slot's w:h ratio at the chosen width: a width of 600 with
                    // ratio "4:1" gives 600 / 4 * 1 = 150. Non-numeric parts make parseInt throw,
                    // and the catch below reports the failure.
                    height = (int) ((fullWidth / wRatio) * hRatio);
                }
            }

            // Width and height are treated as pixels and converted with px2dp before they reach
            // the builder; preload slots ask for PRELOAD loading, all others for LOAD.
            AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slot.getSlotId())
                .setSupportDeepLink(true)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(
                    ScreenUtils2.INSTANCE.px2dp(width),
                    ScreenUtils2.INSTANCE.px2dp(height)
                )
                .setAdLoadType(slot.getPreload() ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();

            // A new TTAdNative is created for each load and tied to the given activity.
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            ttAdNative.loadBannerExpressAd(adSlot, expressLoadListener); // 请求

            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_request");

            // Reads the field set at the start of loadAd, so onStart fires once the request has
            // been sent.
            if (this.listener != null) {
                this.listener.onStart();
            }

            // For preload slots, onLoaded fires right after the request without waiting for an ad;
            // the ad itself still arrives later through onReady.
            if (slot.getPreload() && this.listener != null) {
                this.listener.onLoaded();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            if (this.listener != null) {
                this.listener.onFail(null);
            }
        }
    }

}
