/*
 * Recomputed on every read; it is false when AppEx has no context yet or the system service isn't
 * a ConnectivityManager.
 */
package com.appkit.device

import android.content.Context
import android.net.ConnectivityManager
import com.briletec.libapparch.AppEx

object NetworkUtils {
    /** A network is connected. */
    @Suppress("DEPRECATION")
    val isNetworkOk: Boolean
        get() {
            val cm = AppEx.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo?.isConnected == true
        }
}
