/*
 * generate fills a random grid by backtracking, then clears cells in shuffled order. It keeps a
 * removal only when countSolutions, capped at 2, finds exactly one solution. candidates gives each
 * cell's allowed values as a bitmask, which both searches use.
 */
package app.sudoku.core.game

import kotlin.random.Random

/**
 * Makes puzzles with exactly one solution: a random full grid, then givens taken away one by one, in
 * random order, as long as the puzzle keeps a single solution, until the level's number of givens is
 * left. Grids are 81 values in row-major order, 0 for an empty cell.
 */
object Generator {

    /** Returns the puzzle and its solution. */
    fun generate(level: Level, random: Random = Random.Default): Pair<IntArray, IntArray> {
        val solution = IntArray(81)
        fill(solution, random)
        val puzzle = solution.copyOf()
        var givens = 81
        for (i in (0 until 81).shuffled(random)) {
            // Stops at the level's target, so Easy stops once 40 givens remain; if every cell has
            // been tried first, more givens can remain.
            if (givens <= level.givens) break
            val v = puzzle[i]
            puzzle[i] = 0
            // The search runs on a copy because countSolutions writes into its grid, and limit 2
            // is enough to tell one solution from several.
            if (countSolutions(puzzle.copyOf(), 2) == 1) givens-- else puzzle[i] = v
        }
        return Pair(puzzle, solution)
    }

    /** Counts the solutions of the grid, stopping at limit; the grid is filled in while searching. */
    fun countSolutions(grid: IntArray, limit: Int): Int {
        // Branches on the empty cell with the fewest candidates; an empty cell with none means the
        // grid has no solution.
        var best = -1
        var bestOptions = 0
        for (i in 0 until 81) {
            if (grid[i] != 0) continue
            val options = candidates(grid, i)
            if (options == 0) return 0
            if (best < 0 || Integer.bitCount(options) < Integer.bitCount(bestOptions)) {
                best = i
                bestOptions = options
            }
        }
        // No empty cell is left, so the grid counts as one complete solution.
        if (best < 0) return 1
        var count = 0
        for (v in 1..9) {
            if (bestOptions and (1 shl v) == 0) continue
            grid[best] = v
            // Passes on the remaining quota: with limit 2 and one solution found, the branch is
            // asked for at most 1.
            count += countSolutions(grid, limit - count)
            // Resetting the cell undoes the trial value before the next one.
            grid[best] = 0
            if (count >= limit) break
        }
        return count
    }

    private fun fill(grid: IntArray, random: Random): Boolean {
        // Fills the first empty cell each time, trying its candidates in random order; false sends
        // the search back to the previous cell.
        val i = grid.indexOf(0)
        if (i < 0) return true
        val options = candidates(grid, i)
        for (v in (1..9).shuffled(random)) {
            if (options and (1 shl v) == 0) continue
            grid[i] = v
            if (fill(grid, random)) return true
        }
        // Clears the cell on a dead end so the caller's next value starts from a clean grid.
        grid[i] = 0
        return false
    }

    /** Bit v set when value v fits cell i by row, column and box. */
    private fun candidates(grid: IntArray, i: Int): Int {
        val r = i / 9
        val c = i % 9
        var used = 0
        for (k in 0 until 9) {
            // Box cells are (r/3*3 + k/3, c/3*3 + k%3), so r=4, c=7 covers rows 3 to 5 and columns
            // 6 to 8; empty cells set bit 0.
            used = used or (1 shl grid[r * 9 + k]) or (1 shl grid[k * 9 + c]) or
                    (1 shl grid[(r / 3 * 3 + k / 3) * 9 + c / 3 * 3 + k % 3])
        }
        // 0x3FE keeps bits 1 to 9, so the result holds the values 1 to 9 not yet used.
        return used.inv() and 0x3FE
    }
}
