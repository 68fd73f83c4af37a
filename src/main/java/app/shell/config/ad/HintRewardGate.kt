package app.shell.config.ad

import android.app.Activity
import ads.config.AdListener2
import ads.manager.AdDispatcher

/** The rewarded video of position [code]. */
class HintRewardGate(private val activity: Activity, private val code: String) {
    /** Plays the video with its events to [listener]; false when no video can be shown. */
    fun show(listener: AdListener2): Boolean = AdDispatcher.show(activity, code, listener) != null
}
