/*
 * Returns the single ActivityStack object as the lifecycle callbacks, so every call yields the
 * same instance.
 */
package app.buildinfo

import android.app.Application
import com.appkit.base.ui.ActivityStack

/** The lifecycle callbacks the app registers at start: the activity stack. */
object BuildInfo {
    fun getInstance(): Application.ActivityLifecycleCallbacks = ActivityStack
}
