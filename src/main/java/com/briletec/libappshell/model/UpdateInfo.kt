/*
 * Carries the update check's result to UpdateAct through an Intent extra, which is why it is
 * Serializable. UpdateAct shows its texts and derives the file name from apkUrl.
 */
package com.briletec.libappshell.model

import java.io.Serializable

/** What the update check found, handed to the update screen. */
class UpdateInfo : Serializable {
    var hasUpdate = false
    var apkUrl: String = ""
    var versionName: String? = null
    var description: String? = null
    var apkHash: String = ""
}
