/*
 * Tests the game through the GameManager singleton. Each test prepares it by initializing Rules
 * with the application, starting the Easy level and calling next. Generator must give a single
 * solution per level, with fewer givens as levels advance. Edits through setValue, toggleNote,
 * erase, undo and hint are read back through cellMap, keyed "row_col". The timer is driven by
 * idling Robolectric's main looper. The hint allowance is refilled by writing an old date into the
 * "sudoku_rules" preferences.
 */
package app.sudoku.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.sudoku.core.game.GameManager;
import app.sudoku.core.game.Generator;
import app.sudoku.core.game.Level;
import app.sudoku.core.game.board.Cell;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the game rests on: unique puzzles per level, cell edits, undo, completion, timer, hints. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * The singleton keeps its state across tests, which is why setUp starts a fresh level each
     * time.
     */
    private final GameManager game = GameManager.instance;

    @Before
    public void setUp() {
        Rules.INSTANCE.init(RuntimeEnvironment.getApplication());
        game.startLevel(Level.Easy);
        game.next();
    }

    @Test
    public void everyLevelGetsAValidPuzzleWithOneSolution() {
        // 82 is one more than the 81 cells, so the first level passes the strictly decreasing
        // check with any count.
        int lastGivens = 82;
        for (Level level : Level.values()) {
            // The fixed seed 7 makes every run generate the same puzzles.
            Pair<int[], int[]> made = Generator.INSTANCE.generate(level, kotlin.random.RandomKt.Random(7));
            int[] puzzle = made.getFirst();
            int[] solution = made.getSecond();
            // A copy keeps puzzle unchanged whatever the solver does to its argument; a limit of 2
            // is enough to tell one solution from several.
            assertEquals(level.name(), 1, Generator.INSTANCE.countSolutions(puzzle.clone(), 2));
            int givens = 0;
            for (int i = 0; i < 81; i++) {
                if (puzzle[i] != 0) {
                    givens++;
                    assertEquals(solution[i], puzzle[i]);
                }
            }
            // Each level must keep at least level.getGivens() and strictly fewer givens than the
            // level before it in Level.values() order.
            assertTrue(level + " has " + givens, givens >= level.getGivens() && givens < lastGivens);
            lastGivens = givens;
            for (int k = 0; k < 9; k++) {
                Set<Integer> row = new HashSet<>(), col = new HashSet<>(), box = new HashSet<>();
                for (int j = 0; j < 9; j++) {
                    row.add(solution[k * 9 + j]);
                    col.add(solution[j * 9 + k]);
                    // k picks the box and j the cell in it: for k = 4 and j = 5 the row is 4/3*3 +
                    // 5/3 = 4 and the column is 4%3*3 + 5%3 = 5, giving index 4*9+5 = 41.
                    box.add(solution[(k / 3 * 3 + j / 3) * 9 + k % 3 * 3 + j % 3]);
                }
                assertTrue(row.size() == 9 && col.size() == 9 && box.size() == 9 && !row.contains(0));
            }
        }
    }

    @Test
    public void aValueAndNotesExcludeEachOtherAndGivensRefuse() {
        Cell free = firstCell(false);
        Cell given = firstCell(true);
        int r = free.getRow(), c = free.getCol();
        game.setValue(r, c, 5);
        game.toggleNote(r, c, 3);
        game.toggleNote(r, c, 4);
        // Toggling 4 twice removes it, and adding note 3 already cleared the value 5, as the
        // assertions show.
        game.toggleNote(r, c, 4);
        assertEquals(0, cell(r, c).getValue());
        assertEquals(Set.of(3), cell(r, c).getNotes());
        game.setValue(r, c, 6);
        assertEquals(6, cell(r, c).getValue());
        assertTrue(cell(r, c).getNotes().isEmpty());

        int value = given.getValue();
        // value % 9 + 1 always gives a different digit in 1..9 (9 becomes 1), so the given cell is
        // offered a real change.
        game.setValue(given.getRow(), given.getCol(), value % 9 + 1);
        game.erase(given.getRow(), given.getCol());
        assertEquals(value, cell(given.getRow(), given.getCol()).getValue());
    }

    @Test
    public void undoTakesBackChangesInTurn() {
        Cell free = firstCell(false);
        int r = free.getRow(), c = free.getCol();
        game.toggleNote(r, c, 2);
        game.setValue(r, c, 7);
        // The three edits are undone most recent first, and undo returns false once nothing is
        // left.
        game.erase(r, c);
        assertTrue(game.undo());
        assertEquals(7, cell(r, c).getValue());
        assertTrue(game.undo());
        assertEquals(Set.of(2), cell(r, c).getNotes());
        assertTrue(game.undo());
        assertTrue(cell(r, c).getNotes().isEmpty());
        assertFalse(game.undo());
    }

    @Test
    public void theGameCompletesWhenTheBoardEqualsTheSolution() {
        Cell last = null;
        for (Cell cell : game.cellMap().values()) {
            if (cell.getFixed()) continue;
            // Every free cell except the last one seen is filled by hint, so only last stays
            // empty.
            if (last != null) game.hint(last.getRow(), last.getCol());
            last = cell;
        }
        // A full row sums to 45, so subtracting the row with its empty cell leaves the missing
        // digit; if the others sum to 38, right is 7, and right % 9 + 1 gives a wrong 8.
        int right = 45;
        for (int c = 0; c < 9; c++) right -= cell(last.getRow(), c).getValue();
        game.setValue(last.getRow(), last.getCol(), right % 9 + 1);
        assertFalse(game.isCompleted());
        assertTrue(game.isPlaying());
        game.setValue(last.getRow(), last.getCol(), right);
        assertTrue(game.isCompleted());
        assertFalse(game.isPlaying());

        // restart must clear entered values as well as completion.
        game.restart();
        assertFalse(game.isCompleted());
        assertEquals(0, cell(last.getRow(), last.getCol()).getValue());
    }

    @Test
    public void theTimerCountsSecondsOnlyWhilePlaying() {
        // idleFor advances the looper clock by three seconds, running the timer's posted ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, game.getSeconds());
        game.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused the five seconds must not count.
        assertEquals(3, game.getSeconds());
        assertFalse(game.isPlaying());
        game.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, game.getSeconds());
    }

    @Test
    public void hintsAreADailyAllowanceToppedUpByRewards() {
        int free = Rules.INSTANCE.hintCount();
        assertTrue(free > 0);
        for (int i = 0; i < free; i++) assertTrue(Rules.INSTANCE.useHint());
        assertFalse(Rules.INSTANCE.useHint());
        // After the allowance is used up, a grant of 2 leaves exactly 2.
        Rules.INSTANCE.grantHints(2);
        assertEquals(2, Rules.INSTANCE.hintCount());

        // An old stored date makes hintCount refill to the daily allowance; apply updates the
        // in-memory preferences at once, so the next line sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sudoku_rules", Context.MODE_PRIVATE)
                .edit().putString("hint_date", "2000-01-01").apply();
        assertEquals(free, Rules.INSTANCE.hintCount());
    }

    private Cell firstCell(boolean fixed) {
        for (Cell cell : game.cellMap().values()) {
            if (cell.getFixed() == fixed) return cell;
        }
        // Fails the test if the board has no cell of the wanted kind.
        throw new AssertionError();
    }

    private Cell cell(int row, int col) {
        // Keys are "row_col", for example "3_7".
        return game.cellMap().get(row + "_" + col);
    }
}
