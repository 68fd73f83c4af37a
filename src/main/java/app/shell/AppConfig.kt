package app.shell

import android.app.Activity
import app.net.list.HttpResponse
import app.rx.ResultCallback
import app.shell.config.ShellConfig
import com.google.gson.Gson
import io.reactivex.functions.Function

object AppConfig {

    // Update config URL; derived from the base URL when left empty
    var updateUrl: String = ""

    /** Where the shell's files are served: the setting server_url + "/shell". */
    var _baseUrl: String? = null
    var _policy: Policy? = null
    var _json: String? = null
    var _shellConfig: ShellConfig? = null

    val policy: Policy? get() = _policy
    var options: Options? = null
    var adsConfig: AdsConfig? = null

    /** Key of the app's update channel; empty turns the periodic update check off. */
    var updateKey: String = ""

    val shellConfig: ShellConfig? get() = _shellConfig

    fun setShellConfig(config: ShellConfig) {
        _shellConfig = config
    }

    /** What the app sets for its splash screen and for the jump to its main screen. */
    class Policy(
        val isSplashOff: Boolean = false,
        val splashLogoRes: Int? = null,
        val splashImageRes: Int? = null,
        val privacyText: CharSequence? = null,
        val beforeSplash: (() -> Unit)? = null,
        val afterSplash: (() -> Unit)? = null,
        val onJumpMain: ((Activity) -> Unit)? = null,
        val onConfigLoaded: (() -> Unit)? = null
    ) {
        /** The splash screen now showing. */
        var splash: Activity? = null
            private set

        fun attachSplash(act: Activity) {
            splash = act
        }
    }

    /** The app's id (FileProvider authority prefix) and the versions the user chose to skip. */
    class Options(val appId: String, val skipVersion: ((Int) -> Boolean)? = null)

    class AdsConfig(val isSplashResumeOn: Boolean)

    class JsonStringMapper : Function<HttpResponse, String> {
        private fun extractString(it: HttpResponse): String {
            val targetClass = String::class.java
            // targetClass is always String here, so the body is cast directly.
            return if (targetClass.name == String::class.java.name)
                it.body as String
            else
                Gson().fromJson(it.body, targetClass) as String
        }

        override fun apply(it: HttpResponse): String {
            return extractString(it)
        }
    }

    // Applies the loaded shell config and resolves the update config URL
    class UpdateResultHandler : ResultCallback<String>() {
        override fun onResult(result: String) {
            try {
                // If parsing throws, the empty catch below leaves the stored config, _json and url
                // unchanged.
                ShellConfig.parse(result).also {
                    setShellConfig(it)
                    _json = result
                    _policy?.onConfigLoaded?.invoke()
                }

                updateUrl = when {
                    // A non-empty url is kept as set; otherwise a null code gives
                    // "<baseUrl>/app_update.json".
                    updateUrl.isNotEmpty() -> updateUrl
                    else -> "${_baseUrl}/${_shellConfig?.appUpdateItem?.code?.let { it } ?: "app_update"}.json"
                }
            } catch (e: Exception) {
                //nothing
            }
        }
    }

}
