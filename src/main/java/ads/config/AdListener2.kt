/*
 * Defines the callbacks that every ad controller sends and that AdDispatcher's per-slot wrappers
 * filter and forward. The wrappers read onFail's platform as the routing signal: they move to the
 * next slot when it is set and end the position when it is null.
 */
package ads.config

import android.view.View

/**
 * Events of one ad load/show cycle. Every member has an empty default, so a listener overrides
 * only the events it needs.
 */
interface AdListener2 {
    /** The request went out to the network. */
    fun onStart() {}

    /** A preloading request went out (the ad is kept until [ads.manager.AdController.show]). */
    fun onLoaded() {}

    /** The network filled the request. */
    fun onReady() {}

    /** A preloaded ad is ready: the caller shows it with [ads.manager.AdController.show]. */
    fun onSlotView(adsSlot: SlotConfig, view: View?) {}

    /** A native/feed ad view was rendered. */
    fun onRender(adsSlot: SlotConfig, view: View) {}

    /** The ad is on screen; [isTick] tells that the app's own skip countdown runs. */
    fun onShowed(isTick: Boolean = false) {}

    fun onClick() {}

    /** The ad was closed, skipped or timed out. */
    fun onDismiss() {}

    /** The user removed this feed view. */
    fun onDismiss(view: View?) {}

    /** The load or show failed; a [platform] tells that another network should be tried. */
    fun onFail(platform: AdPlatform2?) {}

    /**
     * Passes the network's reward verdict; the name and amount can be null.
     */
    fun onRewardVerify(rewardVerify: Boolean, rewardName: String?, rewardAmount: Int?) {}

    /** No ad came in time. */
    fun onTimeout() {}

    /** The position is done: no (more) ad will be shown. */
    fun onFinish() {}
}
