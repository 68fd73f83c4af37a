/*
 * Draws ten vertical and ten horizontal lines after the cells are drawn, so they sit on top of the
 * cell backgrounds. Every third line, the box borders, uses the thicker paint.
 */
package cn.briletec.gosudoku.ui.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.briletec.gosudoku.R

/** Draws the board's lines over the cells: thin between cells, thick around each 3x3 box. */
class CellItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val thin = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grid_line)
        // Stroke widths are 1dp and 2dp, converted to pixels through the screen density.
        strokeWidth = context.resources.displayMetrics.density
    }
    private val thick = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grid_line_box)
        strokeWidth = 2 * context.resources.displayMetrics.density
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val w = parent.width.toFloat()
        val h = parent.height.toFloat()
        for (i in 0..9) {
            val paint = if (i % 3 == 0) thick else thin
            // For example, a width of 900 puts lines at x = 0, 100, …, 900, with thick ones at 0,
            // 300, 600 and 900; i = 0 and i = 9 draw the outer border.
            c.drawLine(w * i / 9, 0f, w * i / 9, h, paint)
            c.drawLine(0f, h * i / 9, w, h * i / 9, paint)
        }
    }
}
