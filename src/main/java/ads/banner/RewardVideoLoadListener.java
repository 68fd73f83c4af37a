/*
 * Handles the outcome of the reward video request made by RewardVideoAdapter. On failure it
 * reports a fail key and tells the adapter's listener; on success it reports a fill key, signals
 * onReady and shows the ad at once with the prepared RewardInteractionListener attached. Both
 * paths check for a destroyed or finishing activity first, and the load path turns that case, or a
 * null ad, into an onError call with code 99999. The cached callbacks do nothing.
 */
package ads.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.splash.PlatKeyHelper;

import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    public final RewardVideoAdapter adapter;
    public final RewardInteractionListener interactionListener;
    public final SlotConfig slot;

    public RewardVideoLoadListener(Activity activity, RewardVideoAdapter adapter, RewardInteractionListener interactionListener, SlotConfig slot) {
        this.activity = activity;
        this.adapter = adapter;
        this.interactionListener = interactionListener;
        this.slot = slot;
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
            // Returning here skips the fail key and the listener, which destroy() has just
            // cleared.
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fail");

        // Only these error codes pass the platform on to the listener
        boolean needRequestAgain = ArraysKt.contains(new Integer[]{-8, 40024, 40026, 40042, 20001}, code);

        AdListener2 listener = adapter.getListener();
        if (listener != null) {
            // Codes in the list pass Csj and any other code passes null; e.g. code 40024 gives
            // onFail(Csj), while 99999 from onRewardVideoAdLoad gives onFail(null).
            listener.onFail(!needRequestAgain ? null : AdPlatform2.Csj);
        }
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable TTRewardVideoAd ad) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            // onError then finds the activity gone as well and only destroys the adapter, without
            // reporting a failure.
            onError(99999, "Activity is finishing");
            return;
        } else if (ad == null) {
            // With a live activity this reaches onError's reporting path, and 99999 is not in its
            // list, so onFail receives null.
            onError(99999, "TTRewardVideoAd equal NULL");
            return;
        }

        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fill");
        AdListener2 listener = adapter.getListener();
        if (listener != null) {
            listener.onReady();
        }

        // The interaction listener is attached before showRewardVideoAd so that playback callbacks
        // such as onAdShow reach it.
        ad.setRewardAdInteractionListener(interactionListener);
        String desc = slot.getDesc();
        // A null slot description is replaced with an empty string for the scene argument.
        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, desc == null ? "" : desc);
    }

    @Override
    public void onRewardVideoCached(@Nullable TTRewardVideoAd ad) {
    }
}
