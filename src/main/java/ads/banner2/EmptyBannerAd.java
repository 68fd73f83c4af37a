package ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;

/**
 * Placeholder controller with no slot or listener of its own; every call goes to
 * AdController defaults, and destroy does nothing.
 */
public final class EmptyBannerAd implements AdController {
    public EmptyBannerAd() {
    }

    @Override
    public void destroy() {
    }

}
