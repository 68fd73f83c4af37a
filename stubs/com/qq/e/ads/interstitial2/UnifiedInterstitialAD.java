/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public final class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        // Always no ad, reported before loadAD returns; real loads fetch one.
        listener.onNoAD(AdError.NO_AD);
    }

    public void loadFullScreenAD() {
        listener.onNoAD(AdError.NO_AD);
    }

    public void show() {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
