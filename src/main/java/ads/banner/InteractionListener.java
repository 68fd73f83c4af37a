package ads.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.splash.PlatKeyHelper;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J!\u0010\u0007\u001a\u00020\u00062\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ!\u0010\t\u001a\u00020\u00062\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\t\u0010\bJ)\u0010\f\u001a\u00020\u00062\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0005\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ+\u0010\u0011\u001a\u00020\u00062\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u000f\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u0010\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0011\u0010\u0012\u00a8\u0006\u0013", d2 = {"d/g/a/m/m/g$c",
        "Lcom/bytedance/sdk/openadsdk/TTNativeExpressAd$ExpressAdInteractionListener;", "Landroid/view/View;", "p0", "",
        "p1", "Lf/k2;", "onAdClicked", "(Landroid/view/View;I)V", "onAdShow", "", "p2", "onRenderSuccess",
        "(Landroid/view/View;FF)V", "", "msg", "code", "onRenderFail", "(Landroid/view/View;Ljava/lang/String;I)V",
        "ads_release"}, k = 1, mv = {1, 5, 1})
public final class InteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Activity activity;
    public final NativeExpressLoader loader;
    public final Ref.ObjectRef<View> viewRef;

    public InteractionListener(Activity activity, NativeExpressLoader nativeExpressLoader, Ref.ObjectRef<View> viewRef) {
        this.activity = activity;
        this.loader = nativeExpressLoader;
        this.viewRef = viewRef;
    }

    @Override
    public void onAdClicked(@Nullable View view, int type) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.loader.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(this.activity, AdPlatform2.Csj, "c_ads_%s_click");
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            adListener2.onClick();
        }
    }

    @Override
    public void onAdShow(@Nullable View view, int type) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.loader.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(this.activity, AdPlatform2.Csj, "c_ads_%s_show");
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            adListener2.onShowed(false);
        }
    }

    @Override
    public void onRenderFail(@Nullable View view, @Nullable String msg, int code) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.loader.destroy();
            return;
        }
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            adListener2.onFail(AdPlatform2.Csj);
        }
    }

    @Override
    public void onRenderSuccess(@Nullable View view, float width, float height) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.loader.destroy();
            return;
        }
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            SlotConfig slot = NativeExpressLoader.slotOf(this.loader);
            Intrinsics.checkNotNull(slot);
            if (view == null) {
                return;
            }
            adListener2.onRender(slot, view);
        }
        this.viewRef.element = view;
    }
}
