/*
 * Every number key gets pad_space on all four sides; adjacent keys are therefore twice pad_space
 * apart, while keys along the pad's edge keep a single inset.
 */
package cn.briletec.gosudoku.ui.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.briletec.gosudoku.R

/** Space around each key of the 3x3 number pad. */
class InputDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(R.dimen.pad_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
