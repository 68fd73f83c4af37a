/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

public final class KsScene {
    public static final class Builder {
        public Builder(long posId) {}
        public Builder width(int width) { return this; }
        public Builder adNum(int adNum) { return this; }
        /**
         * Drops settings, unlike the real scene.
         */
        public KsScene build() { return new KsScene(); }
    }
}
