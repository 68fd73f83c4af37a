/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static boolean fill;

    public static boolean init(Context context, SdkConfig config) {
        // Only checks appId; the real init sets up the SDK.
        return config.appId != null && !config.appId.isEmpty();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** Tests only: feed loads then answer with one ad. */
    public static void setTestFill(boolean testFill) {
        fill = testFill;
    }

    static boolean fills() {
        return fill;
    }
}
