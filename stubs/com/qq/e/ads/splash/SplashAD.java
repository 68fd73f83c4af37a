/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public final class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int timeout) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // Always no ad, unlike the real splash.
        listener.onNoAD(AdError.NO_AD);
    }
}
