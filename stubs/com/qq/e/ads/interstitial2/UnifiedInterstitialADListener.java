/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);
    void onADReceive();
    void onADExposure();
    void onADClicked();
    void onADClosed();
}
