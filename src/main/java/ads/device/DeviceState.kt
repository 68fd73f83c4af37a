/*
 * Answers from ActivityManager's low-RAM flag; without a context or the service the answer is
 * false instead of an exception.
 */
package ads.device

import android.app.ActivityManager
import android.content.Context

/** Whether this device takes the heavier ads (the resume splash). */
object DeviceState {
    /** False on a low-RAM device, or before [DeviceHelper.init]. */
    @JvmStatic
    fun isSupported(): Boolean {
        val am = DeviceHelper.context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return !am.isLowRamDevice
    }
}
