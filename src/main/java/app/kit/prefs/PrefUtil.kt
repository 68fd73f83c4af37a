/*
 * Wraps one private preferences file that init opens; every getter and put goes through it, so
 * init must run first.
 */
package app.kit.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app kit's key-value settings (SharedPreferences), set up by init with a context.
 */
object PrefUtil {
    /**
     * This is lateinit, so any call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("app_kit_prefs", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    /**
     * apply writes to disk in the background, but this same object can read the new value at once.
     */
    fun put(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
