/*
 * Wraps one Pangle splash load: load records the slot and listener, builds an AdSlot from the
 * slot's id and preload flag, and hands the request to the SDK together with listener objects that
 * are given this controller. show and the readiness checks work on whatever TTSplashAd is held in
 * splashAd: show moves its view into a container, and isReady and isAdShowing are read from that
 * view's parent and window state. The inner PlusSplashView and click-eye callback move the splash
 * into its "+" state when the network starts the click-eye animation.
 */
package ads.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import ads.config.AdListener2
import ads.config.SlotConfig
import ads.manager.AdController
import ads.splash.PlusSplashView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.tencent.bugly.crashreport.CrashReport

/** Pangle (CSJ) splash ad. */
class SplashAdController : AdController {
    var plusSplashView: PlusSplashView? = null
    var adListener: AdListener2? = null
        private set
    var splashAd: TTSplashAd? = null
    private var slot: SlotConfig? = null

    /** The "+" state that a click-eye start shrinks the splash into. */
    val clickEyeInteraction: PlusSplashView? get() = plusSplashView

    override val slotConfig: SlotConfig? get() = slot
    /**
     * Ready means the slot is set and a splash view exists but has no parent yet; once show adds
     * it to a container, this turns false.
     */
    override val isReady: Boolean get() = slot != null && splashAd.let { it != null && it.splashView.parent == null }
    override val isAdShowing: Boolean get() = splashAd?.splashView?.isAttachedToWindow == true

    fun load(activity: Activity, slot: SlotConfig, listener: AdListener2, container: ViewGroup?, skipView: TextView?) {
        try {
            this.slot = slot
            adListener = listener
            val interactionListener = SplashInteractionListener(activity, this, container, slot, skipView, listener)
            val adSlot = AdSlot.Builder().setCodeId(slot.slotId).setSupportDeepLink(true)
                .setAdLoadType(if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD).build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadSplashAd(adSlot, SplashLoadListener(activity, this, slot, interactionListener, listener, container), 3000)
            // onStart is sent only after the request has been handed over; an exception before
            // this point is only reported to Bugly.
            adListener?.onStart()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /** Shows the preloaded splash in [container]. */
    override fun show(activity: Activity, container: ViewGroup?) {
        // The view comes off its old parent first because Android refuses to add a view that
        // already has one; the container is emptied so the splash is its only child.
        val view = splashAd?.splashView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container?.removeAllViews()
        container?.addView(view)
    }

    override fun setListener(listener: AdListener2) {
        adListener = listener
    }

    override fun destroy() {
        adListener = null
        slot = null
    }

    /** The "+" helper of a slot with plus set. */
    inner class PlusView : PlusSplashView() {
        init {
            isSupportPlus = true
        }

        override fun onPlusFinished() {}

        override fun onPlusViewShown() {}
    }

    /** Shrinks the splash into its "+" window when the network starts the click-eye. */
    inner class ClickEyeCallback(
        private val activity: Activity,
        private val slot: SlotConfig,
        private val plusView: PlusSplashView?
    ) : ISplashClickEyeListener {
        override fun onSplashClickEyeAnimationStart() {
            plusView?.showPlusAndContinue(activity)
        }
    }
}
