/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
}
