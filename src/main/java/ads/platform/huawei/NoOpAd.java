package ads.platform.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.AdController.AdControllerDefaults;

/**
 * Placeholder controller that holds no state. Every method falls back to the interface defaults.
 */
@SuppressWarnings({"unused", "EmptyMethod"})
public final class NoOpAd implements AdController {
    @Override
    public SlotConfig getAdsSlot() {
        return AdControllerDefaults.getAdsSlot(this);
    }

    @Override
    public boolean isValid() {
        return AdControllerDefaults.isValid(this);
    }

    @Override
    public boolean isPending() {
        return AdControllerDefaults.isPending(this);
    }

    @Override
    public void show(@NonNull Activity activity, @Nullable ViewGroup container) {
        AdControllerDefaults.show(this, activity, container);
    }

    // Empty because there is nothing to release.
    @Override
    public void destroy() {

    }

    @Override
    public void setAdsListener(@NonNull AdListener2 adsListener) {
        AdControllerDefaults.setAdsListener(this, adsListener);
    }
}
