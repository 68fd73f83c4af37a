/*
 * Lists AppWall.allAppList with each app's name and owner. A tap passes the row position to
 * AppInfoAct, which looks the app up again in the same list. The companion's bindBar builds the
 * themed app bar that both wall screens use.
 */
package com.briletec.libappwall.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.wall.AppWall
import app.wall.AppWallTheme
import com.briletec.libapparch.databinding.LaaAppbarTextBinding
import com.briletec.libappwall.R
import com.briletec.libappwall.databinding.AppListActivityBinding
import com.briletec.libappwall.ui.adapter.ItemAdapter

/**
 * The app wall's apps; an app opens its info screen.
 */
class AppListAct : AppCompatActivity() {

    private val layout by lazy { AppListActivityBinding.inflateView(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout.root)
        layout.root.setBackgroundColor(AppWallTheme.getPrimaryColor())
        bindBar(this, layout.appbar, getString(R.string.law_app_wall))

        layout.appList.layoutManager = LinearLayoutManager(this)
        // The position is the index that AppInfoAct.start sends, so this adapter and AppInfoAct
        // must read the same allAppList.
        layout.appList.adapter = ItemAdapter(AppWall.allAppList, { Pair(it.name, it.owner) }) {
            AppInfoAct.start(this, it)
        }
    }

    companion object {
        /** The text app bar in the app wall's colours, with a back arrow, put into the screen's appbar. */
        fun bindBar(act: AppCompatActivity, appbar: android.widget.FrameLayout, title: String?): LaaAppbarTextBinding {
            // Inflated directly into appbar with attach set to true, so the bar is already in
            // place when it is returned.
            val bar = LaaAppbarTextBinding.inflate(act.layoutInflater, appbar, true)
            // The status-bar strip in the shared bar layout is hidden here.
            bar.statusBar.visibility = android.view.View.GONE
            bar.root.setBackgroundColor(AppWallTheme.getToolbarColor())
            bar.title.text = title
            bar.title.setTextColor(AppWallTheme.getNavColor())
            bar.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // The tint goes on the drawable just set, so it comes after setNavigationIcon. The
            // back arrow finishes act.
            bar.toolbar.navigationIcon?.setTint(AppWallTheme.getNavColor())
            bar.toolbar.setNavigationOnClickListener { act.finish() }
            return bar
        }
    }
}
