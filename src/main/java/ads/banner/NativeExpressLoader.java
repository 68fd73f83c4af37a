package ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.device.ScreenUtils2;
import ads.manager.AdController;
import ads.manager.CsjAdProvider;
import ads.splash.PlatKeyHelper;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b \u0010\nJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\t\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u0011\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u0010\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J/\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0014\u001a\u00020\u0013H\0\u00a2\u0006\u0004\b\u0015\u0010\u0016R\u0018\u0010\u0019\u001a\u0004\u0018\u00010\u000b8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u0018R\u0018\u0010\u001c\u001a\u0004\u0018\u00010\u000e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001a\u0010\u001bR\u0016\u0010\u001f\u001a\u00020\u001d8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\f\u0010\u001e\u00a8\u0006!", d2 = {"Ld/g/a/m/m/g;",
        "Ld/g/a/m/i;", "Landroid/app/Activity;", "activity", "Lcom/bytedance/sdk/openadsdk/TTNativeExpressAd;", "ad",
        "Lf/k2;", "k", "(Landroid/app/Activity;Lcom/bytedance/sdk/openadsdk/TTNativeExpressAd;)V", "destroy", "()V",
        "Ld/g/a/n/g;", "a", "()Ld/g/a/n/g;", "Ld/g/a/n/c;", "listener", "e", "(Ld/g/a/n/c;)V", "slot", "",
        "isDarkTheme", "j", "(Landroid/app/Activity;Ld/g/a/n/g;Ld/g/a/n/c;Z)V", "b", "Ld/g/a/n/g;", "adsSlot", "c",
        "Ld/g/a/n/c;", "adsListener", "", "Ljava/lang/String;", "requestId", "<init>", "ads_release"}, k = 1, mv = {1,
        5, 1})
public final class NativeExpressLoader implements AdController {
    @NotNull
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();
    @Nullable
    private SlotConfig adsSlot;
    @Nullable
    private AdListener2 adsListener;

    public static final AdListener2 listenerOf(NativeExpressLoader loader) {
        return loader.adsListener;
    }

    public static final SlotConfig slotOf(NativeExpressLoader loader) {
        return loader.adsSlot;
    }

    public static final String requestIdOf(NativeExpressLoader loader) {
        return loader.requestId;
    }

    public static final void renderAd(NativeExpressLoader loader, Activity activity, TTNativeExpressAd ad) {
        loader.setupAd(activity, ad);
    }

    private final void setupAd(Activity activity, TTNativeExpressAd ad) {
        Ref.ObjectRef<View> viewRef = new Ref.ObjectRef<>();
        ad.setExpressInteractionListener(new InteractionListener(activity, this, viewRef));
        if (ad.getInteractionType() == 4) {
            AdListener2 adListener2 = this.adsListener;
            Intrinsics.checkNotNull(adListener2);
            ad.setDownloadListener(CsjAdProvider.Companion.getInstance().createDownloadListener(activity, adListener2));
        }
        ad.getDislikeDialog(activity).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, @Nullable String value, boolean enforce) {
                AdListener2 listener = NativeExpressLoader.listenerOf(NativeExpressLoader.this);
                if (listener != null) {
                    listener.onDismiss(viewRef.element);
                }
            }

            @Override
            public void onCancel() {}

            @Override
            public void onShow() {}
        });
        ad.render();
    }

    @Override
    @Nullable
    public SlotConfig getSlotConfig() {
        return this.adsSlot;
    }

    @Override
    public void destroy() {
        this.adsSlot = null;
        this.adsListener = null;
    }

    @Override
    public void setListener(@NotNull AdListener2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.adsListener = listener;
    }

    public final void loadAd(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener, boolean isDarkTheme) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(listener, "listener");
        try {
            this.adsSlot = slot;
            this.adsListener = listener;
            int count = slot.getCount();
            // a count outside 1..3 falls back to a single ad
            AdSlot adSlot = new AdSlot.Builder().setCodeId((!isDarkTheme || slot.getDarkId() == null || Intrinsics.areEqual(slot.getDarkId(), "")) ? slot.getSlotId() : slot.getDarkId()).setSupportDeepLink(true).setDownloadType(1).setExpressViewAcceptedSize(ScreenUtils2.INSTANCE.px2dp(slot.getWidth() > 0 ? slot.getWidth() : 300), 0.0f).setAdLoadType(slot.getPreload() ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD).setAdCount((1 <= count && count <= 3) ? count : 1).build();
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new LoadListener(activity, this));
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_request");
            AdListener2 adListener2 = this.adsListener;
            if (adListener2 != null) {
                adListener2.onStart();
            }
            if (slot.getPreload()) {
                AdListener2 preloadListener = this.adsListener;
                if (preloadListener != null) {
                    preloadListener.onLoaded();
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
