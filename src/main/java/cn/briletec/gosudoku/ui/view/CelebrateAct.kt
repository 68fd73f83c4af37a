/*
 * Reads the finished game's seconds from GameManager once in onCreate and formats them into the
 * tips text. "Next" posts an AppMarker on the default EventBus for whichever subscriber reacts to
 * it, then closes; both buttons only finish this activity.
 */
package cn.briletec.gosudoku.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.buildinfo.AppMarker
import app.sudoku.core.game.GameManager
import app.util.time.TimeFormatter
import cn.briletec.gosudoku.databinding.ActCelebrateBinding
import org.greenrobot.eventbus.EventBus

/** The screen shown when the board is solved: the time taken; "next" starts a new game, close returns. */
class CelebrateAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = ActCelebrateBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.tips.text = "用时 ${TimeFormatter.formatSeconds(GameManager.instance.seconds)}"
        layout.next.setOnClickListener {
            EventBus.getDefault().post(AppMarker())
            finish()
        }
        layout.close.setOnClickListener { finish() }
    }
}
