/*
 * Turns an ad position code into a chain of attempts. init parses the shipped JSON once and starts
 * each network provider; show filters the position's slots to those a started provider supports,
 * and a PositionAd walks them in order. Each slot gets its own listener wrapper from forSlot,
 * which drops events unless that slot is the one being tried. The caller keeps the PositionAd as
 * its AdController, and readiness, show and destroy go to the current slot's controller.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.config.AdConfig
import ads.config.AdListener2
import ads.config.AdPlatform2
import ads.config.SlotConfig
import com.briletec.libads.R
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport

/**
 * Picks the slot and the network for an ad position and asks that network's provider for the ad.
 * The positions, their slots and the networks' app ids come from res/raw/ads_config.json.
 */
object AdDispatcher {
    /** The shipped ad configuration. */
    private class Data {
        var apps: Map<AdPlatform2, App>? = null
        var positions: List<AdConfig>? = null
        var slots: Map<String, List<SlotConfig>>? = null
    }

    private class App {
        var appId: String? = null
        var appKey: String? = null
    }

    private var data: Data? = null

    /** Loads the configuration and starts every network's provider with its app id (once). */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        // Once data is set, every later call returns here, which is why hasAd and show can call
        // init on each use; Synchronized keeps two threads from parsing twice.
        if (data != null) return
        val app = context.applicationContext
        val loaded = app.resources.openRawResource(R.raw.ads_config).reader().use { Gson().fromJson(it, Data::class.java) }
        // The app ids must reach the enum before the providers start below, because a provider's
        // init reads them; CsjAdProvider, for example, needs Csj.appId.
        loaded.apps?.forEach { (plat, id) ->
            plat.appId = id.appId
            plat.appKey = id.appKey
        }
        data = loaded
        // Each provider starts in its own try, so one network failing to start is reported and the
        // rest still start; the failed one then fails slotsOf's isInitialized check.
        for (plat in AdPlatform2.values()) {
            try {
                AdManager.forPlatform(plat)?.init(app)
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
        }
    }

    /** The position [code], if it is configured and on. */
    @JvmStatic
    fun position(code: String): AdConfig? = data?.positions?.firstOrNull { it.code == code && it.on }

    /** The slots of a position that a started network can deliver, in configured order. */
    private fun slotsOf(config: AdConfig): List<SlotConfig> =
        (data?.slots?.get(config.slotFile ?: config.code) ?: emptyList()).filter { slot ->
            (config.slotTypes.isEmpty() || slot.type in config.slotTypes) &&
                AdManager.forPlatform(slot.plat)?.let { it.isInitialized && it.isSlotTypeSupported(slot.type) } == true
        }

    /** Whether position [code] has a slot that can be asked for an ad. */
    @JvmStatic
    fun hasAd(context: Context, code: String): Boolean {
        init(context)
        // True only when the position exists, is on, and keeps at least one slot after slotsOf's
        // filtering; a platform without a provider counts as unavailable.
        return position(code)?.let { slotsOf(it).isNotEmpty() } == true
    }

