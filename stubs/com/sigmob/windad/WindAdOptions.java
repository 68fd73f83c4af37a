/* Stand-in for the Sigmob ad SDK, which no registry serves: only the members the ads library calls. */
package com.sigmob.windad;

public final class WindAdOptions {
    public WindAdOptions(String appId, String appKey, boolean usePersonalizedAdvertising) {
    }
}
