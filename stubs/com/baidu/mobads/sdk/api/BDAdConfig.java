/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private String appsid;

    /**
     * Only checks the appsid here; the real init starts the SDK.
     */
    public void init() {
        if (appsid == null || appsid.isEmpty()) throw new IllegalArgumentException("appsid");
    }

    public static final class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String name) { return this; }
        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
