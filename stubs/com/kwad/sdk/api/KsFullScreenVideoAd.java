/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity);
}
