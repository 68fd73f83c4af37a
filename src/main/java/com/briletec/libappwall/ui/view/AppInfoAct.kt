/*
 * Opened with an index into AppWall.allAppList, shows that app's details in AppWallTheme colours
 * and drives a single install button. It registers with ApkCacheManager for download progress and
 * shows one of three button texts. A running task shows its progress, a valid cached APK offers
 * install, and anything else offers download. installWhenReady links a tap to a later install. It
 * is set when this screen starts a download, and cleared when the APK is installed or when no task
 * and no valid file remain.
 */
package com.briletec.libappwall.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.wall.ApkCacheManager
import app.wall.AppWall
import app.wall.AppWallTheme
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappwall.R
import com.briletec.libappwall.databinding.AppInfoActivityBinding
import com.briletec.libappwall.model.AppInfo
import java.io.File

/**
 * One app of the wall: its details; the install action downloads its APK through
 * ApkCacheManager and then installs it.
 */
class AppInfoAct : AppCompatActivity(), ApkCacheManager.ProgressListener {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val layout by lazy { AppInfoActivityBinding.inflateView(layoutInflater) }
    private var index = 0
    private lateinit var app: AppInfo
    /** Set when this screen started the download: the APK is installed once it is in. */
    private var installWhenReady = false

    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            // One handler serves the whole layout, so it acts only on the install button's id.
            if (v?.id == R.id.install_action) install()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = intent.getIntExtra(INDEX_KEY, 0)
        // With no extra, index 0 is used. An index outside allAppList throws here.
        app = AppWall.allAppList[index]
        setContentView(layout.root)
        layout.viewEvent = viewEvent
        layout.root.setBackgroundColor(AppWallTheme.getPrimaryColor())
        AppListAct.bindBar(this, layout.appbar, app.name)

        layout.icon.setBackgroundColor(AppWallTheme.getIconColor())
        layout.name.text = app.name
        layout.owner.text = app.owner
        layout.rating.text = app.rating
        layout.install.text = app.installs
        // With no apk entry the size text stays empty. Otherwise the byte count is formatted in
        // short units such as kB or MB.
        layout.size.text = app.apk?.let { Formatter.formatShortFileSize(this, it.size) }
        // A null versionName becomes an empty argument to the format string.
        layout.versionName.text = getString(R.string.law_version, app.versionName ?: "")
        layout.updateTime.text = app.updateTime
        layout.updateInfo.text = app.updateInfo
        layout.introduce.text = app.introduce
        for (text in listOf(layout.name, layout.rating, layout.install, layout.size, layout.updateInfoLabel,
            layout.introduceLabel)) {
            text.setTextColor(AppWallTheme.getTextColor())
        }
        for (text in listOf(layout.owner, layout.ratingLabel, layout.installLabel, layout.sizeLabel,
            layout.versionName, layout.updateTime, layout.updateInfo, layout.introduce)) {
            text.setTextColor(AppWallTheme.getSecondaryTextColor())
        }
        layout.divider1.setBackgroundColor(AppWallTheme.getSecondaryTextColor())
        layout.divider2.setBackgroundColor(AppWallTheme.getSecondaryTextColor())
        layout.installAction.setBackgroundColor(AppWallTheme.getIconColor())
        layout.installAction.setTextColor(AppWallTheme.getNavColor())

        // Registering before showState means a download already running for this app is shown and
        // its later progress arrives. onDestroy unregisters.
        ApkCacheManager.addListener(this)
        showState()
    }

    override fun onDestroy() {
        ApkCacheManager.removeListener(this)
        super.onDestroy()
    }

    override fun onTaskProgress(index: Int) {
        // Callbacks arrive for every app's task. Only this screen's index is handled, and the
        // button is updated on the main thread.
        if (index == this.index) runOnUiThread { showState() }
    }

    private fun install() {
        // A running task means a download is already under way, so a second tap does nothing.
        if (ApkCacheManager.getTask(app) != null) return
        if (ApkCacheManager.isApkValid(app)) {
            AppWall.installApk(this, File(ApkCacheManager.getApkPath(app)!!))
        } else {
            installWhenReady = true
            ApkCacheManager.startDownload(index, app)
            showState()
        }
    }

    private fun showState() {
        val task = ApkCacheManager.getTask(app)
        if (task != null) {
            layout.installAction.text = getString(R.string.law_downloading, task.progress)
        } else if (ApkCacheManager.isApkValid(app)) {
            layout.installAction.text = getString(R.string.law_install)
            if (installWhenReady) {
                // The flag is cleared before installing, so later progress callbacks don't start
                // the install again.
                installWhenReady = false
                AppWall.installApk(this, File(ApkCacheManager.getApkPath(app)!!))
            }
        } else {
            // With no task and no valid file, the download ended without a usable APK. The pending
            // install is dropped and the button offers a fresh download.
            installWhenReady = false
            layout.installAction.text = getString(R.string.law_download)
        }
    }

    companion object {
        private const val INDEX_KEY = "ARG_INDEX"

        /** Opens the app at this index of AppWall.allAppList. */
        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, AppInfoAct::class.java).putExtra(INDEX_KEY, index))
        }
    }
}
