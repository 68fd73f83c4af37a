/*
 * Tracks APK downloads for app-wall entries, keyed both by a caller-supplied index and by AppInfo,
 * and tells registered listeners which index changed. startDownload registers the index and task,
 * then the task runs ApkDownloader inside a Completable composed with a transformer from
 * Schedulers. Success and progress callbacks pass the index to every listener. Reaching 100
 * percent or an error removes the entry from both maps. isApkValid checks a cached file by size,
 * then MD5, against the apk metadata, and deletes mismatches.
 */
package app.wall

import app.bus.Schedulers
import app.arch.oss.ApkDownloader
import app.net.client.DownloadCallback
import app.rx.DownloadCallbackAdapter
import ads.device.FileHasher
import com.briletec.libappwall.model.AppInfo
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.io.File

object ApkCacheManager {

    private val appsByIndex = mutableMapOf<Int, AppInfo>()

    private val tasksByApp = mutableMapOf<AppInfo, DownloadTask>()

    private var listeners = mutableListOf<ProgressListener>()

    fun startDownload(index: Int, appInfo: AppInfo) {
        // A repeat call with a registered index is ignored, even with different appInfo, until
        // that task fails or reaches 100 percent.
        if (appsByIndex.containsKey(index)) return
        appsByIndex[index] = appInfo
        DownloadTask(index, appInfo).also {
            tasksByApp[appInfo] = it
        }.start()
    }

    fun addListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    fun isApkValid(appInfo: AppInfo): Boolean {
        val filePath = getApkPath(appInfo)
        // Any exception, including a null path or a null apk hit by !!, reports the file as
        // invalid.
        return try {
            val file = File(filePath!!)
            if (file.exists()) {
                var valid = true
                // Size is checked first, so the file is only hashed when the lengths match. Any
                // mismatching file is deleted, so later checks return false until it is downloaded
                // again.
                if (file.length() != appInfo.apk!!.size) {
                    valid = false
                    file.delete()
                } else {
                    val md5 = FileHasher.hash(file)
                    if (md5 != appInfo.apk!!.md5) {
                        valid = false
                        file.delete()
                    }
                }
                valid
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getApkPath(appInfo: AppInfo): String? {
        val md5 = appInfo.apk?.md5 ?: return null
        // No separator is inserted here: md5 "ab12" yields appFolder + "ab12.apk".
        return AppWall.appFolder + md5 + ".apk"
    }

    fun getTask(appInfo: AppInfo): DownloadTask? {
        return tasksByApp[appInfo]
    }

    fun removeListener(listener: ProgressListener) {
        listeners.remove(listener)
    }

    interface ProgressListener {
        /**
         * Only the index is passed. After a task finishes or fails, getTask returns null for its
         * app.
         */
        fun onTaskProgress(index: Int) {}
    }

    class DownloadTask(val index: Int, val appInfo: AppInfo) {

        var progress: Int = 0

        /**
         * The URL is built once, on first access during download.
         */
        val apkUrl: String? by lazy {
            AppWall.buildDownloadUrl(
                appInfo.code,
                appInfo.fileName
            )
        }
        val apkPath: String? by lazy { ApkCacheManager.getApkPath(appInfo) }

        fun start() {
            // Anything download throws, such as from !! on a null url or path, is routed by create
            // to doOnError.
            Completable.create { emitter ->
                download(this, emitter)
                emitter.onComplete()
            }.compose(Schedulers.INSTANCE.computationToMainCompletableTransformer())
                .doOnError {
                    // A failed download frees its index, so it can be started again.
                    appsByIndex.remove(index)
                    tasksByApp.remove(appInfo)
                    for (listener in listeners) {
                        listener.onTaskProgress(index)
                    }
                }
                .subscribe(DefaultDownloadCallback())
        }

        companion object {
            private fun download(
                task: DownloadTask,
                emitter: CompletableEmitter
            ) {
                ApkDownloader.download(
                    task.apkUrl!!,
                    task.apkPath!!,
                    object : DownloadCallback {
                        override fun onSuccess(file: String?) {
                            for (listener in listeners) {
                                listener.onTaskProgress(task.index)
                            }
                        }

                        override fun onProgress(current: Long, total: Long) {
                            // For example, current 512 of total 2048 gives 0.25 * 100 = 25.
                            task.progress = (current.toFloat() / total * 100).toInt()
                            // Finished downloads no longer need to be tracked
                            if (task.progress == 100) {
                                // The app is read before the index is removed, because its entry
                                // in tasksByApp is keyed by AppInfo.
                                val app = appsByIndex[task.index]
                                appsByIndex.remove(task.index)
                                tasksByApp.remove(app)
                            }
                            for (listener in listeners) {
                                listener.onTaskProgress(task.index)
                            }
                        }
                    })
            }
        }

        class DefaultDownloadCallback : DownloadCallbackAdapter()
    }
}
