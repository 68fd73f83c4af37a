package app.lib.core.config

/** App-wide switches of the shell's screens. */
object Settings2 {
    /** The close-style navigation icon instead of the back arrow. */
    fun useForceNavIcon(): Boolean = false
}
