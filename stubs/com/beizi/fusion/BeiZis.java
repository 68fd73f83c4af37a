/* Stand-in for the BeiZi ad SDK, which no registry serves: only the members the ads library calls. */
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    /**
     * Only checks the id here; the real init starts the SDK.
     */
    public static void init(Context context, String appId) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId");
    }

    public static void setDownloadDirect(boolean direct) {
    }
}
