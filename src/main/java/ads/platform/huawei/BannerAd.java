/*
 * Wraps an HMS BannerView as an AdController. loadBanner stores the slot and listener, builds the
 * view with the slot id, smart size and optional auto-refresh, adds it to the container if one is
 * given, starts the load, logs a request event and calls onStart, plus onLoaded for preload slots.
 * SDK events go to a BannerAdListener, which reads the listener back through getAdsListener on
 * every event, so a later setListener or destroy applies to callbacks still to come. Exceptions
 * while loading go to Bugly instead of being thrown.
 */
package ads.platform.huawei;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.splash.PlatKeyHelper;

@SuppressWarnings("unused")
public final class BannerAd implements AdController {

    /**
     * Fixed when the controller is built and read only through the static getRequestId.
     */
    private final String requestId = PlatKeyHelper.INSTANCE.randomCode();
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private BannerView adsAd;

    @Override
    public SlotConfig getSlotConfig() {
        return this.adsSlot;
    }

    @Override
    public void destroy() {
        // The banner view is destroyed and taken out of its container; later SDK callbacks find
        // a null listener and forward nothing.
        adsSlot = null;
        adsListener = null;
        if (adsAd != null) {
            if (adsAd.getParent() instanceof ViewGroup) {
                ((ViewGroup) adsAd.getParent()).removeView(adsAd);
            }
            adsAd.destroy();
        }
        adsAd = null;
    }

    @Override
    public void setListener(@NonNull AdListener2 adsListener) {
        this.adsListener = adsListener;
    }

    public void loadBanner(@NonNull Activity activity, @NonNull SlotConfig slot,
                           @NonNull AdListener2 adListener, @Nullable ViewGroup container) {
        try {
            //config
            this.adsSlot = slot;
            this.adsListener = adListener;

            // The SDK listener holds this controller, not adListener, so each callback uses
            // whatever adsListener holds at that moment.
            BannerAdListener adsListener = new BannerAdListener(activity, this);
            AdParam adsParam = new AdParam.Builder().build();

            //build
            BannerView adsAd = new BannerView(activity);
            this.adsAd = adsAd;
            adsAd.setAdId(slot.getSlotId());
            adsAd.setAdListener(adsListener);
            adsAd.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);
            //INFO::间隔在30到120秒之间时启动自动刷新
            if (slot.getInterval() >= 0) {
                // Integer division turns the slot interval into seconds: 45000 gives 45 and
                // enables refresh every 45 s; 20000 gives 20 and is skipped; 120999 truncates to
                // 120 and passes; 0 passes the outer check but fails the range check.
                int interval = slot.getInterval() / 1000;
                if (30 <= interval && interval <= 120) {
                    adsAd.setBannerRefresh(interval);
                }
            }

            //尺寸设置
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adsAd.setLayoutParams(lp);

            //添加到容器
            if (container != null) {
                // With a null container the view is still built and loaded but not attached, so
                // the caller must add it.
                container.addView(adsAd);
            }

            //触发加载
            adsAd.loadAd(adsParam);

            //统计事件
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.HuaWei, "c_ads_%s_request");

            //回调
            if (this.adsListener != null) {
                this.adsListener.onStart();
            }
            // For preload slots onLoaded fires right after the request, before any fill; onReady
            // comes later from BannerAdListener.
            if (slot.getPreload()) {
                if (this.adsListener != null) {
                    this.adsListener.onLoaded();
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failing step stay set.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Lets BannerAdListener read the current listener.
     */
    public static AdListener2 getAdsListener(BannerAd bannerAd) {
        return bannerAd.adsListener;
    }

    public static String getRequestId(BannerAd bannerAd) {
        return bannerAd.requestId;
    }
}
