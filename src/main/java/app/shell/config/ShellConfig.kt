/*
 * Gson model of the shell config; parse turns JSON text into it.
 */
package app.shell.config

import com.google.gson.Gson

/** The shell config served with the app: which update config to read, the website shown in the drawer. */
class ShellConfig {
    var appUpdateItem: AppUpdateItem? = null
    var websiteItem: WebsiteItem? = null

    class AppUpdateItem {
        var code: String? = null
    }

    class WebsiteItem {
        var enabled: Boolean = false
        /**
         * The url defaults to empty and enabled to false when the JSON leaves them out.
         */
        var url: String = ""
    }

    companion object {
        fun parse(json: String): ShellConfig =
            Gson().fromJson(json, ShellConfig::class.java) ?: throw IllegalArgumentException("empty shell config")
    }
}
