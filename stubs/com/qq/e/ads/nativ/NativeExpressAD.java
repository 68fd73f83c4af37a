/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.nativ;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public final class NativeExpressAD {
    private final NativeExpressADListener listener;

    /** width -1: as wide as the parent; height -2: as high as the ad needs. */
    public NativeExpressAD(Activity activity, int width, int height, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        // Always no ad; real loads fetch up to count.
        listener.onNoAD(AdError.NO_AD);
    }
}
