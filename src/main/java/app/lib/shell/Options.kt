/*
 * Fixed style answers: dark status bar text, and no bar or page drawable or color that overrides
 * the layouts.
 */
package app.lib.shell

import android.graphics.drawable.Drawable

/** The look of the shell's screens; null or 0 keeps the layout's own. */
object Options {
    fun statusBarDarkFont(): Boolean = true
    fun barDrawable(): Drawable? = null
    fun barColor(): Int = 0
    fun barTextColor(): Int = 0
    fun pageDrawable(): Drawable? = null
    fun pageColor(): Int = 0
}
