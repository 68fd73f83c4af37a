/*
 * Handles the splash ad's click, show, skip and time-over callbacks. Each callback first checks
 * whether the activity is destroyed or finishing; if so, it destroys the controller and returns
 * without reporting anything. Otherwise it records a platform key event where one applies, then
 * forwards the event to the controller's listener, so skip and time-over both report onDismiss.
 * The constructor's adListener is used only by the ticker.
 */
package ads.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.config.AdListener2
import ads.config.AdPlatform2
import ads.config.SlotConfig
import ads.manager.CsjAdProvider
import ads.splash.PlatKeyHelper
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * 开屏广告交互监听器
 */
class SplashInteractionListener(
    private val activity: Activity,
    private val controller: SplashAdController,
    private val container: ViewGroup?,
    private val slot: SlotConfig,
    private val timeView: TextView?,
    private val adListener: AdListener2
) : TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }

        // On a click, the container is emptied and plus support is switched off on the plus view,
        // if one exists.
        container?.removeAllViews()
        controller.plusSplashView?.setSupportPlus(false)
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_click")
        controller.adListener?.onClick()
    }

    override fun onAdShow(view: View, type: Int) {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }

        // A duration of -1 skips the ticker. The timeView is passed only when tick is true, and
        // only then does the trailing lambda start the click-eye flow.
        if (slot.duration != -1) {
            CsjAdProvider.getInstance().showTicker(
                if (slot.tick == true) timeView else null,
                slot.duration,
                adListener
            ) {
                if (slot.tick == true) {
                    controller.splashAd?.startClickEye()
                }
            }
        }

        timeView?.visibility = if (slot.tick == true) View.VISIBLE else View.GONE
        PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Csj, "c_ads_%s_show")
        controller.adListener?.let {
            it.onShowed(slot.tick == true)
        }
    }

    override fun onAdSkip() {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }

        controller.adListener?.let {
            it.onDismiss()
        }
    }

    override fun onAdTimeOver() {
        if (activity.isDestroyed || activity.isFinishing) {
            controller.destroy()
            return
        }

        controller.adListener?.let {
            it.onDismiss()
        }
    }
}
