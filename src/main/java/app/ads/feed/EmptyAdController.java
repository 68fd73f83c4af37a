package app.ads.feed;

import android.app.Activity;
import android.view.ViewGroup;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Desc: Empty
 */
public final class EmptyAdController implements AdController {

    /**
     * Every member except destroy defers to the AdController default implementations.
     */

    /**
     * No slot, listener or SDK object is held, so there is nothing to release.
     */
    @Override
    public void destroy() {
    }
}
