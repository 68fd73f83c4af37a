package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.config.AdListener2;
import ads.config.SlotType;
import app.ads.noop.SplashAdImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import kotlin.collections.ArraysKt;

import java.security.InvalidParameterException;

@Metadata(bv = {1, 0, 3}, d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\0\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\t\b\u0002\u00a2\u0006\u0004\b$\u0010\u001dJ\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0017\u0010\u0007\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJY\u0010\u0019\u001a\u0004\u0018\u00010\u00182\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u00112\b\u0010\u0014\u001a\u0004\u0018\u00010\u00132\b\u0010\u0016\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0017\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u000f\u0010\u001c\u001a\u00020\u001bH\u0016\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u0015\u0010 \u001a\u00020\u001b2\u0006\u0010\u001f\u001a\u00020\u001e\u00a2\u0006\u0004\b \u0010!R\u0016\u0010#\u001a\u00020\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\"\u00a8\u0006%", d2 = {"Ld/g/a/m/j;", "Ld/g/a/m/h;", "", "b", "()Z", "Ld/g/a/n/h;", "slotType", "c", "(Ld/g/a/n/h;)Z", "Landroid/app/Activity;", "activity", "Ld/g/a/n/g;", "slot", "Ld/g/a/n/c;", "listener", "Landroid/view/ViewGroup;", "container", "Landroid/widget/TextView;", "skipView", "Landroid/view/View;", "logoView", "", "logoRes", "isDarkTheme", "Ld/g/a/m/i;", "e", "(Landroid/app/Activity;Ld/g/a/n/g;Ld/g/a/n/c;Landroid/view/ViewGroup;Landroid/widget/TextView;Landroid/view/View;Ljava/lang/Integer;Z)Ld/g/a/m/i;", "Lf/k2;", "a", "()V", "Landroid/content/Context;", "context", "l", "(Landroid/content/Context;)V", "Z", "isInitialized", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class SigmobSplashAdapter extends AdManager {

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion(null);

    @org.jetbrains.annotations.Nullable
    private static SigmobSplashAdapter instance;
    private boolean isInitialized;

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004R\u0018\u0010\u0005\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"d/g/a/m/j$a", "", "Ld/g/a/m/j;", "a", "()Ld/g/a/m/j;", "instance", "Ld/g/a/m/j;", "<init>", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @org.jetbrains.annotations.NotNull
        public final synchronized SigmobSplashAdapter getInstance() {
            if (SigmobSplashAdapter.getCurrentInstance() == null) {
                synchronized (SigmobSplashAdapter.class) {
                    SigmobSplashAdapter.setInstance(new SigmobSplashAdapter(null));
                }
            }
            SigmobSplashAdapter instance = SigmobSplashAdapter.getCurrentInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    private SigmobSplashAdapter() {
    }

    public SigmobSplashAdapter(DefaultConstructorMarker marker) {
        this();
    }

    public static final SigmobSplashAdapter getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(SigmobSplashAdapter sigmobSplashAdapter) {
        instance = sigmobSplashAdapter;
    }

    @Override // ads.manager.AdManager
    public void release() {
    }

    @Override // ads.manager.AdManager
    public boolean isInitialized() {
        return this.isInitialized;
    }

    @Override // ads.manager.AdManager
    public boolean isSlotTypeSupported(@org.jetbrains.annotations.NotNull SlotType slotType) {
        Intrinsics.checkNotNullParameter(slotType, "slotType");
        return ArraysKt.contains(new SlotType[]{SlotType.Splash}, slotType);
    }

    @Override // ads.manager.AdManager
    @org.jetbrains.annotations.Nullable
    public AdController showAd(@org.jetbrains.annotations.NotNull Activity activity, @org.jetbrains.annotations.NotNull SlotConfig slot, @org.jetbrains.annotations.NotNull AdListener2 listener, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable TextView skipView, @org.jetbrains.annotations.Nullable View logoView, @org.jetbrains.annotations.Nullable Integer logoRes, boolean isDarkTheme) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!this.isInitialized || !isSlotTypeSupported(slot.getType())) {
            return null;
        }
        if (logoView != null) {
            logoView.setVisibility(Intrinsics.areEqual(slot.getFullScreen(), Boolean.TRUE) ? View.GONE : View.VISIBLE);
        }
        SplashAdImpl splashAdImpl = null;
        if (slot.getType() == SlotType.Splash) {
            splashAdImpl = new SplashAdImpl();
            splashAdImpl.load(activity, slot, listener, container, skipView, logoView);
        }
        return splashAdImpl;
    }

    @Override // ads.manager.AdManager
    public void init(@org.jetbrains.annotations.NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.isInitialized) {
            try {
                AdPlatform2 adPlatform = AdPlatform2.Sigmob;
                String appId = adPlatform.getAppId();
                if (appId != null) {
                    String appKey = adPlatform.getAppKey();
                    if (appKey != null) {
                        WindAds.sharedAds().startWithOptions(context, new WindAdOptions(appId, appKey, false));
                        this.isInitialized = true;
                        return;
                    }
                    throw new InvalidParameterException("AppKey is empty.");
                }
                throw new InvalidParameterException("AppId is empty.");
            } catch (Exception exception) {
                CrashReport.postCatchedException(exception);
            }
        }
    }
}
