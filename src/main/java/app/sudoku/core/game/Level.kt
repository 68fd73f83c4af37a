/*
 * Constants run from the most givens to the fewest; label returns the display text.
 */
package app.sudoku.core.game

/** The difficulties, with the number of givens the generator aims at. */
enum class Level(private val text: String, val givens: Int) {
    Easy("简单", 40), Middle("中等", 34), Hard("困难", 30), Expect("专家", 27), Devil("魔鬼", 24);

    fun label(): String = text
}
