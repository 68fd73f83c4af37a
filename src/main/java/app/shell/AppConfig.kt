package app.shell

import app.net.list.HttpResponse
import app.rx.ResultCallback
import app.shell.config.ShellConfig
import com.google.gson.Gson
import io.reactivex.functions.Function

object AppConfig {

    // Update config URL; derived from the base URL when left empty
    var url: String = ""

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

                url = when {
                    // A non-empty url is kept as set; otherwise a null code gives
                    // "<baseUrl>/app_update.json".
                    url.isNotEmpty() -> url
                    else -> "${_baseUrl}/${_shellConfig?.appUpdateItem?.code?.let { it } ?: "app_update"}.json"
                }
            } catch (e: Exception) {
                //nothing
            }
        }
    }

}
