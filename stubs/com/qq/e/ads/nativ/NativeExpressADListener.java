/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {
    void onNoAD(AdError error);
    void onADLoaded(List<NativeExpressADView> views);
    void onADExposure(NativeExpressADView view);
    void onADClicked(NativeExpressADView view);
    void onADClosed(NativeExpressADView view);
}
