/* Stand-in for the Huawei ads kit (openalliance) core, which no registry serves: only the members the ads library calls. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public final class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
    }

    /**
     * Ignored here; the real SDK enables logging.
     */
    public void initLog(boolean enable, int level) {
    }
}
