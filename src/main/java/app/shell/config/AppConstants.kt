/*
 * Permission arrays to pass to a request; storage asks for read and write together, and location
 * for fine and coarse together.
 */
package app.shell.config

import android.Manifest

/** The permission groups the shell asks for. */
object AppConstants {
    val phoneStatePerms = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val storagePerms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val locationPerms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
