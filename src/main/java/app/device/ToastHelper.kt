/*
 * Shows a short toast; JvmStatic lets Java code call ToastHelper.show directly.
 */
package app.device

import android.content.Context
import android.widget.Toast

object ToastHelper {

    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
