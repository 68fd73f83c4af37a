/*
 * Checks a remote update policy and decides whether the app should offer, force or skip an update,
 * then opens the update screen, installs a downloaded APK or opens a store listing. The config is
 * downloaded and parsed into a Policy in fetchUpdateConfig. checkUpdateConfig turns it into an
 * UpdateInfo and passes that to an Observer, usually UpdateObserver, which shows UpdateAct or a
 * toast. The forced flag is stored in PrivacyStore and the newest version code in newestVerCode as
 * side effects of each check.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.briletec.libappshell.model.UpdateInfo
import com.briletec.libappshell.ui.view.UpdateAct
import ads.device.AppInfoHelper
import ads.device.FileHasher
import app.util.Toaster
import app.arch.oss.ApkDownloader
import app.bus.Schedulers
import app.net.list.HttpResponse
import app.base.common.rx.BaseObserver
import app.rx.ResultCallback
import app.shell.AppConfig
import app.shell.config.Policy
import app.shell.config.PrivacyStore
import io.reactivex.Observer
import app.firewall.FirewallConfig
import firewall.config.CrackChecker
import firewall.config.model.CrackLevel
import java.io.File

object UpdateManager {

    /**
     * Receives the UpdateInfo result, possibly off the main thread, so the toasts are posted
     * through runOnUiThread.
     */
    private class UpdateObserver(
        private val updateNow: Boolean,
        private val activity: Activity,
        private val showMsg: Boolean
    ) : BaseObserver<UpdateInfo>() {

        private fun showLatest(activity: Activity) {
            Toaster.show(activity, "已是最新版本")
        }

        private fun showError(activity: Activity) {
            Toaster.show(activity, "检测新版本出错")
        }

        /**
         * updateNow opens the update screen even when hasUpdate is false; the "latest version"
         * toast only appears when showMsg is set.
         */
        override fun onNext(t: UpdateInfo) {
            if (updateNow || t.hasUpdate) {
                UpdateAct.start(activity, t)
            } else if (showMsg) {
                activity.runOnUiThread { showLatest(activity) }
            }
        }

        override fun onError(e: Throwable) {
            if (showMsg) {
                activity.runOnUiThread { showError(activity) }
            }
        }

    }

    /**
     * Returns true only when a file matching the URL's last path segment already exists in the
     * download folder and its hash equals apkHash. Returns false for null input or a missing file,
     * and deletes a file whose hash is null or differs.
     */
    @JvmStatic
    fun isApkValid(ui: UpdateInfo?): Boolean {
        if (ui == null)
            return false
        val url = ui.apkUrl
        val slash = url.lastIndexOf("/")
        val apkName = url.substring(slash)

        val apkPath = getDownloadFilePath(apkName)
        val apkFile = File(apkPath)
        if (apkFile.exists()) {
            val localSign = FileHasher.hash(apkFile)
            if (localSign == null) {
                apkFile.delete()
                return false
            } else {
                val remoteSign = ui.apkHash
                if (localSign.compareTo(remoteSign) != 0) {
                    apkFile.delete()
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    fun fetchUpdateConfig(context: Context, observer: Observer<UpdateInfo>) {
        val configUrl = AppConfig.updateUrl
        // The observer is fed from doOnSuccess and doOnError rather than from the subscriber.
        // These run before the scheduler transformer is applied, and ResultCallback only starts
        // the request.
        ApkDownloader.newInstance(configUrl)
            .get(configUrl)
            .map(ConfigParser<Policy, Policy>()::parseConfig)
            .doOnSuccess { policy -> checkUpdateConfig(context, observer, policy) }
            .doOnError { error -> notifyError(observer, error) }
            .compose(Schedulers.INSTANCE.computationToMainSingleTransformer())
            .subscribe(ResultCallback())
    }

    /**
     * Stays -1 until a config has been processed by checkUpdateConfig.
     */
    @JvmStatic
    var newestVerCode: Int = -1
        private set

    private fun checkUpdateConfig(
        context: Context,
        observer: Observer<UpdateInfo>, policy: Policy
    ) {
        // Cleared first so each check starts unforced, and only the Prompt, Force or version-range
        // branches set it again.
        PrivacyStore.setForceUpdate(false)
        val appInfo = UpdateInfo()
        val curAppVerCode = AppInfoHelper.getVersionCode(context)
        // 获取最新的版本号
        newestVerCode = policy.versionCode
        appInfo.apkUrl = policy.apkUrl
        appInfo.versionName = policy.versionName
        appInfo.description = policy.description
        appInfo.apkHash = policy.apkHash
        // This result only survives in the exempt branch, because every other branch below
        // overwrites hasUpdate.
        if (!isApkValid(appInfo)) {
            appInfo.hasUpdate = false
        }
        val low = CrackChecker.INSTANCE.getCrackInfo(true)
        val rule = listOf(CrackLevel.Prompt, CrackLevel.Force)
        if (rule.contains(low?.level)) {
            // Prompt and Force modes always report an update; Force also marks it as forced
            PrivacyStore.setForceUpdate(low?.level == CrackLevel.Force)
            appInfo.hasUpdate = true
        } else if (low != null && low.exempt) {
            observer.onNext(appInfo)
            observer.onComplete()
            return
        } else {
            val versionInfo = policy.forceVersions
            var inlist = false
            for (r in versionInfo ?: emptyList()) {
                val start = r.start
                // A range without an end covers a single version. Start 10 with no end matches
                // only 10, while start 10 and end 15 matches a current code of 12.
                val end = r.end ?: r.start
                if (curAppVerCode.toLong() in start..end) {
                    inlist = true
                    break
                }
            }
            PrivacyStore.setForceUpdate(inlist)
            if (inlist) {
                appInfo.hasUpdate = true
            } else {
                /**
                 * Compare the version code between current and newest.
                 */
                if (newestVerCode > curAppVerCode && CrackChecker.INSTANCE.canPromptUpdate()) {
                    // Reached only when the remote code is newer and CrackChecker allows
                    // prompting. The optional skipVersion callback from AppConfig.options can then
                    // suppress the prompt for that version.
                    var skipped = false
                    val options = AppConfig.options
                    if (options != null) {
                        val skipVersion = options.skipVersion
                        if (skipVersion != null) {
                            skipped = skipVersion(policy.versionCode)
                        }
                    }
                    appInfo.hasUpdate = !skipped
                } else {
                    appInfo.hasUpdate = false
                }
            }
        }
        observer.onNext(appInfo)
        observer.onComplete()
    }

    private fun notifyError(observer: Observer<UpdateInfo>, error: Throwable) {
        observer.onError(error)
    }

    // Parses the JSON body of the response into the update config
    private class ConfigParser<T, R> {

        /**
         * Parses the response body into a Policy with Gson, then casts it to T. This works because
         * the only use supplies Policy as T.
         */
        fun parseConfig(resp: HttpResponse): T {
            val config = if (Policy::class.java.name == String::class.java.name) {
                resp.body as Policy
            } else {
                Gson().fromJson(resp.body, Policy::class.java) as Policy
            }
            return config as T
        }
    }

    /**
     * When the firewall reports a block, this returns without calling the observer, so no toast is
     * shown even with showMsg set.
     */
    fun checkUpdate(activity: Activity, showMsg: Boolean, updateNow: Boolean = false) {
        if (FirewallConfig.checkBlocked() != null) {
            return
        }
        fetchUpdateConfig(activity, UpdateObserver(updateNow, activity, showMsg))
    }


    @JvmStatic
    fun getDownloadFilePath(fileName: String): String {
        val path = Environment.getExternalStoragePublicDirectory("download").path
        return path + fileName
    }

    /**
     * Does nothing if the file is gone. On API 24 and above it shares a content URI through the
     * FileProvider whose authority is appId plus ".fileprovider". This needs AppConfig.options to
     * be set, and the read grant is added so the installer can open the file.
     */
    fun installApk(activity: Activity, apkFile: File) {
        if (!apkFile.exists()) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= 24) {
            val data: Uri? = FileProvider.getUriForFile(activity,
                AppConfig.options!!.appId + ".fileprovider",
                apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(data, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")

        }
        try {
            activity.startActivity(intent)
        } catch (ignored: Exception) {
            Log.d("wwd", "Failed to launcher installing activity")
        }
    }

    /**
     * Returns silently for an empty package name. A non-empty marketPkg restricts the intent to
     * that store app, and failures such as no app handling market links are only printed.
     */
    fun openMarket(activity: Activity, appPkg: String, marketPkg: String?) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
