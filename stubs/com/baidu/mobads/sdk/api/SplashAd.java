/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/** Every load answers no ad through onAdFailed. */
public final class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing; the real call fills the container.
     */
    public void loadAndShow(ViewGroup container) {
        listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
