/*
 * Requests a reward video from TTAdSdk for one SlotConfig and holds the slot and the AdListener2
 * that both SDK callback objects reach through getListener(). loadRewardVideo stores slot and
 * listener first, then builds a RewardInteractionListener and a RewardVideoLoadListener that point
 * back at this adapter. It submits the request and reports start, plus loaded for preload slots,
 * straight away. destroy() clears both fields, so any later callback finds no listener. An
 * exception thrown during the request goes to Bugly's CrashReport instead of propagating.
 */
package ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoAdapter implements AdController {
    @NotNull
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();
    @Nullable
    private AdListener2 adsListener;
    @Nullable
    private SlotConfig adsSlot;

    /**
     * Package-private so the two listener classes can read the current listener; returns null
     * after destroy().
     */
    @Nullable
    AdListener2 getListener() {
        return adsListener;
    }

    @Nullable
    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
    }

    @Override
    public void setListener(@NotNull AdListener2 listener) {
        this.adsListener = listener;
    }

    public void loadRewardVideo(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener) {
        try {
            // Assigned before the listeners are built, so the listeners created below, which read
            // it through getListener(), find it set.
            this.adsSlot = slot;
            this.adsListener = listener;

            final RewardInteractionListener interactionListener = new RewardInteractionListener(activity, this, slot);
            final RewardVideoLoadListener adLoadListener = new RewardVideoLoadListener(activity, this, interactionListener, slot);

            // Build the ad slot; slot orientation 1 maps to SDK orientation 2, anything else to 1
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(slot.getSlotId())
                    .setExpressViewAcceptedSize(1.0F, 1.0F)
                    .setOrientation(slot.getOrientation() == 1 ? 2 : 1)
                    .setAdLoadType(slot.getPreload() ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                    .build();

            // Load ad
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, adLoadListener);

            // The request key and onStart follow the loadRewardVideoAd call; the load result
            // arrives separately through RewardVideoLoadListener.
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_request");
            // The field is read again rather than the parameter, so nothing is forwarded if
            // destroy() has already cleared it.
            AdListener2 startListener = adsListener;
            if (startListener != null) {
                startListener.onStart();
            }
            // For preload slots onLoaded is reported here at once, without waiting for
            // onRewardVideoAdLoad; LOAD slots get no onLoaded from these classes.
            if (slot.getPreload()) {
                AdListener2 loadedListener = adsListener;
                if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
            }
        } catch (Exception ex) {
            // The exception is reported and swallowed; no onFail reaches the listener from this
            // path.
            CrashReport.postCatchedException(ex);
        }
    }
}
