/*
 * Receives the game timer's elapsed seconds from GameManager.
 */
package app.sudoku.core.game

interface TimerListener {
    /** Elapsed seconds of the current game, pauses left out; called on the main thread. */
    fun onTick(sec: Int)
}
