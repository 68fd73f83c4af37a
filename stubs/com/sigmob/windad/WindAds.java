/* Stand-in for the Sigmob ad SDK, which no registry serves: only the members the ads library calls. */
package com.sigmob.windad;

import android.content.Context;

public final class WindAds {
    private static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        return true;
    }
}
