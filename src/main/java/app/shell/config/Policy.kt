/*
 * Plain update model with defaults: version code 0, an empty APK URL and hash, and no forced
 * ranges while forceVersions is null.
 */
package app.shell.config

/** The update config (app_update.json): the newest version, its APK and hash, the versions forced to update. */
class Policy {
    var versionCode: Int = 0
    var versionName: String? = null
    var description: String? = null
    var apkUrl: String = ""
    var apkHash: String = ""
    var forceVersions: List<VersionRange>? = null

    /** Version codes start..end (end null: start only). */
    class VersionRange {
        /**
         * A range with end null covers the single version code in start.
         */
        var start: Long = 0
        var end: Long? = null
    }
}
