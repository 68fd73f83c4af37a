/*
 * Fills AppConfig's fields once at start and then fetches the shell config. The fetch is mapped by
 * JsonStringMapper and handled on the main thread, after the fields are set.
 */
package app.buildinfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Html
import app.arch.oss.ApkDownloader
import app.bus.Schedulers
import app.shell.AppConfig
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.logic.data.db.Db

/** Sets up the shell at start: its config and policy, and the shell config fetched from the server. */
class AppBootstrap {
    object Loader {
        @JvmStatic
        fun init(app: Application) {
            // Everything fetched later builds on this base, so it must be set before the request
            // below.
            AppConfig._baseUrl = app.getString(R.string.server_url) + "/shell"
            AppConfig.updateKey = app.packageName
            // A version code counts as ignored when the ignore table holds at least one row for
            // it.
            AppConfig.options = AppConfig.Options(app.packageName) { Db.updateIgnoreDao.countByVerCode(it) > 0 }
            AppConfig.adsConfig = AppConfig.AdsConfig(isSplashResumeOn = true)
            AppConfig._policy = AppConfig.Policy(
                splashLogoRes = R.drawable.ic_app,
                privacyText = Html.fromHtml(app.getString(R.string.privacy_text, LegalUrls.agreementUrl(), LegalUrls.privacyUrl())),
                onJumpMain = { act: Activity ->
                    act.startActivity(Intent().setClassName(act, "cn.briletec.gosudoku.ui.view.MainAct"))
                }
            )
            // This is the base URL followed by /shell/shell_config.json.
            val url = "${AppConfig._baseUrl}/shell_config.json"
            // The request runs on an IO thread, and UpdateResultHandler receives the result on the
            // main thread.
            ApkDownloader.newInstance(url).get(url)
                .map(AppConfig.JsonStringMapper())
                .compose(Schedulers.INSTANCE.ioToMainSingleTransformer())
                .subscribe(AppConfig.UpdateResultHandler())
        }
    }
}
