/*
 * Registers callbacks on the Application taken from AppEx.context; the cast fails unless that
 * context is the Application itself.
 */
package app.ui.callback

import android.app.Application
import com.briletec.libapparch.AppEx

/** Registers the app's activity lifecycle callbacks with the application. */
object CallbackRegistry {
    /**
     * Returns the object itself.
     */
    fun getInstance(): CallbackRegistry = this

    fun register(callbacks: Application.ActivityLifecycleCallbacks) {
        (AppEx.context as Application).registerActivityLifecycleCallbacks(callbacks)
    }
}
