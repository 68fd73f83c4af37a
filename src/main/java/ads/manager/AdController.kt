/*
 * Implemented by each network's controllers and by AdDispatcher's PositionAd. Every member except
 * destroy has a do-nothing default, so controllers that show themselves on load leave show
 * unimplemented.
 */
package ads.manager

import android.app.Activity
import android.view.ViewGroup
import ads.config.AdListener2
import ads.config.SlotConfig

/** Handle of one loaded ad. */
interface AdController {
    /** The slot this ad was loaded for. */
    val slotConfig: SlotConfig? get() = null

    /** A preloaded ad waits for [show]. */
    val isReady: Boolean get() = false

    /** The ad is on screen now. */
    val isAdShowing: Boolean get() = false

    /** Shows a preloaded ad in [container]. */
    fun show(activity: Activity, container: ViewGroup?) {}

    /** Sends the following events to [listener]. */
    fun setListener(listener: AdListener2) {}

    fun destroy()
}
