/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

public interface AdViewListener {
    void onAdFailed(String reason);
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
