/*
 * Reads the app's own package through PackageManager for its channel, label and versions.
 */
package ads.device

import android.content.Context
import android.content.pm.PackageManager

/** Facts about the installed app. */
class AppInfoHelper {
    companion object {
        /** The store channel, from the manifest's meta-data "CHANNEL". */
        fun getChannel(context: Context): String? = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup failure gives null, as does a manifest without meta-data or without the
            // key.
            null
        }

        fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        /**
         * A null versionName is returned as an empty string, so callers always get text.
         */
        fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        @Suppress("DEPRECATION")
        fun getVersionCode(context: Context): Int =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
