/*
 * Connects an ad slot callback back to ShellAct. When the ad loaded in ShellAct.showSplashAd
 * reports its slot view, the listener opens the splash screen with the controller held in the
 * shared reference.
 */
package com.briletec.libappshell.ui.view;

import android.view.View;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdsListener implements AdListener2 {

    /**
     * This is filled only after load returns, so element is read when the callback fires, not when
     * the listener is built.
     */
    public final Ref.ObjectRef<AdController> $adRef;
    public final ShellAct this$0;

    public AdsListener(Ref.ObjectRef<AdController> adRef, ShellAct shellAct) {
        this.$adRef = adRef;
        this.this$0 = shellAct;
    }

    @Override
    public void onSlotView(@NotNull SlotConfig slotConfig, @Nullable View view) {
        ShellAct.openSplashWithAd(this.this$0, this.$adRef.element);
    }
}
