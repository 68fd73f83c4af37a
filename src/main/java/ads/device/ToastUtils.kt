/*
 * A single flag from init gates every toast; show uses the application context, so the caller's
 * own context is not used for the toast.
 */
package ads.device

import android.content.Context
import android.widget.Toast

/** Shows the library's event messages as toasts, only when [init] turned them on. */
object ToastUtils {
    private var enabled = false

    fun init(context: Context, key: String, channel: String, enabled: Boolean) {
        this.enabled = enabled
    }

    fun show(context: Context, text: String) {
        if (enabled) Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
