package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.config.SlotType;
import ads.device.AppInfoHelper;
import app.ads.feed.FullScreenAdController;
import app.ads.feed.HalfScreenAdController;
import app.ads.feed.KuaiShouFeedAdController;
import app.ads.feed.SplashAdController;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.InvalidParameterException;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\0\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\t\b\u0002\u00a2\u0006\u0004\b$\u0010\u001dJ\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0017\u0010\u0007\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJY\u0010\u0019\u001a\u0004\u0018\u00010\u00182\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u00112\b\u0010\u0014\u001a\u0004\u0018\u00010\u00132\b\u0010\u0016\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0017\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u000f\u0010\u001c\u001a\u00020\u001bH\u0016\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u0015\u0010 \u001a\u00020\u001b2\u0006\u0010\u001f\u001a\u00020\u001e\u00a2\u0006\u0004\b \u0010!R\u0016\u0010#\u001a\u00020\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\"\u00a8\u0006%"}, d2 = {"Ld/g/a/m/g;", "Ld/g/a/m/h;", "", "b", "()Z", "Ld/g/a/n/h;", "slotType", "c", "(Ld/g/a/n/h;)Z", "Landroid/app/Activity;", "activity", "Ld/g/a/n/g;", "slot", "Ld/g/a/n/c;", "listener", "Landroid/view/ViewGroup;", "container", "Landroid/widget/TextView;", "skipView", "Landroid/view/View;", "logoView", "", "logoRes", "isDarkTheme", "Ld/g/a/m/i;", "e", "(Landroid/app/Activity;Ld/g/a/n/g;Ld/g/a/n/c;Landroid/view/ViewGroup;Landroid/widget/TextView;Landroid/view/View;Ljava/lang/Integer;Z)Ld/g/a/m/i;", "Lf/k2;", "a", "()V", "Landroid/content/Context;", "context", "l", "(Landroid/content/Context;)V", "Z", "isInitialized", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class KsAdManager extends AdManager {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private static KsAdManager instance;
    private boolean isInitialized;

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\u0007\u0010\bJ\r\u0010\u0003\u001a\u00020\u0002¢\u0006\u0004\b\u0003\u0010\u0004R\u0018\u0010\u0005\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e¢\u0006\u0006\n\u0004\b\u0005\u0010\u0006¨\u0006\t"}, d2 = {"d/g/a/m/g$a", "", "Ld/g/a/m/g;", "a", "()Ld/g/a/m/g;", "instance", "Ld/g/a/m/g;", "<init>", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final synchronized KsAdManager getInstance() {
            if (KsAdManager.getStoredInstance() == null) {
                synchronized (KsAdManager.class) {
                    KsAdManager.setStoredInstance(new KsAdManager(null));
                }
            }
            KsAdManager ksAdManager = KsAdManager.getStoredInstance();
            Intrinsics.checkNotNull(ksAdManager);
            return ksAdManager;
        }
    }

    private KsAdManager() {
    }

    public KsAdManager(DefaultConstructorMarker marker) {
        this();
    }

    // Accessors for the singleton field, used by Companion.
    public static final KsAdManager getStoredInstance() {
        return instance;
    }

    public static final void setStoredInstance(KsAdManager instance) {
        KsAdManager.instance = instance;
    }

    @Override // ads.manager.AdManager
    public void release() {
    }

    @Override // ads.manager.AdManager
    public boolean isInitialized() {
        return this.isInitialized;
    }

    @Override // ads.manager.AdManager
    public boolean isSlotTypeSupported(@NotNull SlotType slotType) {
        Intrinsics.checkNotNullParameter(slotType, "slotType");
        return ArraysKt.contains(new SlotType[]{SlotType.Splash, SlotType.HalfScreen, SlotType.FullScreen, SlotType.NewsFeed}, slotType);
    }

    @Override // ads.manager.AdManager
    @Nullable
    public AdController showAd(@NotNull Activity activity, @NotNull SlotConfig slotConfig, @NotNull AdListener2 adListener, @Nullable ViewGroup viewGroup, @Nullable TextView textView, @Nullable View view, @Nullable Integer logoRes, boolean isDarkTheme) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(slotConfig, "slot");
        Intrinsics.checkNotNullParameter(adListener, "listener");
        if (!this.isInitialized || !isSlotTypeSupported(slotConfig.getType())) {
            return null;
        }
        if (view != null) {
            view.setVisibility(Intrinsics.areEqual(slotConfig.getFullScreen(), Boolean.TRUE) ? View.GONE : View.VISIBLE);
        }
        if (slotConfig.getType() == SlotType.Banner) {
            return null;
        }
        if (slotConfig.getType() == SlotType.Splash) {
            SplashAdController splashAdController = new SplashAdController();
            splashAdController.load(activity, slotConfig, adListener, viewGroup, textView, view);
            return splashAdController;
        }
        if (slotConfig.getType() == SlotType.HalfScreen) {
            HalfScreenAdController halfScreenAdController = new HalfScreenAdController();
            halfScreenAdController.load(activity, slotConfig, adListener);
            return halfScreenAdController;
        }
        if (slotConfig.getType() == SlotType.FullScreen) {
            FullScreenAdController fullScreenAdController = new FullScreenAdController();
            fullScreenAdController.load(activity, slotConfig, adListener);
            return fullScreenAdController;
        }
        if (slotConfig.getType() != SlotType.NewsFeed) {
            return null;
        }
        KuaiShouFeedAdController kuaiShouFeedAdController = new KuaiShouFeedAdController();
        kuaiShouFeedAdController.load(activity, slotConfig, adListener, isDarkTheme);
        return kuaiShouFeedAdController;
    }

    /** The network whose error asks for another network, as the Kuaishou feed decides it; null for other codes. */
    @Nullable
    public static AdPlatform2 retryPlatform(int code) {
        return ArraysKt.contains(new Integer[]{310003, 320003, 330003}, code) ? AdPlatform2.KuaiShou : null;
    }

    @Override // ads.manager.AdManager
    public void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.isInitialized) {
            return;
        }
        try {
            SdkConfig.Builder builder = new SdkConfig.Builder();
            String appId = AdPlatform2.KuaiShou.getAppId();
            if (appId == null) {
                throw new InvalidParameterException("AppId is empty.");
            }
            if (KsAdSDK.init(context, builder.appId(appId).appName(AppInfoHelper.Companion.getAppName(context)).showNotification(true).debug(false).build())) {
                this.isInitialized = true;
            }
        } catch (Exception e2) {
            CrashReport.postCatchedException(e2);
        }
    }
}