    /**
     * Asks for an ad of position [code], from its slots in configured order: a failure that names
     * its network ([AdListener2.onFail] with a platform) moves on to the next slot. Returns null
     * when no slot could be asked, or all failed at once (the listener hears nothing then); a
     * position that fails later ends with onFail(null) and onFinish.
     */
    @JvmStatic
    fun show(
        activity: Activity, code: String, listener: AdListener2, container: ViewGroup? = null,
        skipView: TextView? = null, logoView: View? = null, logoRes: Int? = null,
        isDarkTheme: Boolean = false, width: Int = 0
    ): AdController? {
        init(activity)
        val config = position(code) ?: return null
        val slots = slotsOf(config)
        if (slots.isEmpty()) return null
        config.increment()
        // The filtered slots are the configuration's own objects, so a width filled in here stays
        // for later shows; a slot with its own non-zero width keeps it.
        if (width > 0) slots.forEach { if (it.width == 0) it.width = width }
        val position = PositionAd(listener)
        // next(i) asks slot i. With slots A and B: A fails for its network, so moveOn sets tried
        // to 1 and calls next(1); if B fails too, next(2) finds no slot and calls end.
        position.next = { index ->
            val slot = slots.getOrNull(index)
            if (slot == null) position.end() else {
                slot.incrementRequestCount(code)
                val controller = AdManager.forPlatform(slot.plat)?.showAd(
                    activity, slot, position.forSlot(index), container, skipView, logoView, logoRes, isDarkTheme
                )
                // The tried check must come first: a provider may call onFail inside showAd, which
                // has already run moveOn, so treating a null return as a second failure would skip
                // a slot.
                when {
                    // it failed at once, and the next slot has been tried already
                    position.tried != index || position.ended -> controller?.destroy()
                    controller == null -> position.moveOn(index)
                    else -> position.current = controller
                }
            }
        }
        position.next(0)
        // started is set only after the first pass. If every slot fails synchronously, the
        // position ends silently and show returns null; failures after this point reach the
        // listener as onFail(null) followed by onFinish.
        position.started = true
        return if (position.ended) null else position
    }

    /** One position's ad: the controller of the slot being tried, and the caller's listener. */
    private class PositionAd(private var listener: AdListener2) : AdController {
        var current: AdController? = null
        var next: (Int) -> Unit = {}
        var ended = false
        var started = false

        fun end() {
            if (ended) return
            ended = true
            current?.destroy()
            current = null
            if (started) {
                listener.onFail(null)
                listener.onFinish()
            }
        }

        /** Passes the events of slot [index] on to the caller, and moves on when it fails for its network. */
        fun forSlot(index: Int): AdListener2 = object : AdListener2 {
            private fun live() = !ended && (index == tried)
            override fun onStart() { if (live()) listener.onStart() }
            override fun onLoaded() { if (live()) listener.onLoaded() }
            override fun onReady() { if (live()) listener.onReady() }
            override fun onSlotView(adsSlot: SlotConfig, view: View?) { if (live()) listener.onSlotView(adsSlot, view) }
            override fun onRender(adsSlot: SlotConfig, view: View) { if (live()) listener.onRender(adsSlot, view) }
            override fun onShowed(isTick: Boolean) { if (live()) listener.onShowed(isTick) }
            override fun onClick() { if (live()) listener.onClick() }
            override fun onDismiss() { if (live()) listener.onDismiss() }
            override fun onDismiss(view: View?) { if (live()) listener.onDismiss(view) }
            override fun onRewardVerify(rewardVerify: Boolean, rewardName: String?, rewardAmount: Int?) {
                if (live()) listener.onRewardVerify(rewardVerify, rewardName, rewardAmount)
            }
            override fun onTimeout() { if (live()) listener.onTimeout() }
            override fun onFinish() { if (live()) listener.onFinish() }
            // A failure that names a platform moves on to the next slot; a null platform ends the
            // whole position with no further slots tried.
            override fun onFail(platform: AdPlatform2?) {
                if (!live()) return
                if (platform == null) end() else moveOn(index)
            }
        }

        /** The slot being tried. */
        var tried = 0

        /**
         * Sets tried before asking the next slot, so the failed slot's wrapper is already dead
         * when next runs.
         */
        fun moveOn(index: Int) {
            current?.destroy()
            current = null
            tried = index + 1
            next(index + 1)
        }

        override val slotConfig: SlotConfig? get() = current?.slotConfig
        override val isReady: Boolean get() = current?.isReady == true
        override val isAdShowing: Boolean get() = current?.isAdShowing == true
        override fun show(activity: Activity, container: ViewGroup?) { current?.show(activity, container) }
        /**
         * The forSlot wrappers read this field at every event, so the new listener also gets the
         * events of the slot already asked.
         */
        override fun setListener(listener: AdListener2) { this.listener = listener }
        /**
         * Marks the position ended so every wrapper drops later events; unlike end, this tells the
         * caller's listener nothing.
         */
        override fun destroy() {
            ended = true
            current?.destroy()
            current = null
        }
    }
}
