/*
 * Holds at most one PlusSplashView, which each prepare call replaces and prepare(null) clears.
 * isEnabled and isShown read that view and answer false when none is held; hasAd also answers
 * false while DeviceHelper has no context.
 */
package com.appkit.ads

import ads.manager.AdDispatcher
import ads.splash.PlusSplashView
import ads.device.DeviceHelper

/** State of the click-eye ("+") splash that follows the user into the next page. */
object ClickEyeHelper {
    private var plusSplashView: PlusSplashView? = null

    /** Keeps the "+" helper of the splash being shown. */
    fun prepare(view: PlusSplashView?) {
        plusSplashView = view
    }

    /** A splash ad supports "+" now. */
    fun isEnabled(): Boolean = plusSplashView?.isSupportPlus == true

    /** The "+" window is on the next page. */
    fun isShown(): Boolean = plusSplashView?.isInNextPage == true

    /** Position [scene] has a slot that can be asked for an ad. */
    fun hasAd(scene: String): Boolean = DeviceHelper.context?.let { AdDispatcher.hasAd(it, scene) } == true
}
