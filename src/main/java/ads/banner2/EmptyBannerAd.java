package ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.AdController.AdControllerDefaults;

/**
 * Placeholder controller with no slot or listener of its own; every call goes to
 * AdControllerDefaults, and destroy does nothing.
 */
public final class EmptyBannerAd implements AdController {
    public EmptyBannerAd() {
    }

    @Override
    public SlotConfig getAdsSlot() {
        return AdControllerDefaults.getAdsSlot(this);
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isAvailable() {
        return AdControllerDefaults.isAvailable(this);
    }

    @Override
    public boolean isClosed() {
        return AdControllerDefaults.isClosed(this);
    }

    @Override
    public void showIn(Activity activity, ViewGroup container) {
        AdControllerDefaults.showIn(this, activity, container);
    }

    @Override
    public void setAdsListener(AdListener2 listener) {
        // The listener goes to the default implementation; this class keeps no reference to it.
        AdControllerDefaults.setAdsListener(this, listener);
    }
}
