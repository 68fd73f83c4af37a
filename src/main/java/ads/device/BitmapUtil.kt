/*
 * Keeps only the application context of what is passed, so an activity passed in is not held.
 */
package ads.device

import android.content.Context

/** Holds the application context for bitmap work. */
object BitmapUtil {
    var appContext: Context? = null
        private set

    @JvmStatic
    fun setAppContext(context: Context) {
        appContext = context.applicationContext
    }
}
