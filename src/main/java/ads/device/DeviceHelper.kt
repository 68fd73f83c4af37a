/*
 * init keeps the application context of what it is given; context is null until then.
 */
package ads.device

import android.content.Context

/** Holds the application context for device queries ([DeviceState]). */
object DeviceHelper {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
