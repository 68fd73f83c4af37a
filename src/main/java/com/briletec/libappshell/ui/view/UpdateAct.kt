/*
 * Reads the UpdateInfo passed by start, shows its name and notes, and wires two buttons. Update
 * installs an APK already on disk if UpdateManager.isApkValid accepts it. Otherwise it downloads
 * the APK on an I/O thread while the button shows a percentage, then validates and installs it or
 * shows a failure toast. Ignore stores UpdateManager.newestVerCode in the ignore table and closes
 * the screen. isForced is read once in onCreate; it hides ignore and makes back do nothing.
 */
package com.briletec.libappshell.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.arch.oss.ApkDownloader
import app.bus.Schedulers
import app.net.client.DownloadCallback
import app.shell.config.PrivacyStore
import app.shell.config.UpdateIgnoreBean
import app.update.UpdateManager
import app.util.Toaster
import cn.briletec.gosudoku.logic.data.db.Db
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasUpdateActBinding
import com.briletec.libappshell.model.UpdateInfo
import io.reactivex.Completable
import java.io.File

/**
 * The update screen: the new version and its notes; "update" downloads the APK, checks its hash and
 * installs it, "ignore" skips this version. A forced update can't be ignored or left with back.
 */
class UpdateAct : ShellAct() {
    private lateinit var layout: LasUpdateActBinding
    private lateinit var info: UpdateInfo
    private var isForced = false

    companion object {
        private const val INFO_KEY = "ARG_UPDATE_INFO"

        /**
         * The info travels as a Serializable extra. onCreate casts it back to a non-null
         * UpdateInfo, so opening this screen without the extra fails there.
         */
        fun start(activity: Activity, info: UpdateInfo) {
            activity.startActivity(Intent(activity, UpdateAct::class.java).putExtra(INFO_KEY, info))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = bindLayout(R.layout.las_update_act)
        info = intent.getSerializableExtra(INFO_KEY) as UpdateInfo
        isForced = PrivacyStore.isUpdateCheckDue()
        layout.versionName.text = info.versionName
        layout.description.text = info.description
        layout.ignore.visibility = if (isForced) View.GONE else View.VISIBLE
        layout.update.setOnClickListener { downloadAndInstall() }
        layout.ignore.setOnClickListener {
            Db.updateIgnoreDao.insert(UpdateIgnoreBean(UpdateManager.newestVerCode))
            finish()
        }
    }

    /**
     * The file name is apkUrl from its last slash on, slash included. For a/b/app.apk, the string
     * /app.apk goes to getDownloadFilePath.
     */
    private fun apkFile() = File(UpdateManager.getDownloadFilePath(info.apkUrl.substring(info.apkUrl.lastIndexOf("/"))))

    private fun downloadAndInstall() {
        if (UpdateManager.isApkValid(info)) {
            UpdateManager.installApk(this, apkFile())
            return
        }
        // Disabling the button keeps a second tap from starting another download until
        // onDownloaded enables it again.
        layout.update.isEnabled = false
        layout.update.setText(R.string.update_downloading)
        apkFile().parentFile?.mkdirs()
        val callback = object : DownloadCallback {
            override fun onSuccess(file: String?) {}

            override fun onProgress(current: Long, total: Long) {
                // Progress may arrive off the main thread, so the text is set with runOnUiThread.
                // A total of 0 or less is skipped to avoid dividing by zero. 512 of 2048 bytes
                // shows 25%.
                if (total > 0) runOnUiThread { layout.update.text = "${current * 100 / total}%" }
            }
        }
        // the download blocks: it runs on an I/O thread, the result comes back on the main thread
        Completable.fromAction { ApkDownloader.download(info.apkUrl, apkFile().path, callback) }
            .compose(Schedulers.INSTANCE.ioToMainCompletableTransformer())
            .subscribe({ onDownloaded() }, { onDownloaded() })
    }

    private fun onDownloaded() {
        // Success and error both end here. The button is always restored, and the file is judged
        // only by validation, not by how the download ended.
        layout.update.isEnabled = true
        layout.update.setText(R.string.update_now)
        // isApkValid deletes a file whose hash is not the expected one
        if (UpdateManager.isApkValid(info)) {
            UpdateManager.installApk(this, apkFile())
        } else {
            Toaster.show(this, getString(R.string.update_failed))
        }
    }

    /**
     * While forced, back does nothing, so the update button is the only way on.
     */
    override fun onBackPressed() {
        if (!isForced) super.onBackPressed()
    }
}
