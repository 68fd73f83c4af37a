/*
 * Connects the app's ad layer to the GDT SDK as a single shared AdManager. init must succeed
 * before any ad is shown. It sets the SDK channel from the app's channel name, starts the SDK with
 * the configured app id, and only then sets the initialized flag that showAd checks. showAd picks
 * a loader class by slot type, starts its load and hands that loader back as the AdController. It
 * returns null when the provider is not ready or the type is not one of the five it handles.
 * retryPlatform separately sorts GDT AdError values into a platform or null.
 */
package ads.manager;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.bugly.crashreport.CrashReport;

import ads.banner2.GdtBannerAd;
import ads.banner2.GdtFullScreenAd;
import ads.banner2.GdtHalfScreenAd;
import ads.banner2.GdtNewsFeedAd;
import ads.banner2.GdtSplashAd;
import ads.config.AdPlatform2;
import ads.config.SlotType;
import ads.device.AppInfoHelper;

import kotlin.collections.ArraysKt;

import java.security.InvalidParameterException;

public final class GdtAdProvider extends AdManager {
    @org.jetbrains.annotations.Nullable()
    private static ads.manager.GdtAdProvider instance;
    @org.jetbrains.annotations.NotNull()
    public static final ads.manager.GdtAdProvider.Companion Companion = new Companion();
    /**
     * Set only after GDTAdSdk.init returns. If init throws it stays false, so showAd keeps
     * returning null and a later init call runs the whole setup again.
     */
    private boolean initialized;

    private GdtAdProvider() {
        super();
    }

    // Maps the app store channel name to the channel code expected by the GDT SDK
    private final int getChannelId(Context context) {
        // A null channel, or any name not matched below, falls through to 999. The switch compares
        // exact strings, so case and spacing must agree with a case label.
        String channel = AppInfoHelper.Companion.getChannel(context);
        if (channel != null) {
            switch (channel) {
                case "\u534e\u4e3a":
                    return 8;
                case "\u5934\u6761":
                    return 2;
                case "\u5c0f\u7c73":
                    return 10;
                case "\u641c\u72d7":
                    return 4;
                case "\u767e\u5ea6":
                    return 1;
                case "\u91d1\u7acb":
                    return 11;
                case "\u9b45\u65cf":
                    return 13;
                case "OPPO":
                    return 6;
                case "VIVO":
                    return 7;
                case "\u5e94\u7528\u5b9d":
                    return 3;
                case "Apple":
                    return 14;
                case "\u767e\u5ea6\u52a9\u624b":
                    return 12;
                default:
                    break;
            }
        }
        return 999;
    }

    @java.lang.Override()
    public boolean isInitialized() {
        return initialized;
    }

    @java.lang.Override()
    public boolean isSlotTypeSupported(@org.jetbrains.annotations.NotNull()
    ads.config.SlotType slotType) {
        // Accepts exactly the five types that showAd has a loader branch for; any other type makes
        // showAd return null.
        return ArraysKt.contains(new SlotType[]{SlotType.Banner, SlotType.Splash, SlotType.HalfScreen,
                SlotType.FullScreen, SlotType.NewsFeed}, slotType);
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
        // Stays null only if no branch below matches. Otherwise it ends up as the loader whose
        // load call was started, so the caller gets control of the ad while it is still loading.
        AdController controller = null;
        // Both guards return before any view is touched, so an uninitialized provider leaves
        // logoLayout's visibility unchanged.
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
        if (slot.getType() == SlotType.Banner) {
            GdtBannerAd bannerAd = new GdtBannerAd();
            controller = bannerAd;
            bannerAd.load(activity, slot, listener, container);
        } else if (slot.getType() == SlotType.Splash) {
            GdtSplashAd splashAd = new GdtSplashAd();
            // Splash is the only type whose loader receives logoLayout and logoImageResource as
            // well as the container.
            splashAd.load(activity, slot, listener, container, logoLayout, logoImageResource);
            controller = splashAd;
        } else if (slot.getType() == SlotType.HalfScreen) {
            GdtHalfScreenAd halfScreenAd = new GdtHalfScreenAd();
            controller = halfScreenAd;
            halfScreenAd.load(activity, slot, listener);
        } else if (slot.getType() == SlotType.FullScreen) {
            GdtFullScreenAd fullScreenAd = new GdtFullScreenAd();
            controller = fullScreenAd;
            fullScreenAd.load(activity, slot, listener);
        } else if (slot.getType() == SlotType.NewsFeed) {
            GdtNewsFeedAd newsFeedAd = new GdtNewsFeedAd();
            controller = newsFeedAd;
            // isDarkTheme reaches only the news feed loader.
            newsFeedAd.load(activity, slot, listener, isDarkTheme);
        }
        return controller;
    }

    @java.lang.Override()
    public void init(@org.jetbrains.annotations.NotNull()
    Context context) {
        // After one success, repeat calls return immediately without touching the SDK again.
        if (initialized) {
            return;
        }
        try {
            GlobalSetting.setChannel(getChannelId(context));
            String appId = AdPlatform2.Gdt.getAppId();
            // A missing app id is turned into an exception so it takes the same path as an SDK
            // failure. It is reported through CrashReport and initialized stays false, although
            // the channel has already been set by then.
            if (appId == null) {
                throw new InvalidParameterException("AppId is empty.");
            }
            GDTAdSdk.init(context, appId);
            initialized = true;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /** The network whose no-fill asks for another network, as the GDT banner decides it; null for other errors. */
    @org.jetbrains.annotations.Nullable()
    public static AdPlatform2 retryPlatform(@org.jetbrains.annotations.NotNull() com.qq.e.comm.util.AdError error) {
        // Example: a message containing 112001 yields AdPlatform2.Gdt whatever the code is. Error
        // code 5018 also yields Gdt with any message. A null message skips the text check, leaving
        // the code list to decide alone.
        String msg = error.getErrorMsg();
        boolean retry = msg != null && (msg.contains("112001") || msg.contains("102006"));
        return retry || ArraysKt.contains(new Integer[]{5013, 5018, 5019}, error.getErrorCode()) ? AdPlatform2.Gdt : null;
    }

    /**
     * Empty, so the SDK stays started and initialized keeps its value after a release.
     */
    @java.lang.Override()
    public void release() {
    }

    public static final class Companion {

        /**
         * Creates the provider on the first call and returns that same object afterwards. The
         * whole method is synchronized on the single Companion, so concurrent first calls cannot
         * create two instances.
         */
        @org.jetbrains.annotations.NotNull()
        public final synchronized ads.manager.GdtAdProvider getInstance() {
            if (instance == null) {
                synchronized (GdtAdProvider.class) {
                    instance = new GdtAdProvider();
                }
            }
            return instance;
        }

        private Companion() {
            super();
        }
    }
}
