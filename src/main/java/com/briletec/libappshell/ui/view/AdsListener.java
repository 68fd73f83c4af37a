package com.briletec.libappshell.ui.view;

import android.view.View;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class AdsListener implements AdListener2 {

    public final Ref.ObjectRef<AdController> $adRef;
    public final ShellAct this$0;

    public AdsListener(Ref.ObjectRef<AdController> adRef, ShellAct shellAct) {
        this.$adRef = adRef;
        this.this$0 = shellAct;
    }

    @Override
    public void onRequest() {
        AdListener2.AdEventListenerDefaults.onRequest(this);
    }

    @Override
    public void onRendered(@NotNull SlotConfig slotConfig, @NotNull List<? extends View> views) {
        AdListener2.AdEventListenerDefaults.onRendered(this, slotConfig, views);
    }

    @Override
    public void onReward(boolean rewarded) {
        AdListener2.AdEventListenerDefaults.onReward(this, rewarded);
    }

    @Override
    public void onPlatform(@Nullable AdPlatform2 adPlatform) {
        AdListener2.AdEventListenerDefaults.onPlatform(this, adPlatform);
    }

    @Override
    public void onVerify(boolean verified, @Nullable String message, @Nullable Integer code) {
        AdListener2.AdEventListenerDefaults.onVerify(this, verified, message, code);
    }

    @Override
    public void onLoaded(@NotNull SlotConfig slotConfig, @Nullable View view) {
        ShellAct.openSplashWithAd(this.this$0, this.$adRef.element);
    }

    @Override
    public void onShow() {
        AdListener2.AdEventListenerDefaults.onShow(this);
    }

    @Override
    public void onSkip() {
        AdListener2.AdEventListenerDefaults.onSkip(this);
    }

    @Override
    public void onClose() {
        AdListener2.AdEventListenerDefaults.onClose(this);
    }

    @Override
    public void onClick() {
        AdListener2.AdEventListenerDefaults.onClick(this);
    }

    @Override
    public void onDismiss() {
        AdListener2.AdEventListenerDefaults.onDismiss(this);
    }

    @Override
    public void onFinish() {
        AdListener2.AdEventListenerDefaults.onFinish(this);
    }

    @Override
    public void onDismiss(@Nullable View view) {
        AdListener2.AdEventListenerDefaults.onDismiss(this, view);
    }

}
