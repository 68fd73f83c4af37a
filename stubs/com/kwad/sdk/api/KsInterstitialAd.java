/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);
    void showInterstitialAd(Activity activity);

    /** Also the full-screen video's listener. */
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
    }
}
