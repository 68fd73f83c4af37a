/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
    }

    /**
     * Fails at once and never refreshes, while the real view loads an ad and can refresh it.
     */
    public void loadAd(AdParam param) {
        listener.onAdFailed(AdParam.NO_AD);
    }

    public void destroy() {
    }
}
