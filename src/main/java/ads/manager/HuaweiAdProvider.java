/*
 * Connects the app's ad layer to the Huawei ads SDK as a single shared AdManager, following the
 * same flow as the GDT provider. init starts HwAds, configures the HiAd instance, and only then
 * sets the initialized flag. showAd checks that flag and the slot type and adjusts the logo
 * layout. It then returns a Huawei loader for banner, splash or half-screen slots after starting
 * its load.
 */
package ads.manager;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.tencent.bugly.crashreport.CrashReport;

import ads.platform.huawei.BannerAd;
import ads.platform.huawei.HuaweiSplashAd;
import ads.platform.huawei.InterstitialAd2;
import ads.config.SlotType;

import kotlin.collections.ArraysKt;

public final class HuaweiAdProvider extends AdManager {
    /**
     * False until every call in init has returned. Any exception leaves it false, so showAd
     * returns null and init can run again.
     */
    private boolean initialized;
    @org.jetbrains.annotations.Nullable()
    private static ads.manager.HuaweiAdProvider instance;
    @org.jetbrains.annotations.NotNull()
    public static final ads.manager.HuaweiAdProvider.Companion Companion = new Companion();

    private HuaweiAdProvider() {
        super();
    }

    @java.lang.Override()
    public boolean isInitialized() {
        return initialized;
    }

    @java.lang.Override()
    public boolean isSlotTypeSupported(@org.jetbrains.annotations.NotNull()
    ads.config.SlotType slotType) {
        // Only these three types pass, so showAd returns null for FullScreen and NewsFeed before
        // reaching its type branches.
        return ArraysKt.contains(new SlotType[]{SlotType.Banner, SlotType.Splash, SlotType.HalfScreen}, slotType);
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public ads.manager.AdController showAd(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity, @org.jetbrains.annotations.NotNull()
    ads.config.SlotConfig slot, @org.jetbrains.annotations.NotNull()
    ads.config.AdListener2 listener, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.widget.TextView skipView, @org.jetbrains.annotations.Nullable()
    android.view.View logoLayout, @org.jetbrains.annotations.Nullable()
    @androidx.annotation.DrawableRes()
    java.lang.Integer logoImageResource, boolean isDarkTheme) {
        AdController controller = null;
        if (!initialized) {
            return null;
        }
        if (!isSlotTypeSupported(slot.getType())) {
            return null;
        }
        if (logoLayout != null) {
            // A null fullScreen counts as false, so the logo stays visible unless the slot sets it
            // to true.
            logoLayout.setVisibility(Boolean.TRUE.equals(slot.getFullScreen()) ? View.GONE : View.VISIBLE);
        }
        // Banner and interstitial loaders start through loadBanner and loadInterstitial. In every
        // branch the returned controller is the loader whose load was started.
        if (slot.getType() == SlotType.Banner) {
            BannerAd bannerAd = new BannerAd();
            controller = bannerAd;
            bannerAd.loadBanner(activity, slot, listener, container);
        } else if (slot.getType() == SlotType.Splash) {
            HuaweiSplashAd splashAd = new HuaweiSplashAd();
            // Unlike the GDT splash, this loader takes skipView and logoLayout rather than a logo
            // image resource.
            splashAd.load(activity, slot, listener, container, skipView, logoLayout);
            controller = splashAd;
        } else if (slot.getType() == SlotType.HalfScreen) {
            InterstitialAd2 interstitialAd = new InterstitialAd2();
            controller = interstitialAd;
            interstitialAd.loadInterstitial(activity, slot, listener);
        } else if (slot.getType() == SlotType.NewsFeed) {
            // News feed ads are not offered by this platform
            controller = null;
        }
        return controller;
    }

    @java.lang.Override()
    public void init(@org.jetbrains.annotations.NotNull()
    Context context) {
        // After one success, later calls return before touching the SDK.
        if (initialized) {
            return;
        }
        try {
            HwAds.init(context);
            // Both HiAd settings run only after HwAds.init returns. An exception from any of the
            // three calls is reported through CrashReport and initialized stays false.
            HiAd.getInstance(context).enableUserInfo(true);
            HiAd.getInstance(context).initLog(false, 4);
            initialized = true;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Empty, so the SDK stays started and the initialized flag keeps its value.
     */
    @java.lang.Override()
    public void release() {
    }

    public static final class Companion {

        /**
         * Lazily creates the one provider. The method is synchronized on the Companion, so
         * concurrent first calls share a single instance.
         */
        @org.jetbrains.annotations.NotNull()
        public final synchronized ads.manager.HuaweiAdProvider getInstance() {
            if (instance == null) {
                synchronized (HuaweiAdProvider.class) {
                    instance = new HuaweiAdProvider();
                }
            }
            return instance;
        }

        private Companion() {
            super();
        }
    }
}
