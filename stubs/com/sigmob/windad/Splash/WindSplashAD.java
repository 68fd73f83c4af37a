/* Stand-in for the Sigmob ad SDK, which no registry serves: only the members the ads library calls. */
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

/** Every load answers no ad through onSplashAdLoadFail. */
public final class WindSplashAD {
    private final WindSplashADListener listener;

    public WindSplashAD(String placementId, WindSplashADListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Called within loadAd; the real SDK answers later.
        listener.onSplashAdLoadFail(WindAdError.NO_AD);
    }

    public void show(ViewGroup container) {
    }
}
