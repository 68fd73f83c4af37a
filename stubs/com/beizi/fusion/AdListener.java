/* Stand-in for the BeiZi ad SDK, which no registry serves: only the members the ads library calls. */
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();
    void onAdShown();
    void onAdFailedToLoad(int errorCode);
    void onAdClicked();
    void onAdClosed();
}
