/*
 * Consent and the permission flag persist in the app_shell preferences; the splash, activity,
 * resume-ad and update fields live only in memory for the life of the process.
 */
package app.shell.config

import android.content.Context
import android.content.SharedPreferences
import com.briletec.libapparch.AppEx

/** The shell's stored state: privacy consent, the first-run permission request, activity times, update flags. */
object PrivacyStore {
    /**
     * The preferences are fetched through AppEx.context on every access; a null context throws a
     * NullPointerException.
     */
    private val prefs: SharedPreferences
        get() = AppEx.context!!.getSharedPreferences("app_shell", Context.MODE_PRIVATE)

    /**
     * Defaults to false, so ads stay off until consent is stored.
     */
    var isPrivacyAgreed: Boolean
        get() = prefs.getBoolean("privacy_agreed", false)
        set(value) = prefs.edit().putBoolean("privacy_agreed", value).apply()

    /** The first-run permission request is still to be made. */
    var isPermissionPending: Boolean
        get() = prefs.getBoolean("permission_pending", true)
        set(value) = prefs.edit().putBoolean("permission_pending", value).apply()

    /**
     * These plain fields reset to their initial values whenever the process restarts.
     */
    var isSplashShow = false
    var lastActiveTime = 0L
    var isResumeAdSkipped = false
    var isResumeAdAllowed = true
    var resumeAdInterval = 30_000L

    /**
     * Set only through setForceUpdate and read by isUpdateCheckDue.
     */
    private var forceUpdate = false

    fun setForceUpdate(force: Boolean) {
        forceUpdate = force
    }

    /** A forced update is pending: the next check runs without waiting for the interval. */
    fun isUpdateCheckDue(): Boolean = forceUpdate
}
