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
    @Override
    @Nullable
    public SlotConfig getAdSlot() {
        return AdController.DefaultImpls.getAdSlot(this);
    }

    @Override
    public boolean isReady() {
        return AdController.DefaultImpls.isReady(this);
    }

    @Override
    public boolean isValid() {
        return AdController.DefaultImpls.isValid(this);
    }

    @Override
    public void show(@NotNull
    Activity activity, @Nullable
    ViewGroup container) {
        AdController.DefaultImpls.show(this, activity, container);
    }

    @Override
    public void setListener(@NotNull
    AdListener2 listener) {
        AdController.DefaultImpls.setListener(this, listener);
    }

    /**
     * No slot, listener or SDK object is held, so there is nothing to release.
     */
    @Override
    public void destroy() {
    }
}
