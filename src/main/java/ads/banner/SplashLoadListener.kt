package ads.banner

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.appkit.ads.ClickEyeHelper
import ads.config.AdListener2
import ads.config.AdPlatform2
import ads.config.SlotConfig
import ads.manager.CsjAdProvider
import ads.splash.PlatKeyHelper
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * 开屏广告加载监听器
 */
class SplashLoadListener(
    private val activity: Activity,
    private val controller: SplashAdController,
    private val slot: SlotConfig,
    private val interactionListener: SplashInteractionListener,
    private val adListener: AdListener2,
    private val container: ViewGroup?,
) : TTAdNative.SplashAdListener {

    /**
     * If the activity is already closed, the controller is destroyed and nothing is logged or
     * reported.
     */
    @MainThread
    override fun onError(code: Int, msg: String?) {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }

        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fail")
        // Codes in this list pass the platform to onFail. Any other code passes null, including
        // the 99999 used below.
        val needRequestAgain =
            code in arrayOf(
                -8,
                40024,
                40026,
                40042,
                20001
            )
        controller.adListener.let {
            it?.onFail(if (needRequestAgain) AdPlatform2.Csj else null)
        }
    }

    @MainThread
    override fun onSplashAdLoad(ad: TTSplashAd?) {
        if (activity.isDestroyed || activity.isFinishing) {
            // A load that arrives after the activity closed goes through onError, which then
            // destroys the controller.
            onError(99999, "Activity is finishing")
            return
        }

        if (ad == null) {
            // A null ad with a live activity reports onFail(null), because 99999 is not in the
            // list.
            onError(99999, "TTSplashAd equal NULL")
            return
        }
        // Stored first so that the countdown in SplashInteractionListener can later call
        // startClickEye on it.
        controller.splashAd = ad

        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fill")
        controller.adListener?.onLoaded()

        //获取SplashView
        val view = ad.splashView

        //是否支持+
        if (slot.plus == true) {
            controller.plusSplashView = controller.PlusView()
            ClickEyeHelper.prepare(controller.plusSplashView)
            controller.plusSplashView?.setSplashInfo(controller, activity, ad, view, slot.plusInRight)
            //设置点睛广告的回调
            ad.setSplashClickEyeListener(
                controller.ClickEyeCallback(activity, slot, controller.clickEyeInteraction)
            )
        }

        //是否关闭穿山甲的计时
        if (slot.tick == true) {
            // With tick set, the SDK's own countdown is off. SplashInteractionListener then drives
            // timeView instead.
            ad.setNotAllowSdkCountdown()
        }

        //客户端设置广告点击监听
        ad.setSplashInteractionListener(interactionListener)

        // 4: download-type ad
        if (ad.interactionType == 4) {
            ad.setDownloadListener(
                CsjAdProvider.getInstance().createDownloadListener(
                    activity,
                    adListener
                )
            )
        }
        // A preloaded view (or one without a container) is handed to onSlotView and is not added here. Otherwise the container
        // is cleared so this view is its only child.
        if (slot.preload || container == null) {
            //预缓存广告
            controller.adListener?.onSlotView(slot, view)
        } else {
            container?.removeAllViews()
            container?.addView(view)
        }
    }

    @MainThread
    override fun onTimeout() {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }
        // A timeout is logged as a failure but reported as onDismiss, not onFail.
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_fail")
        controller.adListener?.onDismiss()
    }
}
