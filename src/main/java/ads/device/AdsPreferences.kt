/*
 * Wraps a single SharedPreferences file opened by init; until then prefs is null, so getInt
 * returns its default and putInt is dropped.
 */
package ads.device

import android.content.Context
import android.content.SharedPreferences

/** Preferences of the ads library (request counters). */
object AdsPreferences {
    private var prefs: SharedPreferences? = null

    /** [name] "" uses the library's own file. */
    fun init(context: Context, name: String) {
        prefs = context.getSharedPreferences(name.ifEmpty { "lib_ads" }, Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defValue: Int): Int = prefs?.getInt(key, defValue) ?: defValue

    fun putInt(key: String, value: Int) {
        // apply writes in the background.
        prefs?.edit()?.putInt(key, value)?.apply()
    }
}
