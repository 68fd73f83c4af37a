/*
 * Turns the (drawable id, label) pairs passed to setItems into action keys, choosing the landscape
 * or portrait item layout by the input mode. The drawable id doubles as the action's identity: the
 * notes key is recognised by R.drawable.ic_notes and gets a switch coloured from Rules.isNoteMode.
 * Taps go to the single ViewClickListener with the key's position, which ActionClickListener uses
 * to look the action up.
 */
package cn.briletec.gosudoku.ui.adps

import android.graphics.drawable.ColorDrawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sudoku.core.Rules
import app.ui.callback.ViewClickListener
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.databinding.AdpActionVLandBinding
import cn.briletec.gosudoku.databinding.AdpActionVPortBinding
import cn.briletec.gosudoku.ui.widget.SudokuView

/**
 * The action pad (icon and name per action): icon beside the name in the one-column mode, above it in
 * the one-row mode. The notes action carries a switch that shows whether note mode is on.
 */
class ActionAdapter(private val mode: SudokuView.InputMode) : RecyclerView.Adapter<ActionAdapter.Holder>() {

    class Holder(view: View, val icon: ImageView, val name: TextView, val switchIcon: ImageView) :
        RecyclerView.ViewHolder(view)

    /**
     * These are android.util.Pair values: first is the icon resource, second is the label.
     */
    private var items: List<Pair<Int, String>> = emptyList()
    private var listener: ViewClickListener? = null

    fun setItems(items: List<Pair<Int, String>>) {
        // Reported as an insertion of every item starting at 0, which matches a call on an adapter
        // that held none.
        this.items = items
        notifyItemRangeInserted(0, items.size)
    }

    fun setOnItemClickListener(listener: ViewClickListener) {
        this.listener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // the column stands beside the number pad, so it takes a set width
        if (mode == SudokuView.InputMode.Input3Action1) {
            recyclerView.layoutParams.width = recyclerView.resources.getDimensionPixelSize(R.dimen.action_column_width)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // Input3Action1 uses the land layout (icon beside name) and every other mode uses the port
        // layout; both bindings expose icon, name and switchIcon, so one Holder fits either.
        return if (mode == SudokuView.InputMode.Input3Action1) {
            AdpActionVLandBinding.inflate(inflater, parent, false).let { Holder(it.root, it.icon, it.name, it.switchIcon) }
        } else {
            AdpActionVPortBinding.inflate(inflater, parent, false).let { Holder(it.root, it.icon, it.name, it.switchIcon) }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.first)
        holder.name.text = item.second
        // Only the notes key shows the switch; the others hide it with GONE so it takes no space.
        // The colour is read at bind time, so after Rules.isNoteMode flips the key has to be
        // rebound for it to follow.
        if (item.first == R.drawable.ic_notes) {
            holder.switchIcon.visibility = View.VISIBLE
            val color = if (Rules.isNoteMode) R.color.switch_on else R.color.switch_off
            holder.switchIcon.setImageDrawable(ColorDrawable(ContextCompat.getColor(holder.itemView.context, color)))
        } else {
            holder.switchIcon.visibility = View.GONE
        }
        // The position is read when the key is tapped, not captured at bind time, so it stays
        // right if items move.
        holder.itemView.setOnClickListener { listener?.onViewClick(it, holder.bindingAdapterPosition) }
    }
}
