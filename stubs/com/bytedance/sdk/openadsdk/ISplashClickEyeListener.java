/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

/** Told when the splash starts shrinking into its click-eye ("+") window. */
public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();
}
