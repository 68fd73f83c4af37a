/*
 * Keeps the board's cells both in list, for display, and in map, keyed by Cell.key() for lookup;
 * the cells setter rebuilds both together. Selection state lives here (selectedCell as a copy,
 * plus selectedValue) and decides each cell's background on bind; a tap changes it and redraws the
 * whole board. The completion check runs only in the cells setter and only once, guarded by
 * isFinished. It needs onAttachedToRecyclerView to have stored the board, so the callback has a
 * view to start from.
 */
package cn.briletec.gosudoku.ui.adps

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sudoku.core.game.GameManager
import app.sudoku.core.game.board.Cell
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.databinding.AdpCellBinding
import cn.briletec.gosudoku.databinding.AdpNoteBinding
import cn.briletec.gosudoku.ui.widget.CellAdapterCallback

/**
 * The 81 cells of the board in row-major order. A tap selects a cell; the selected cell, its row,
 * column and box, and the cells holding the selected value are highlighted. When a new list shows the
 * game completed, the board is marked finished and the callback told.
 */
class CellAdapter(private val callback: CellAdapterCallback) : RecyclerView.Adapter<CellAdapter.Holder>() {

    class Holder(val binding: AdpCellBinding, val notes: List<TextView>) : RecyclerView.ViewHolder(binding.root)

    private val list = ArrayList<Cell>()
    private val map = HashMap<String, Cell>()
    private var recyclerView: RecyclerView? = null

    /**
     * Set once a completed board has been reported; ActionClickListener also reads it to ignore
     * actions after that.
     */
    var isFinished = false
    /**
     * Holds the copy made by duplicate() on tap, so later edits to the board's Cell don't change
     * it; it is matched to cells by row and col, not by identity.
     */
    var selectedCell: Cell? = null
    var selectedValue = 0

    var cells: List<Cell>
        get() = list
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Copies first, so that assigning the adapter's own list (cells = cells) doesn't clear
            // the source before its items are added back.
            val copy = ArrayList(value)
            list.clear()
            list.addAll(copy)
            map.clear()
            list.forEach { map[it.key()] = it }
            notifyDataSetChanged()
            // The non-empty test stops an empty board from ever counting as complete. If no
            // RecyclerView is attached, isFinished is still set but onFinished is not called.
            if (!isFinished && list.isNotEmpty() && GameManager.instance.isCompleted) {
                isFinished = true
                recyclerView?.let { callback.onFinished(it) }
            }
        }

    /**
     * Returns the live list, not a copy; changes made through it skip map and trigger no notify.
     */
    fun cells(): MutableList<Cell> = list

    fun cellMap(): Map<String, Cell> = map

    fun isEditable(cell: Cell): Boolean = !cell.fixed

    fun replaceCell(cell: Cell) {
        selectedCell = cell
    }

    /**
     * Clears the selection and map but leaves list as it is; the next cells assignment rebuilds
     * map.
     */
    fun reset() {
        selectedCell = null
        selectedValue = 0
        map.clear()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdpCellBinding.inflate(inflater, parent, false)
        // square cells, a ninth of the board's width
        binding.root.layoutParams.height = (parent.measuredWidth - parent.paddingLeft - parent.paddingRight) / 9
        // Adds nine note views to notesGl in order, so view i shows the note for digit i + 1.
        val notes = (1..9).map { AdpNoteBinding.inflate(inflater, binding.notesGl, true).note }
        return Holder(binding, notes)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cell = list[position]
        val b = holder.binding
        val ctx = b.root.context
        b.text1.text = if (cell.value != 0) cell.value.toString() else ""
        b.text1.setTextColor(ContextCompat.getColor(ctx, if (cell.fixed) R.color.cell_text_given else R.color.cell_text_input))
        b.notesGl.visibility = if (cell.value == 0) View.VISIBLE else View.INVISIBLE
        // For example, notes {2, 7} make views 1 and 6 show "2" and "7" and leave the rest blank.
        holder.notes.forEachIndexed { i, note -> note.text = if (cell.notes.contains(i + 1)) "${i + 1}" else "" }

        val sel = selectedCell
        // The first match wins: the selected cell itself, then cells holding selectedValue, then
        // cells in the same row, column or 3x3 box. For the box test, selected (4, 7) and cell (5,
        // 6) give 4/3 = 5/3 = 1 and 7/3 = 6/3 = 2, so the cell counts as related.
        val color = when {
            sel != null && sel.row == cell.row && sel.col == cell.col -> R.color.cell_selected
            selectedValue != 0 && cell.value == selectedValue -> R.color.cell_same_value
            sel != null && (sel.row == cell.row || sel.col == cell.col ||
                    (sel.row / 3 == cell.row / 3 && sel.col / 3 == cell.col / 3)) -> R.color.cell_related
            else -> R.color.cell_normal
        }
        b.bgv.setBackgroundColor(ContextCompat.getColor(ctx, color))
        // Tapping an empty cell sets selectedValue to 0, which turns the same-value highlight off.
        // Every cell is redrawn, because the highlighted set can change anywhere on the board.
        b.root.setOnClickListener {
            val tapped = list[holder.bindingAdapterPosition]
            selectedCell = tapped.duplicate()
            selectedValue = tapped.value
            notifyDataSetChanged()
        }
    }
}
