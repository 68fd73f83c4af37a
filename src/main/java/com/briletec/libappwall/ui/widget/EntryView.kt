/*
 * A vertical LinearLayout built in code, holding a title and a row of app tiles that refresh
 * rebuilds from AppWall. refresh runs on attach, when the view becomes visible while attached, and
 * from applyAppWallStyle, so the tiles follow whatever AppWall has loaded by then. A click
 * anywhere in the view opens AppListAct, since the tiles have no listeners of their own.
 */
package com.briletec.libappwall.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.wall.AppWall
import app.wall.AppWallTheme
import com.briletec.libappwall.R
import com.briletec.libappwall.ui.view.AppListAct

/**
 * The drawer's entry to the app wall: its title and entry apps; a click opens the app list.
 */
class EntryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val apps = LinearLayout(context)

    init {
        orientation = VERTICAL
        // 12 dp converted to pixels: at density 2 the padding is 24 pixels on each side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        title.textSize = 16f
        addView(title)
        addView(apps)
        setOnClickListener { context.startActivity(Intent(context, AppListAct::class.java)) }
    }

    /** Colours from AppWallTheme; also shows what AppWall has loaded by now. */
    fun applyAppWallStyle() {
        setBackgroundColor(AppWallTheme.getCardColor())
        title.setTextColor(AppWallTheme.getTextColor())
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // the drawer shows it again when it opens, by then the wall may have loaded
        if (visibility == VISIBLE && isAttachedToWindow) refresh()
    }

    private fun refresh() {
        // Falls back to the built-in title while AppWall has none.
        title.text = AppWall.entryTitle ?: context.getString(R.string.law_app_wall)
        // Old tiles are removed first, so repeated refreshes never stack duplicates.
        apps.removeAllViews()
        // Icons are 40 dp square, which is 80 pixels at density 2.
        val size = (40 * resources.displayMetrics.density).toInt()
        for (app in AppWall.entryAppList) {
            val item = LinearLayout(context)
            item.orientation = VERTICAL
            item.gravity = Gravity.CENTER_HORIZONTAL
            val icon = ImageView(context)
            icon.setBackgroundColor(AppWallTheme.getIconColor())
            item.addView(icon, LayoutParams(size, size))
            val name = TextView(context)
            name.text = app.name
            name.setTextColor(AppWallTheme.getSecondaryTextColor())
            item.addView(name)
            // Zero width with weight 1 gives each tile an equal share of the row. Four entry apps
            // take a quarter each.
            apps.addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
