/*
 * Looks the tapped action up in actions by the position that ActionAdapter reports, then acts on
 * its drawable id. Board changes go through GameManager and end with view.refreshBoard(false);
 * every branch that changes nothing returns early, so no refresh happens. The grid's adapter must
 * be a CellAdapter, since the selection and isFinished are read from it.
 */
package cn.briletec.gosudoku.ui.widget

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sudoku.core.Rules
import app.sudoku.core.game.GameManager
import app.ui.callback.ViewClickListener
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.ui.adps.ActionAdapter
import cn.briletec.gosudoku.ui.adps.CellAdapter

/**
 * The action pad's taps: notes switches note mode; hint fills the selected cell from the solution while
 * hints remain and asks the host for more when none is left; undo takes back the last change; erase
 * clears the selected cell. Nothing happens while the game is paused or finished.
 */
class ActionClickListener(
    private val grid: RecyclerView,
    private val actions: ArrayList<Pair<Int, String>>,
    private val actionAdapter: ActionAdapter,
    private val view: SudokuView
) : ViewClickListener {

    override fun onViewClick(v: View?, position: Int) {
        val game = GameManager.instance
        val adapter = grid.adapter as CellAdapter
        if (!game.isPlaying || adapter.isFinished) return
        val cell = adapter.selectedCell
        // With no selection, or with a fixed given cell selected, hint and erase do nothing.
        val editable = cell != null && adapter.isEditable(cell)
        when (actions[position].first) {
            R.drawable.ic_notes -> {
                Rules.isNoteMode = !Rules.isNoteMode
                // Only the notes key is redrawn; the board isn't refreshed because nothing on it
                // changed.
                actionAdapter.notifyItemChanged(position)
                return
            }
            R.drawable.ic_hint -> {
                if (!editable) return
                // A false result from useHint() is taken as no hints left: the host's
                // onHintRequested is called and the board stays as it is.
                if (!Rules.useHint()) {
                    view.listener?.onHintRequested()
                    return
                }
                game.hint(cell!!.row, cell.col)
            }
            // A false result from undo() means there was nothing to take back, so there is no
            // refresh.
            R.drawable.ic_undo -> if (!game.undo()) return
            R.drawable.ic_erase -> if (editable) game.erase(cell!!.row, cell.col) else return
        }
        view.refreshBoard(false)
    }
}
