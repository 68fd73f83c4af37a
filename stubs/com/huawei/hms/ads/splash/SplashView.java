/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    public SplashView(Context context) {
        super(context);
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        // Fails at once; the real view requests an ad first.
        listener.onAdFailedToLoad(AdParam.NO_AD);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {}
        public void onAdFailedToLoad(int errorCode) {}
        public void onAdDismissed() {}
    }
}
