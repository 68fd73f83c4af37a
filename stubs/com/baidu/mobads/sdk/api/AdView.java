/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that loads once it is on screen, and answers no ad through onAdFailed. */
public class AdView extends FrameLayout {
    private AdViewListener listener;

    /**
     * The place id is ignored, while the real SDK loads that placement's ads.
     */
    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void setListener(AdViewListener adViewListener) {
        listener = adViewListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
