/*
 * Maps a slot to the matching Pangle controller after checking that the SDK has started and
 * supports the slot's type. isInitialized and isSlotTypeSupported are also the checks that
 * AdDispatcher's slot filter calls on a provider. init reads the Csj app id that AdDispatcher
 * copies from the configuration, so it must run after that copy.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.banner.BannerAd
import ads.banner.ExpressInteractionAd
import ads.banner.NativeExpressLoader
import ads.banner.RewardVideoAdapter
import ads.banner.SplashAdController
import ads.config.AdListener2
import ads.config.AdPlatform2
import ads.config.SlotConfig
import ads.config.SlotType
import ads.device.AppInfoHelper
import ads.splash.PlatKeyHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.tencent.bugly.crashreport.CrashReport
import java.security.InvalidParameterException

/**
 * Singleton wrapper around the Pangle (CSJ) SDK. Call init before showAd, because showAd returns
 * null until init has succeeded.
 */
class CsjAdProvider private constructor() : AdManager() {
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    /**
     * FullScreen is absent, so a FullScreen slot on this network is filtered out by the
     * dispatcher, and showAd returns null for it.
     */
    override fun isSlotTypeSupported(slotType: SlotType): Boolean = slotType in arrayOf(
        SlotType.Banner, SlotType.Splash, SlotType.HalfScreen, SlotType.NewsFeed, SlotType.RewardVideo
    )

    override fun showAd(
        activity: Activity, slotConfig: SlotConfig, adListener: AdListener2, container: ViewGroup?,
        skipView: TextView?, logoView: View?, logoRes: Int?, isDarkTheme: Boolean
    ): AdController? {
        if (!initialized || !isSlotTypeSupported(slotConfig.type)) return null
        // Only fullScreen == true hides the logo; false or null shows it.
        logoView?.visibility = if (slotConfig.fullScreen == true) View.GONE else View.VISIBLE
        // The else branch only ever sees RewardVideo, since unsupported types have already
        // returned null above.
        return when (slotConfig.type) {
            SlotType.Banner -> BannerAd().also { it.loadAd(activity, slotConfig, adListener, container) }
            SlotType.Splash -> SplashAdController().also { it.load(activity, slotConfig, adListener, container, skipView) }
            SlotType.HalfScreen -> ExpressInteractionAd().also { it.load(activity, slotConfig, adListener, skipView) }
            SlotType.NewsFeed -> NativeExpressLoader().also { it.loadAd(activity, slotConfig, adListener, isDarkTheme) }
            else -> RewardVideoAdapter().also { it.loadRewardVideo(activity, slotConfig, adListener) }
        }
    }

    override fun init(context: Context) {
        // Calls after a successful start do nothing; after a failure, the next call tries again.
        if (initialized) return
        // A failure, including a missing app id, is reported to Bugly and leaves initialized false.
        try {
            val appId = AdPlatform2.Csj.appId ?: throw InvalidParameterException("AppId is empty.")
            TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).appName(AppInfoHelper.getAppName(context)).build())
            initialized = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /** Reports the download of an advertised app as ad events. */
    fun createDownloadListener(activity: Activity, listener: AdListener2?): TTAppDownloadListener =
        object : TTAppDownloadListener {
            // Only these two download events are logged, both against the Csj platform.
            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_download")
            }

            override fun onInstalled(fileName: String?, appName: String?) {
                PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_install")
            }
        }

    /** There is nothing to free here. */
    override fun release() {}

    companion object {
        /**
         * by lazy defaults to synchronized creation, so all callers share one instance.
         */
        private val manager by lazy { CsjAdProvider() }

        fun getInstance(): CsjAdProvider = manager
    }
}
