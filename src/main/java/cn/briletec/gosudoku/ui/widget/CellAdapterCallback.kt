/*
 * onFinished starts CelebrateAct from the board view's own context; CellAdapter calls it when a
 * cells update finds the game completed.
 */
package cn.briletec.gosudoku.ui.widget

import android.content.Intent
import android.view.View
import cn.briletec.gosudoku.ui.view.CelebrateAct

/** What the board does on its own events: a solved board opens the celebration screen. */
class CellAdapterCallback {

    fun onFinished(board: View) {
        board.context.startActivity(Intent(board.context, CelebrateAct::class.java))
    }
}
