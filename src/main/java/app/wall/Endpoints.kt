/*
 * Path constants; apiVersionPath and downloadPath end in a slash so a name can follow.
 */
package app.wall

/**
 * The app wall's paths under its domain: the version check, the versioned config and lists, the APKs.
 */
object Endpoints {
    const val configPath = "/config"
    const val apiVersionPath = "/api/"
    const val downloadPath = "/download/"
}
