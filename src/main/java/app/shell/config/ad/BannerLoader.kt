/*
 * Holds at most one ad controller: load drops any earlier banner before asking AdDispatcher for a
 * new one, and release destroys the controller and empties the container.
 */
package app.shell.config.ad

import android.app.Activity
import android.widget.FrameLayout
import ads.config.AdListener2
import ads.manager.AdController
import ads.manager.AdDispatcher

/** The banner of position [code], [width] px wide, in [container]. */
class BannerLoader(
    private val activity: Activity,
    private val code: String,
    private val width: Int,
    private val container: FrameLayout
) {
    private var controller: AdController? = null

    /** Asks for the banner; without one the container stays empty. */
    fun load() {
        // Releasing first means repeated load calls never leave two controllers alive.
        release()
        controller = AdDispatcher.show(activity, code, object : AdListener2 {
            override fun onFinish() {
                // The banner's view is removed as soon as the ad finishes.
                container.removeAllViews()
            }
        }, container, width = width)
        // A null controller means nothing was shown, so any leftover view is cleared.
        if (controller == null) container.removeAllViews()
    }

    /** Drops the banner and its view. */
    fun release() {
        controller?.destroy()
        controller = null
        container.removeAllViews()
    }
}
