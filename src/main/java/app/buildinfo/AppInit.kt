/*
 * Builds the app wall's init info from the application context, the package name and two string
 * resources, then passes it with the optional callback to AppWall.init.
 */
package app.buildinfo

import android.app.Activity
import app.wall.AppWall
import cn.briletec.gosudoku.R

/** Starts the app wall when the main screen opens, on the server the app is set to; initCallback runs once its stores are in. */
object AppInit {
    fun init(activity: Activity, initCallback: (() -> Unit)? = null) {
        val info = AppWall.InitInfo(
            activity.applicationContext, activity.packageName,
            activity.getString(R.string.server_url) + "/wall", activity.getString(R.string.app_wall_key)
        )
        // The package name also serves as the wall's folder name.
        info.appFolder = activity.packageName
        AppWall.init(info, initCallback)
    }
}
