/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    String appId;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * The name is dropped, unlike the real builder.
         */
        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
