/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdFailed(int errorCode) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdLeave() {}
    public void onAdOpened() {}
}
