package ads.platform.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;

/**
 * Placeholder controller that holds no state. Every method falls back to the interface defaults.
 */
@SuppressWarnings({"unused", "EmptyMethod"})
public final class NoOpAd implements AdController {

    // Empty because there is nothing to release.
    @Override
    public void destroy() {

    }

}
