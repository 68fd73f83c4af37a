/*
 * The same short toast as ToastHelper, callable from Java as a static method.
 */
package app.util

import android.content.Context
import android.widget.Toast

/** Short toasts. */
object Toaster {
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
