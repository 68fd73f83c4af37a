/*
 * getBackgroundColor is a constant 0, and nothing here can change it.
 */
package com.appkit.base.theme

/** The app's theme for the shell's screens; 0 keeps the default. */
object AppTheme {
    fun getBackgroundColor(): Int = 0
}
