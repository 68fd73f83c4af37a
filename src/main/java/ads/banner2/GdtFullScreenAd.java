/*
 * Reuses the interstitial flow of GdtHalfScreenAd with fullScreen true, so the ad loads and shows
 * as full-screen video.
 */
package ads.banner2;

import android.app.Activity;

import ads.config.AdListener2;
import ads.config.SlotConfig;

/** GDT full-screen video: the interstitial loaded and shown full screen. */
public final class GdtFullScreenAd extends GdtHalfScreenAd {
    @Override
    public void load(Activity activity, SlotConfig slot, AdListener2 listener) {
        load(activity, slot, listener, true);
    }
}
