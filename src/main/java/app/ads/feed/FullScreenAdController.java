/*
 * Plays a full-screen video rather than an interstitial by calling the shared load with true;
 * state and callbacks all come from the parent.
 */
package app.ads.feed;

import android.app.Activity;

import ads.config.AdListener2;
import ads.config.SlotConfig;

import org.jetbrains.annotations.NotNull;

/** Kuaishou full-screen video. */
public final class FullScreenAdController extends HalfScreenAdController {
    @Override
    public void load(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener) {
        load(activity, slot, listener, true);
    }
}
