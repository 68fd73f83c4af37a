package ads.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.splash.PlatKeyHelper;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0004\b\n\u0018\u00002\u00020\u0001J!\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\u001f\u0010\f\u001a\u00020\u00062\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tH\u0016\u00a2\u0006\u0004\b\f\u0010\r\u00a8\u0006\u000e", d2 = {"d/g/a/m/m/g$a",
        "Lcom/bytedance/sdk/openadsdk/TTAdNative$NativeExpressAdListener;", "", "code", "", "msg", "Lf/k2;", "onError",
        "(ILjava/lang/String;)V", "", "Lcom/bytedance/sdk/openadsdk/TTNativeExpressAd;", "adList",
        "onNativeExpressAdLoad", "(Ljava/util/List;)V", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class LoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final NativeExpressLoader loader;

    public LoadListener(Activity activity, NativeExpressLoader nativeExpressLoader) {
        this.activity = activity;
        this.loader = nativeExpressLoader;
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.loader.destroy();
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(this.activity, AdPlatform2.Csj, "c_ads_%s_fail");
        boolean isKnownCode = ArraysKt.contains(new Integer[]{-8, 40024, 40026, 40042, 20001}, code);
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            adListener2.onFail(!isKnownCode ? null : AdPlatform2.Csj);
        }
    }

    @Override
    public void onNativeExpressAdLoad(@Nullable List<TTNativeExpressAd> adList) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            onError(99999, "Activity is finishing");
            return;
        }
        boolean isEmpty = false;
        if (adList == null || adList.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            onError(99999, "TTNativeExpressAd equal NULL");
            return;
        }
        PlatKeyHelper.INSTANCE.showPlatKey(this.activity, AdPlatform2.Csj, "c_ads_%s_fill");
        AdListener2 adListener2 = NativeExpressLoader.listenerOf(this.loader);
        if (adListener2 != null) {
            adListener2.onReady();
        }
        Iterator<TTNativeExpressAd> it = adList.iterator();
        while (it.hasNext()) {
            NativeExpressLoader.renderAd(this.loader, this.activity, it.next());
        }
    }
}
