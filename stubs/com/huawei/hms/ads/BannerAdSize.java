/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads;

public final class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize();
}
