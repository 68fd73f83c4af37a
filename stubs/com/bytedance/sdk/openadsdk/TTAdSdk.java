/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/** Every load answers no fill (code 20001) through the listener's onError, unless a test calls setTestFill(true). */
public final class TTAdSdk {
    static boolean fill;
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        if (adConfig.appId == null || adConfig.appId.isEmpty()) throw new IllegalArgumentException("appId");
        config = adConfig;
    }

    /**
     * No real SDK counterpart; the flag is static, so it holds for later loads until reset.
     */
    public static void setTestFill(boolean testFill) {
        fill = testFill;
    }

    public static TTAdManager getAdManager() {
        if (config == null) throw new IllegalStateException("TTAdSdk is not initialised");
        return new TTAdManager();
    }

    public static final class TTAdManager {
        public TTAdNative createAdNative(Activity activity) {
            return new StubAdNative(activity);
        }
    }
}
