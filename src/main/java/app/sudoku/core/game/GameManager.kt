/*
 * Holds the one shared game. load builds the cells from the puzzle Generator returns. Every edit
 * passes through change, which keeps a snapshot for undo first. A main-looper runnable adds a
 * second each tick while playing, and the timer listener gets every tick plus a zero at each new
 * start. Completion pauses the timer, and after it change refuses all edits.
 */
package app.sudoku.core.game

import android.os.Handler
import android.os.Looper
import app.sudoku.core.Rules
import app.sudoku.core.game.board.Cell

/**
 * The game in play: the puzzle's cells keyed "row_col", its solution, the undo history and the
 * one-second timer. A game is playing from its start until it is paused or completed.
 */
class GameManager private constructor() {

    companion object {
        @JvmField
        val instance = GameManager()
    }

    /**
     * Holds cells in row-major order, since load inserts indices 0 to 80 in turn.
     */
    private val cells = LinkedHashMap<String, Cell>()
    /**
     * The solution is row-major, with 81 entries like the puzzle.
     */
    private var solution = IntArray(81)
    /**
     * Copies of cells as they were before each edit, newest last; begin clears them.
     */
    private val history = ArrayList<Cell>()
    private var level: Level? = null
    private var timerListener: TimerListener? = null
    private var handler: Handler? = null
    /**
     * Reschedules itself one second later on every run until removeCallbacks stops it.
     */
    private val tick = object : Runnable {
        override fun run() {
            seconds++
            timerListener?.onTick(seconds)
            handler?.postDelayed(this, 1000)
        }
    }

    var seconds = 0
        private set
    var isPlaying = false
        private set
    var isCompleted = false
        private set
    val isEmpty: Boolean
        get() = cells.isEmpty()

    fun setTimerListener(listener: TimerListener?) {
        timerListener = listener
    }

    /** Starts a new puzzle of this level and returns true, unless a game of this level is already going on. */
    fun startLevel(level: Level): Boolean {
        // A game of the same level that is still going on is only resumed, keeping its cells,
        // seconds and history.
        if (!isEmpty && !isCompleted && level == this.level) {
            onResume()
            return false
        }
        load(level)
        return true
    }

    /**
     * Uses the last level played, or the stored difficulty when no game has been loaded yet.
     */
    fun next() = load(level ?: Rules.difficulty())

    /** Starts the same puzzle again from its givens. */
    fun restart() {
        // Givens keep their values, while notes are cleared on every cell.
        for (cell in cells.values) {
            if (!cell.fixed) cell.value = 0
            cell.clearNotes()
        }
        begin()
    }

    fun cellMap(): Map<String, Cell> = cells

    fun setValue(row: Int, col: Int, value: Int) {
        val cell = change(row, col) ?: return
        cell.clearNotes()
        cell.value = value
        checkCompleted()
    }

    fun toggleNote(row: Int, col: Int, value: Int) {
        val cell = change(row, col) ?: return
        if (cell.notes.contains(value)) cell.removeNote(value) else cell.addNote(value)
        // Changing a note also empties the cell's value.
        cell.value = 0
    }

    fun erase(row: Int, col: Int) {
        val cell = change(row, col) ?: return
        cell.clearNotes()
        cell.value = 0
    }

    /** Fills the cell with its value from the solution. */
    fun hint(row: Int, col: Int) = setValue(row, col, solution[row * 9 + col])

    /** Takes back the last change; false when there is none. */
    fun undo(): Boolean {
        if (history.isEmpty()) return false
        val old = history.removeAt(history.size - 1)
        // The snapshot object replaces the current one in the map, so any reference to the
        // replaced Cell no longer points into the game.
        cells[old.key()] = old
        return true
    }

    fun onPause() {
        handler?.removeCallbacks(tick)
        isPlaying = false
    }

    fun onResume() {
        if (isEmpty || isCompleted) return
        // Removing the pending tick first means that calling onResume twice never runs two ticks
        // at once.
        handler?.removeCallbacks(tick)
        // The first tick after resuming comes one second later.
        handler = Handler(Looper.getMainLooper()).apply { postDelayed(tick, 1000) }
        isPlaying = true
    }

    private fun load(level: Level) {
        this.level = level
        val (puzzle, solved) = Generator.generate(level)
        solution = solved
        cells.clear()
        for (i in 0 until 81) {
            val cell = Cell(i / 9, i % 9, puzzle[i], puzzle[i] != 0)
            cells[cell.key()] = cell
        }
        begin()
    }

    private fun begin() {
        history.clear()
        isCompleted = false
        seconds = 0
        timerListener?.onTick(0)
        onResume()
    }

    /** The cell about to change, its old state kept for undo; null for a given. */
    private fun change(row: Int, col: Int): Cell? {
        val cell = cells["${row}_${col}"]
        // Givens, unknown keys and completed games all yield null, so the caller changes nothing.
        if (cell == null || cell.fixed || isCompleted) return null
        // The snapshot is taken before the caller changes the cell, and it includes a copy of the
        // notes.
        history.add(cell.duplicate())
        return cell
    }

    private fun checkCompleted() {
        // Every cell, givens included, must equal the solution.
        if (cells.values.all { it.value == solution[it.row * 9 + it.col] }) {
            onPause()
            isCompleted = true
        }
    }
}
