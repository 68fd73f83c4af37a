/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String codeId;
    int adCount = 1;
    float width;
    float height;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * Deep link, download type, load type and orientation are dropped, unlike the real
         * builder.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.width = width; slot.height = height; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return slot; }
    }
}
