/*
 * Receives playback callbacks from a shown reward video and forwards them to the listener held by
 * RewardVideoAdapter, after first checking that the hosting activity is still alive. Every
 * callback that finds the activity destroyed or finishing calls adapter.destroy(), which clears
 * the adapter's listener and slot, instead of forwarding anything. Show and click events also pass
 * a key format with the Csj platform to PlatKeyHelper. The listener is read from the adapter on
 * each call rather than cached, so after destroy() has run, later callbacks find it null and
 * forward nothing.
 */
package ads.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.splash.PlatKeyHelper;

import org.jetbrains.annotations.Nullable;

public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final Activity activity;
    public final RewardVideoAdapter adapter;
    /**
     * Slot whose configured reward name and amount take precedence over the SDK's values in
     * onRewardVerify.
     */
    public final SlotConfig slot;

    public RewardInteractionListener(Activity activity, RewardVideoAdapter adapter, SlotConfig slot) {
        this.activity = activity;
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public void onAdShow() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_show");
            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                // Every show forwarded from this listener passes false to onShowed.
                listener.onShowed(false);
            }
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_click");
            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    @Override
    public void onAdClose() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * Completion forwards nothing to the listener; only the activity check runs here.
     */
    @Override
    public void onVideoComplete() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        }
    }

    @Override
    public void onVideoError() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                // Playback errors always report Csj as the failed platform, while load errors in
                // RewardVideoLoadListener may pass null.
                listener.onFail(AdPlatform2.Csj);
            }
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, @Nullable String rewardName, int code, @Nullable String msg) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            String reName = rewardName;
            int reAmount = rewardAmount;

            // Configured reward values override the ones reported by the SDK
            String configuredName = slot.getRewardName();
            // An empty configured name counts as unset, so the SDK's name is kept; e.g. slot name
            // "" with SDK name "coin" forwards "coin".
            if (configuredName != null && configuredName.length() != 0) {
                reName = slot.getRewardName();
            }

            // Zero or negative configured amounts fall back to the SDK's; e.g. slot 0 with SDK 10
            // forwards 10, while slot 5 forwards 5. The code and msg arguments are never
            // forwarded.
            if (slot.getRewardAmount() > 0) {
                reAmount = slot.getRewardAmount();
            }

            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                listener.onRewardVerify(rewardVerify, reName, reAmount);
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            adapter.destroy();
        } else {
            AdListener2 listener = adapter.getListener();
            if (listener != null) {
                // Skipping reports the same onDismiss as closing, so the listener cannot tell the
                // two apart.
                listener.onDismiss();
            }
        }
    }
}
