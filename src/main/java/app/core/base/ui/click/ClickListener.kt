/*
 * Callback for a click on one item of a group, which the position identifies; the view may be
 * null.
 */
package app.core.base.ui.click

import android.view.View

/** A click on one of several choices, told by its position. */
interface ClickListener {
    fun onClick(view: View?, position: Int)
}
