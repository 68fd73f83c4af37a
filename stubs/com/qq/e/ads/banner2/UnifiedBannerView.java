/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** With a test fill the banner is a plain text view, added on the main looper's next turn. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Ignored; the real banner reloads at this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (!GDTAdSdk.fills()) {
            // Called before loadAD returns; the real SDK reports later.
            listener.onNoAD(AdError.NO_AD);
            return;
        }
        post(() -> {
            TextView ad = new TextView(getContext());
            ad.setText("广告");
            ad.setBackgroundColor(Color.rgb(0x20, 0x90, 0x50));
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad);
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
    }
}
