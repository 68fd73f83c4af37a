/*
 * Tests SudokuView on a live MainAct by tapping its cells, the input and action pads and its
 * buttons, then checking the shared GameManager and Rules singletons. setUp turns notes mode off
 * and starts a new game, so each test begins on a fresh puzzle. Cells are found by adapter
 * position row*9+col, and pad positions map to digits as position+1. A celebration test also
 * counts AppMarker events on the EventBus through onMarker.
 */
package cn.briletec.gosudoku.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.buildinfo.AppMarker;
import app.sudoku.core.Rules;
import app.sudoku.core.game.GameManager;
import app.sudoku.core.game.Level;
import app.sudoku.core.game.board.Cell;
import cn.briletec.gosudoku.R;
import cn.briletec.gosudoku.ui.adps.CellAdapter;
import cn.briletec.gosudoku.ui.view.CelebrateAct;
import cn.briletec.gosudoku.ui.view.MainAct;
import cn.briletec.gosudoku.ui.view.MainActTest;
import com.briletec.libappshell.ui.dlgs.PromptDialog;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The board's jobs, by taps on the main screen's SudokuView: its cells, pads and buttons. */
@RunWith(RobolectricTestRunner.class)
public class SudokuViewTest {

    /**
     * Positions in the action pad, actionGV.
     */
    private static final int NOTES = 0, HINT = 1, UNDO = 2, ERASE = 3;

    /**
     * The game is the process-wide instance, so it holds the board shown by whichever MainAct is
     * current.
     */
    private final GameManager game = GameManager.instance;
    private ActivityController<MainAct> controller;
    private MainAct activity;
    private SudokuView sudoku;
    /**
     * Counted by onMarker while this test is registered on the EventBus.
     */
    private int markers;

    @Before
    public void setUp() {
        // Notes mode lives in Rules across tests, so it is reset before the screen is built.
        Rules.INSTANCE.setNoteMode(false);
        sudoku = show();
        // onGameNext(true) starts a new puzzle, so no test sees an earlier test's board.
        sudoku.onGameNext(true);
        idle();
    }

