/*
 * Settings persist in the sudoku_rules preferences that init opens. Before init, reads fall back
 * to Easy and zero hints, and writes are dropped. Hints are stored as a count together with the
 * day it was saved.
 */
package app.sudoku.core

import android.content.Context
import android.content.SharedPreferences
import app.sudoku.core.game.Level
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Game settings kept on the device: the chosen difficulty and the hints of the day (a free allowance
 * each day, plus what rewarded videos grant). Note mode lasts for the session.
 */
object Rules {

    private const val FREE_HINTS_PER_DAY = 3

    private var prefs: SharedPreferences? = null

    /**
     * Not persisted, so each new process starts with note mode off.
     */
    var isNoteMode = false

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("sudoku_rules", Context.MODE_PRIVATE)
    }

    fun difficulty(): Level =
        Level.values().firstOrNull { it.name == prefs?.getString("difficulty", null) } ?: Level.Easy

    fun setDifficulty(level: Level) {
        prefs?.edit()?.putString("difficulty", level.name)?.apply()
    }

    /** Hints left today; a new day starts again from the free allowance. */
    fun hintCount(): Int {
        val p = prefs ?: return 0
        // The stored count is used only if it was saved today; one hint left yesterday reads as 3
        // today.
        return if (p.getString("hint_date", null) == today()) p.getInt("hint_count", 0) else FREE_HINTS_PER_DAY
    }

    fun grantHints(amount: Int) {
        // Adds to today's count, so granting 2 on a fresh day stores 3 + 2 = 5.
        saveHints(hintCount() + amount)
    }

    /** Takes one hint; false when none is left. */
    fun useHint(): Boolean {
        val left = hintCount()
        if (left <= 0) return false
        saveHints(left - 1)
        return true
    }

    private fun saveHints(count: Int) {
        // The day and the count are saved together, and that pairing is what marks the count as
        // today's.
        prefs?.edit()?.putString("hint_date", today())?.putInt("hint_count", count)?.apply()
    }

    /**
     * The day in the default time zone, so the allowance renews at local midnight.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
