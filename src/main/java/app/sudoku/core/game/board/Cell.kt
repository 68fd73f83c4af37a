/*
 * Mutable square whose notes stay sorted; duplicate copies the value and the notes into a new
 * Cell, which GameManager keeps as an undo snapshot.
 */
package app.sudoku.core.game.board

/**
 * One square of the board: 0-based row and column, its value (0 = empty), the pencil marks and whether
 * it is a given of the puzzle.
 */
class Cell(val row: Int, val col: Int, var value: Int = 0, val fixed: Boolean = false) {

    val notes: MutableSet<Int> = sortedSetOf()

    /**
     * The same row_col form GameManager uses as its map key.
     */
    fun key(): String = "${row}_${col}"

    fun addNote(v: Int) {
        notes.add(v)
    }

    fun removeNote(v: Int) {
        notes.remove(v)
    }

    fun clearNotes() {
        notes.clear()
    }

    fun duplicate(): Cell = Cell(row, col, value, fixed).also { it.notes.addAll(notes) }
}
