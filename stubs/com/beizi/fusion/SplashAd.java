/* Stand-in for the BeiZi ad SDK, which no registry serves: only the members the ads library calls. */
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Every load answers no ad through onAdFailedToLoad. */
public final class SplashAd {
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        // Fails at once inside loadAd, while the real SDK answers later.
        listener.onAdFailedToLoad(3);
    }

    public void show(ViewGroup container) {
    }
}
