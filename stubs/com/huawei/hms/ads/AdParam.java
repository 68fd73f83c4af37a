/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads;

/** Every load answers no ad (NO_AD) through the listener's failure callback. */
public final class AdParam {
    public static final int NO_AD = 3;

    public static final class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
