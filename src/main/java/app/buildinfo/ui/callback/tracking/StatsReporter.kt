/*
 * Logs the package name and the signature check's result under the StatsReporter tag.
 */
package app.buildinfo.ui.callback.tracking

import android.util.Log
import app.firewall.signature.SignatureCheck
import com.briletec.libapparch.AppEx

/** Records that an unofficial copy asked for an upgrade (in the log; no statistics service runs here). */
object StatsReporter {
    fun report() {
        // Returns without logging while AppEx has no context.
        val context = AppEx.context ?: return
        Log.i("StatsReporter", "upgrade asked by ${context.packageName}, signature valid: ${SignatureCheck.isValid(context)}")
    }
}
