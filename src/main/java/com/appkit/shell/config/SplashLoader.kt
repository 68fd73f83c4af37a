/*
 * SplashLoader only serves as a namespace for Loader. Loader stores the display settings at
 * construction and passes them unchanged to AdDispatcher.show on every load, so each load asks for
 * a new ad with the same settings. isResume is public and not forwarded, so only callers read it.
 */
package com.appkit.shell.config

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.config.AdListener2
import ads.manager.AdController
import ads.manager.AdDispatcher

class SplashLoader {
    /**
     * Loads the splash ad of position [sceneId] into [container], with its skip countdown in
     * [skipView]. Without a container the ad is preloaded and announced by onSlotView, to be shown
     * later with [AdController.show]. [isResume] tells that the splash opened over a running app.
     */
    class Loader(
        private val activity: Activity,
        private val sceneId: String,
        private val container: ViewGroup? = null,
        private val skipView: TextView? = null,
        private val logoView: View? = null,
        private val logoRes: Int? = null,
        val isResume: Boolean = false,
        private val isDarkTheme: Boolean = false
    ) {
        /** The ad's controller, or null when there is no ad. */
        fun load(listener: AdListener2): AdController? =
            AdDispatcher.show(activity, sceneId, listener, container, skipView, logoView, logoRes, isDarkTheme)
    }
}
