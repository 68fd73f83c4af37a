/*
 * Shows a splash ad from the Huawei ads library inside the caller's container and reports its
 * progress to an AdListener2. load stores the slot and listener in fields, puts a new SplashView
 * in the container and starts the request. Each SDK callback first logs an event key through
 * PlatKeyHelper and then calls the listener, but only if one is still set. Once destroy has
 * cleared the fields, callbacks that arrive later only log.
 */
package ads.platform.huawei;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

/**
 * Huawei splash ad: the network's SplashView in the container, with its own skip button, so the
 * app's skip view is hidden.
 */
@SuppressWarnings({"unused", "EmptyMethod"})
public final class HuaweiSplashAd implements AdController {
    // Set by load and cleared by destroy; until the first load, getSlotConfig returns null.
    private SlotConfig adsSlot;
    // Read afresh inside every callback rather than captured, so setListener or destroy after load
    // changes who hears later events.
    private AdListener2 adsListener;

    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public void setListener(@NonNull AdListener2 listener) {
        adsListener = listener;
    }

    // Only drops the references; the view stays where it is.
    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
    }

    // Both container and skipView may be null. logoView is accepted but never read here.
    public final void load(@NonNull Activity activity, @NonNull SlotConfig slot, @NonNull AdListener2 listener,
                           @Nullable ViewGroup container, @Nullable TextView skipView, @Nullable View logoView) {
        try {
            adsSlot = slot;
            adsListener = listener;
            // The app skip view is hidden before the request starts.
            if (skipView != null) {
                skipView.setVisibility(View.GONE);
            }
            SplashView splashView = new SplashView(activity);
            // With a null container the SplashView is still built and loaded, but it is never
            // attached to any view.
            if (container != null) {
                container.removeAllViews();
                container.addView(splashView);
            }
            // A slot orientation of 1 is passed as 0, and any other value (0, 2, ...) is passed as
            // 1.
            splashView.load(slot.getSlotId(), slot.getOrientation() == 1 ? 0 : 1, new AdParam.Builder().build(),
                    new SplashView.SplashAdLoadListener() {
                        @Override
                        public void onAdLoaded() {
                            // Loading and showing are reported together: onReady and then
                            // onShowed(false) come from this one callback.
                            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_show");
                            if (adsListener != null) {
                                adsListener.onReady();
                                adsListener.onShowed(false);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_fail");
                            if (adsListener != null) {
                                // The error code is not passed on; the listener always gets null
                                // here.
                                adsListener.onFail(null);
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            if (adsListener != null) {
                                adsListener.onDismiss();
                            }
                        }
                    });
            // The request event and onStart come after load has been called on the view.
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
        } catch (Exception e) {
            // Any exception thrown while setting up is reported to the crash service and
            // swallowed, so the listener gets no onFail for it.
            CrashReport.postCatchedException(e);
        }
    }
}
