/*
 * Always shows exactly nine keys, and valueAt maps a position to its digit: position 0 is 1 and
 * position 8 is 9. The click listener receives the position, not the digit, so it turns the
 * position back into a digit through valueAt.
 */
package cn.briletec.gosudoku.ui.adps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ViewClickListener
import cn.briletec.gosudoku.databinding.AdpInputNumBinding
import cn.briletec.gosudoku.ui.widget.SudokuView

/** The number pad: the digits 1 to 9, laid out 3 by 3 or in one row by the grid's span count. */
class InputNumAdapter(@Suppress("UNUSED_PARAMETER") mode: SudokuView.InputMode) : RecyclerView.Adapter<InputNumAdapter.Holder>() {

    class Holder(val binding: AdpInputNumBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: ViewClickListener? = null

    fun setOnViewClickListener(listener: ViewClickListener) {
        this.listener = listener
    }

    fun valueAt(pos: Int): Int = pos + 1

    override fun getItemCount(): Int = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AdpInputNumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.inputNum.text = valueAt(position).toString()
        // The position is read when the key is tapped, so it matches the key's place at that
        // moment.
        holder.itemView.setOnClickListener { listener?.onViewClick(it, holder.bindingAdapterPosition) }
    }
}
