/* Stand-in for the Sigmob ad SDK, which no registry serves: only the members the ads library calls. */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdLoadSuccess();
    void onSplashAdLoadFail(WindAdError error);
    void onSplashAdShow();
    void onSplashAdClick();
    void onSplashAdClose();
}
