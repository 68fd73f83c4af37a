/* Stand-in for the Huawei HMS Ads SDK, which no registry serves: only the members the ads library calls. */
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    /**
     * Empty here; the real init starts the SDK.
     */
    public static void init(Context context) {
    }
}