    private SudokuView show() {
        controller = Robolectric.buildActivity(MainAct.class).setup();
        activity = controller.get();
        idle();
        return activity.findViewById(R.id.sudoku);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aTappedCellTakesADigitButAGivenRefusesAndTheTimerRuns() {
        assertFalse(game.isEmpty());
        assertEquals(81, grid().getAdapter().getItemCount());
        Cell free = cell(false);
        tapCell(free);
        assertEquals(free.key(), board().getSelectedCell().key());
        // Input pad position 4 enters digit 5.
        tap(R.id.inputGV, 4);
        assertEquals(5, value(free));
        assertEquals("5", cellText(free));

        Cell given = cell(true);
        tapCell(given);
        // The position v % 9 enters digit (v % 9) + 1, which always differs from v: v = 9 taps
        // position 0, digit 1. The given cell must refuse it.
        tap(R.id.inputGV, given.getValue() % 9);
        assertEquals(given.getValue(), value(given));

        // Two seconds of looper time advance the timer by two ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", ((TextView) sudoku.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void theLevelSpinnerStartsAPuzzleOfThatLevelKeptForTheNextStart() {
        ((Spinner) sudoku.findViewById(R.id.level)).setSelection(Level.Hard.ordinal());
        idle();
        int givens = 0;
        for (Cell cell : game.cellMap().values()) if (cell.getFixed()) givens++;
        // The number of fixed cells in the new puzzle must equal the givens of the Hard level.
        assertEquals(Level.Hard.getGivens(), givens);
        assertEquals(Level.Hard, Rules.INSTANCE.difficulty());
        // The screen is destroyed and rebuilt; its spinner must come back on Hard, read from
        // Rules.
        tearDown();
        assertEquals(Level.Hard.ordinal(), ((Spinner) show().findViewById(R.id.level)).getSelectedItemPosition());
    }

    @Test
    public void inNotesModeDigitsToggleNotes() {
        Cell free = cell(false);
        tapCell(free);
        // Digit 1 is entered before notes mode is turned on; the value check below expects the
        // cell to end empty.
        tap(R.id.inputGV, 0);
        tap(R.id.actionGV, NOTES);
        assertTrue(Rules.INSTANCE.isNoteMode());
        // Digit 3 is toggled on, and digit 4 is toggled on and then off, which leaves the notes
        // {3}.
        tap(R.id.inputGV, 2);
        tap(R.id.inputGV, 3);
        tap(R.id.inputGV, 3);
        assertEquals(0, value(free));
        assertEquals(java.util.Set.of(3), master(free).getNotes());
        assertEquals("3", cellHolderText(free, R.id.notesGl));
    }

    @Test
    public void hintFillsTheCellWhileHintsLastThenOffersTheVideo() {
        Cell free = cell(false);
        tapCell(free);
        int left = Rules.INSTANCE.hintCount();
        tap(R.id.actionGV, HINT);
        assertNotEquals(0, value(free));
        assertEquals(left - 1, Rules.INSTANCE.hintCount());
        // Uses up the remaining hints, so the next hint request shows the video prompt instead of
        // filling a cell.
        while (Rules.INSTANCE.useHint()) { }
        Cell other = cell(false);
        tapCell(other);
        tap(R.id.actionGV, HINT);
        assertEquals(0, value(other));
        PromptDialog prompt = (PromptDialog) activity.getSupportFragmentManager().findFragmentByTag(PromptDialog.class.getName());
        assertNotNull(prompt);
        prompt.requireView().findViewById(R.id.submit).performClick();
        idle();
        // Confirming the prompt shows the toast text expected here.
        assertEquals("暂未开放激励视频获取提示的能力，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoTakesBackAndEraseClears() {
        Cell free = cell(false);
        tapCell(free);
        // Enters 2 and then 7; undo only takes back the last entry, so the cell holds 2 again.
        tap(R.id.inputGV, 1);
        tap(R.id.inputGV, 6);
        tap(R.id.actionGV, UNDO);
        assertEquals(2, value(free));
        tap(R.id.actionGV, ERASE);
        assertEquals(0, value(free));
        // After erase the cell is 0 and its text is empty.
        assertEquals("", cellText(free));
    }

    @Test
    public void pauseStopsTheTimerAndThePadsUntilResume() {
        sudoku.findViewById(R.id.pauseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Time stands still while paused: 3 seconds of looper time leave the count at 0.
        assertEquals(0, game.getSeconds());
        assertEquals(View.VISIBLE, sudoku.findViewById(R.id.resume).getVisibility());
        Cell free = cell(false);
        tapCell(free);
        // The pad ignores digit taps while paused.
        tap(R.id.inputGV, 2);
        assertEquals(0, value(free));

        sudoku.findViewById(R.id.resume).performClick();
        // After resume the same tap enters 3, and the timer counts again from 0.
        tap(R.id.inputGV, 2);
        assertEquals(3, value(free));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, game.getSeconds());
    }

    @Test
    public void theNewGameDialogStartsAnewRestartsOrCancels() {
        Cell free = cell(false);
        tapCell(free);
        tap(R.id.inputGV, 0);
        // A snapshot of the givens, so restart can be checked to keep the puzzle and new start to
        // replace it.
        String puzzle = givens();

        dialogButton(R.id.cancel);
        assertEquals(1, value(free));
        // Restart clears the player's entries but keeps the givens.
        dialogButton(R.id.restart);
        assertEquals(0, value(free));
        assertEquals(puzzle, givens());
        dialogButton(R.id.newstart);
        assertNotEquals(puzzle, givens());
    }

    @Test
    public void solvingTheBoardCelebratesAndNextStartsANewGame() {
        // One granted hint is enough for the final HINT tap below.
        Rules.INSTANCE.grantHints(1);
        String puzzle = givens();
        Cell last = null;
        for (Cell cell : game.cellMap().values()) {
            if (cell.getFixed()) continue;
            // Every free cell except the last is solved through game.hint directly, one step
            // behind the loop, so the last one is left for the hint tap.
            if (last != null) game.hint(last.getRow(), last.getCol());
            last = cell;
        }
        // The board view is refreshed by hand because game.hint changed the model without a tap.
        sudoku.refreshBoard(false);
        idle();
        tapCell(last);
        tap(R.id.actionGV, HINT);
        assertTrue(board().isFinished());

        // Solving starts CelebrateAct; the same intent is used below to build it twice.
        Intent started = MainActTest.started(activity, CelebrateAct.class);
        // Registration is undone in finally, so a failed check does not leave this test object on
        // the default EventBus.
        EventBus.getDefault().register(this);
        try {
            CelebrateAct celebrate = Robolectric.buildActivity(CelebrateAct.class, started).setup().get();
            celebrate.findViewById(R.id.next).performClick();
            // Next posts one AppMarker, finishes and starts a new puzzle; close below finishes
            // without posting another.
            assertEquals(1, markers);
            assertTrue(celebrate.isFinishing());
            idle();
            assertNotEquals(puzzle, givens());
            assertFalse(board().isFinished());
            celebrate = Robolectric.buildActivity(CelebrateAct.class, started).setup().get();
            celebrate.findViewById(R.id.close).performClick();
            assertEquals(1, markers);
            assertTrue(celebrate.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMarker(AppMarker marker) {
        markers++;
    }

    private void dialogButton(int id) {
        // Each call opens the new-game dialog again and clicks one of its buttons.
        sudoku.findViewById(R.id.newgame).performClick();
        idle();
        View button = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(button);
        button.performClick();
        idle();
    }

    private String givens() {
        StringBuilder sb = new StringBuilder();
        // Gives 81 characters in cell-map order: a fixed cell's value, otherwise 0.
        for (Cell cell : game.cellMap().values()) sb.append(cell.getFixed() ? cell.getValue() : 0);
        return sb.toString();
    }

    private RecyclerView grid() {
        return sudoku.findViewById(R.id.mgrid);
    }

    private CellAdapter board() {
        return (CellAdapter) grid().getAdapter();
    }

    private Cell cell(boolean fixed) {
        for (Cell cell : game.cellMap().values()) {
            // Reads as (value == 0) == !fixed: for false it needs a free empty cell, for true a
            // fixed cell with a value. It throws AssertionError if none matches.
            if (cell.getFixed() == fixed && cell.getValue() == 0 == !fixed) return cell;
        }
        throw new AssertionError();
    }

    private Cell master(Cell cell) {
        // Reads through the game's cell map by key, so the value seen is the game's current one.
        return game.cellMap().get(cell.key());
    }

    private int value(Cell cell) {
        return master(cell).getValue();
    }

    private void tapCell(Cell cell) {
        // Position row*9+col, e.g. row 1, column 2 is 11; the holder must be laid out, or this
        // throws.
        grid().findViewHolderForAdapterPosition(cell.getRow() * 9 + cell.getCol()).itemView.performClick();
        idle();
    }

    private void tap(int pad, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) sudoku.findViewById(pad)).findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        idle();
    }

    private String cellText(Cell cell) {
        return cellHolderText(cell, R.id.text1);
    }

    /**
     * A single TextView gives its text; a notes group gives its children's texts concatenated in
     * order.
     */
    private String cellHolderText(Cell cell, int id) {
        View view = grid().findViewHolderForAdapterPosition(cell.getRow() * 9 + cell.getCol()).itemView.findViewById(id);
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) sb.append(((TextView) group.getChildAt(i)).getText());
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
