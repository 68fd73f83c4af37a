/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAd {
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Fails at once inside the call, while the real SDK requests an ad.
     */
    public void loadAd(AdParam param) {
        listener.onAdFailed(AdParam.NO_AD);
    }

    public void show(Activity activity) {
    }
}
