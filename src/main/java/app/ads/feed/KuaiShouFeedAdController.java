/*
 * Wraps the KuaiShou feed-ad SDK behind the AdController interface and turns SDK load and
 * interaction callbacks into AdListener2 events. load stores the slot and listener in fields,
 * builds a KsScene from the slot and asks the SDK for feed ads. The SDK answers through a load
 * listener. On success, that listener attaches a shared interaction listener to each returned ad
 * and hands each ad's view to onRender. Every callback first checks the activity and calls destroy
 * when it is finishing or destroyed. destroy clears the slot and listener, so later events are
 * dropped. Callbacks read the listener field at the moment they fire, so setListener redirects
 * them.
 */
package app.ads.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

/**
 * Holds one slot and one listener at a time; calling load again overwrites both, so callbacks
 * still pending from an earlier request report to the newest listener.
 */
public final class KuaiShouFeedAdController implements AdController {
    @Nullable
    private AdListener2 adListener;
    @Nullable
    private SlotConfig adSlot;

    @NotNull
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();

    @Override
    @Nullable
    public SlotConfig getSlotConfig() {
        // Returns null before load and after destroy.
        return this.adSlot;
    }

    @Override
    public void destroy() {
        // Clearing both fields silences pending SDK callbacks, because each one reads adListener
        // and skips the call when it is null.
        adSlot = null;
        adListener = null;
    }

    /**
     * Any exception thrown while the request is being set up is posted to CrashReport, and the
     * listener gets onFail(null).
     */
    public final void load(@NotNull
    final Activity activity, @NotNull
    SlotConfig slot, @NotNull
    final AdListener2 listener, boolean isDarkTheme) {
        try {
            this.adSlot = slot;
            this.adListener = listener;
            // Created once per load and shared by every ad in the returned list, so clicks and
            // shows from any of them reach the same listener.
            final KsFeedAd.AdInteractionListener interactionListener = new KsFeedAd.AdInteractionListener() {
                
                @Override
                public void onAdClicked() {
                    // Once the activity is gone, the controller tears itself down instead of
                    // reporting the event.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_click");
                    AdListener2 currentListener = adListener;
                    if (currentListener != null) {
                        currentListener.onClick();
                    }
                }
                
                @Override
                public void onAdShow() {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_show");
                    AdListener2 currentListener = adListener;
                    if (currentListener != null) {
                        // onShowed always receives false here.
                        currentListener.onShowed(false);
                    }
                }
                
                @Override
                public void onDislikeClicked() {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                    }
                }
                
                // The dislike and download-dialog callbacks only check the activity and report
                // nothing to the listener.
                @Override
                public void onDownloadTipsDialogDismiss() {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                    }
                }
                
                @Override
                public void onDownloadTipsDialogShow() {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                    }
                }
            };
            KsLoadManager.FeedAdListener feedAdListener = new KsLoadManager.FeedAdListener() {
                
                @Override
                public void onError(int code, @Nullable
                String message) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        destroy();
                        return;
                    }
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fail");
                    // Only these three codes pass the platform to onFail, letting the listener
                    // tell them apart from other errors; any other code sends null.
                    boolean needRequestAgain = ArraysKt.contains(new Integer[]{310003, 320003, 330003}, code);
                    AdListener2 currentListener = adListener;
                    if (currentListener != null) {
                        currentListener.onFail(needRequestAgain ? AdPlatform2.KuaiShou : null);
                    }
                }
                
                @Override
                public void onFeedAdLoad(@Nullable
                List<KsFeedAd> adList) {
                    boolean isEmpty;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        // Routed through onError, which sees the same finished activity and calls
                        // destroy, so the listener gets no onFail in this case.
                        onError(99999, "Activity is finishing");
                        return;
                    }
                    // A null list and an empty list are treated the same and both end in onError
                    // with code 99999.
                    if (adList != null && !adList.isEmpty()) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }
                    if (isEmpty) {
                        onError(99999, "KsFeedAd equal NULL");
                        return;
                    }
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_fill");
                    AdListener2 currentListener = adListener;
                    if (currentListener != null) {
                        // onReady fires once per batch, before any onRender call.
                        currentListener.onReady();
                    }
                    Iterator<KsFeedAd> it = adList.iterator();
                    while (it.hasNext()) {
                        KsFeedAd ksFeedAd = it.next();
                        Boolean mute = slot.getMute();
                        // A null mute setting counts as muted, so sound is on only when mute is
                        // explicitly false; for example, mute=false gives
                        // setVideoSoundEnable(true), while null or true gives false.
                        ksFeedAd.setVideoSoundEnable(!(mute != null ? mute.booleanValue() : true));
                        ksFeedAd.setAdInteractionListener(interactionListener);
                        AdListener2 itemListener = adListener;
                        if (itemListener != null) {
                            // Each ad's view is built for this activity and passed with the slot
                            // to onRender; checkNotNull throws on a null view, and because this
                            // runs inside the SDK callback, load's catch does not cover it.
                            View feedView = ksFeedAd.getFeedView(activity);
                            Intrinsics.checkNotNull(feedView);
                            itemListener.onRender(slot, feedView);
                        }
                    }
                }
            };
            // Dark theme uses the dark slot id when one is configured
            String slotId;
            if (isDarkTheme) {
                String darkId = slot.getDarkId();
                // An empty dark id also falls back to the regular slot id; for example, dark theme
                // with darkId "" uses getSlotId().
                if (darkId != null && darkId.length() != 0) {
                    slotId = slot.getDarkId();
                } else {
                    slotId = slot.getSlotId();
                }
            } else {
                slotId = slot.getSlotId();
            }
            // A null id throws here, and a non-numeric id makes parseLong throw. The catch below
            // reports both as a failure.
            Intrinsics.checkNotNull(slotId);
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(slotId)).width(slot.getWidth());
            int count = slot.getCount();
            // Ad count outside 1..3 falls back to a single ad
            KsScene scene = builder.adNum(1 <= count && count <= 3 ? count : 1).build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // This call starts the request; the results come back through feedAdListener.
            loadManager.loadConfigFeedAd(scene, feedAdListener);
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.KuaiShou, "c_ads_%s_request");
            AdListener2 currentListener = this.adListener;
            if (currentListener != null) {
                currentListener.onStart();
            }
            // With preload set, onLoaded is sent right after the request starts, without waiting
            // for the SDK's answer.
            if (slot.getPreload()) {
                AdListener2 preloadListener = this.adListener;
                if (preloadListener != null) {
                    preloadListener.onLoaded();
                }
            }
        } catch (Exception e) {
            // Only exceptions from this setup code are caught here, not those raised later inside
            // SDK callbacks.
            CrashReport.postCatchedException(e);
            AdListener2 failListener = this.adListener;
            if (failListener != null) {
                failListener.onFail(null);
            }
        }
    }

    @Override
    public void setListener(@NotNull
    final AdListener2 listener) {
        // Replacing the listener redirects any callbacks still pending from an earlier load.
        this.adListener = listener;
    }
}
