/*
 * A ConstraintLayout that shows a sudoku board and its controls and drives the shared GameManager
 * singleton from them. Board content flows from GameManager.cellMap() through getPlayCellList into
 * a CellAdapter, and refreshBoard rebuilds that list after every change. A number-pad tap writes
 * to the adapter's copies of the selected cell and then to GameManager. The action and number pads
 * are built only after the board's first global layout, because their arrangement depends on the
 * height left below the board. The level spinner, the new-game dialog and the pause and resume
 * buttons each start, restart or suspend the game and keep the pause, resume and pad views in
 * step.
 */
package cn.briletec.gosudoku.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sudoku.core.Rules
import app.sudoku.core.game.GameManager
import app.sudoku.core.game.Level
import app.sudoku.core.game.TimerListener
import app.ui.callback.ViewClickListener
import app.sudoku.core.game.board.Cell
import app.util.time.TimeFormatter
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.ui.adps.ActionAdapter
import cn.briletec.gosudoku.ui.adps.CellAdapter
import cn.briletec.gosudoku.ui.adps.InputNumAdapter
import cn.briletec.gosudoku.ui.widget.decoration.ActionDecoration
import cn.briletec.gosudoku.ui.widget.decoration.CellItemDecoration
import cn.briletec.gosudoku.ui.widget.decoration.InputDecoration
import ads.device.ScreenUtils2

class SudokuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Host callback stored by setListener; internal, so other code in the module can read it.
     */
    internal var listener: HintListener? = null
    /**
     * Threshold for the action-pad layout: 48dp in pixels. It stays 0 until onFinishInflate sets
     * it.
     */
    private var minActionBtnHeight = 0
    /**
     * Written by setupActionGrid and read by setupInputGrid, so the action grid must be set up
     * before the number pad.
     */
    private var actionInputMode = InputMode.Input3Action1
    /**
     * Set on the board's first global layout, so the layout listener that builds the pads is not
     * added again.
     */
    private var isMainGridMeasured = false

    init {
        // Children are inflated here, before onFinishInflate runs, so every findViewById call in
        // this class finds them.
        inflate(context, R.layout.sudoku, this)
    }

    interface Listener {
        fun onCompleted()
    }

    /** The host's answer when a hint is asked for and none is left. */
    interface HintListener {
        fun onHintRequested()
    }

    enum class InputMode {
        Input3Action1, Input9Action4
    }

    fun setListener(listener: HintListener) {
        this.listener = listener
    }

    /**
     * Rules.init runs before setupLevelSpinner because the spinner reads Rules.difficulty() for
     * its first selection. setupCellGrid installs the CellAdapter that the spinner's listener
     * casts, and it does so in this same pass, before any layout can report a selection.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        minActionBtnHeight = ScreenUtils2.dp2px(48f)
        Rules.init(context)
        setupLevelSpinner()
        setupCellGrid()
        bindNewGameButton()
        bindPauseResumeButtons()

        // Each tick replaces the time text with the formatted seconds. onDetachedFromWindow clears
        // this listener again.
        GameManager.instance.setTimerListener(object : TimerListener {
            override fun onTick(sec: Int) {
                findViewById<TextView>(R.id.time).text = TimeFormatter.formatSeconds(sec)
            }
        })
    }

    /** The game outlives this view: its timer lets go of the view once the view leaves its window. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GameManager.instance.setTimerListener(null)
    }

    /**
     * Fills the spinner with the labels of five levels, from Easy to Devil, selects the current
     * difficulty, and starts that level whenever the user picks one.
     */
    private fun setupLevelSpinner() {
        val items = mutableListOf<String>()
        val labels = arrayOf(
            Level.Easy.label(),
            Level.Middle.label(),
            Level.Hard.label(),
            Level.Expect.label(),
            Level.Devil.label()
        )
        items.addAll(listOf(*labels))

        val spinner = findViewById<Spinner>(R.id.level)
        val levelAdapter = ArrayAdapter(context, R.layout.adp_level_selected, items)
        levelAdapter.setDropDownViewResource(R.layout.adp_level)
        spinner.adapter = levelAdapter

        val label = Rules.difficulty().label()
        // The index of the first label equal to the current difficulty, or 0 if none matches. For
        // example, Hard gives index 2.
        val position = (0 until items.size).firstOrNull { items[it] == label } ?: 0
        spinner.setSelection(position)

        // Maps the chosen label back to a Level by scanning Level.values(). A label that matches
        // no level changes nothing.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                val grid = findViewById<RecyclerView>(R.id.mgrid)
                val cellAdp = grid.adapter as CellAdapter
                // Clears the finished flag so the number pad accepts input again on the new board.
                cellAdp.isFinished = false

                val selectedName = parent.adapter.getItem(pos) as String
                var target: Level? = null
                for (l in Level.values()) {
                    if (l.label() == selectedName) {
                        target = l
                        break
                    }
                }
                if (target != null) {
                    // The Boolean from startLevel decides whether the board is rebuilt.
                    var canRefresh = GameManager.instance.startLevel(target)

                    // Undoes any paused state: the resume view is hidden and pause becomes
                    // clickable again.
                    findViewById<View>(R.id.resume).visibility = GONE
                    findViewById<View>(R.id.pauseBtn).isEnabled = true

                    // Records the level through Rules, which setupLevelSpinner reads back for its
                    // first selection.
                    Rules.setDifficulty(target)
                    if (canRefresh) {
                        this@SudokuView.refreshBoard(true)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Nine columns give a row-major layout, so the cell at row r and column c sits at position
     * r*9+c.
     */
    private fun setupCellGrid() {
        val grid = findViewById<RecyclerView>(R.id.mgrid)
        grid.layoutManager = GridLayoutManager(this.context, 9)
        grid.addItemDecoration(CellItemDecoration(this.context))

        val adp = CellAdapter(CellAdapterCallback())
        grid.adapter = adp
        // Gets an empty list while the game has no board.
        adp.cells = getPlayCellList()

        // Top and height stay 0 until layout, and setupActionGrid needs both. The listener removes
        // itself, so the pads are built once. It builds the action grid first, since that choice
        // sets actionInputMode.
        if (!isMainGridMeasured) {
            grid.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@SudokuView.isMainGridMeasured = true
                    grid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@SudokuView.setupActionGrid()
                    this@SudokuView.setupInputGrid()
                }
            })
        }
    }

    /**
     * Picks the pad arrangement from the height below the board, then fills the action grid with
     * four entries.
     */
    private fun setupActionGrid() {
        val mGrid = findViewById<RecyclerView>(R.id.mgrid)
        val actionGV = findViewById<RecyclerView>(R.id.actionGV)

        val sizes = ScreenUtils2.getRealScreenSize(context)
        val navBar = ScreenUtils2.getNavigationBarHeight()
        // Example: screen height 2400, board top 300, board height 1080 and navigation bar 120
        // give totalH 900 and btnH 225. At density 3 the threshold is 144, so 225 > 144 selects
        // Input3Action1.
        val totalH = sizes[1] - mGrid.top - mGrid.height - navBar
        val btnH = totalH / 4

        // Enough room below the board: one column of actions beside a 3-column number pad;
        // otherwise a row of 4 actions above a row of 9 numbers
        var spanCount: Int
        val lp = actionGV.layoutParams as LayoutParams
        if (btnH > minActionBtnHeight) {
            actionInputMode = InputMode.Input3Action1
            spanCount = 1
            lp.leftToLeft = LayoutParams.UNSET
        } else {
            actionInputMode = InputMode.Input9Action4
            spanCount = 4
            lp.leftToLeft = R.id.mgrid
        }
        // Assigning the params back makes the new constraint take effect.
        actionGV.layoutParams = lp

        actionGV.layoutManager = GridLayoutManager(this.context, spanCount)
        if (actionInputMode != InputMode.Input9Action4) {
            actionGV.addItemDecoration(ActionDecoration(this.context))
        }

        val adp = ActionAdapter(actionInputMode)
        actionGV.adapter = adp

        // Each entry pairs a drawable with a label, in a fixed order. ActionClickListener receives
        // the same list together with the board, the adapter and this view.
        val actions = ArrayList<Pair<Int, String>>()
        actions.add(Pair.create(R.drawable.ic_notes, "标记"))
        actions.add(Pair.create(R.drawable.ic_hint, "提示"))
        actions.add(Pair.create(R.drawable.ic_undo, "撤销"))
        actions.add(Pair.create(R.drawable.ic_erase, "擦除"))
        adp.setItems(actions)

        adp.setOnItemClickListener(ActionClickListener(mGrid, actions, adp, this))
    }

    /**
     * Lays the number pad out to match actionInputMode. Each branch sets the constraints and
     * margins its arrangement needs.
     */
    private fun setupInputGrid() {
        val inputGV = findViewById<RecyclerView>(R.id.inputGV)
        var lp = inputGV.layoutParams as LayoutParams

        var spanCount: Int

        // Three columns to the left of the action column, under the board, with 6dp top and right
        // margins.
        if (actionInputMode == InputMode.Input3Action1) {
            spanCount = 3
            lp.leftToLeft = LayoutParams.PARENT_ID
            lp.rightToLeft = R.id.actionGV
            lp.rightToRight = LayoutParams.UNSET
            lp.topToBottom = R.id.mgrid
            lp.bottomToBottom = LayoutParams.UNSET
            lp.leftMargin = 0
            lp.rightMargin = ScreenUtils2.dp2px(6f)
            lp.topMargin = ScreenUtils2.dp2px(6f)
        } else {
            // Nine columns aligned to the board's edges, under the row of actions.
            spanCount = 9
            lp.leftToLeft = R.id.mgrid
            lp.rightToRight = R.id.mgrid
            lp.rightToLeft = LayoutParams.UNSET
            lp.leftToRight = LayoutParams.UNSET
            lp.topToBottom = R.id.actionGV
            lp.bottomToBottom = LayoutParams.UNSET
            lp.rightMargin = 0
            lp.leftMargin = 0
            lp.topMargin = 0
        }

        inputGV.layoutParams = lp

        inputGV.layoutManager = GridLayoutManager(this.context, spanCount)
        if (actionInputMode != InputMode.Input9Action4) {
            inputGV.addItemDecoration(InputDecoration(this.context))
        }

        val adp = InputNumAdapter(actionInputMode)
        inputGV.adapter = adp

        // A tap is ignored when the game is not playing, the board has no adapter, the board is
        // finished, no cell is selected, or the selected cell is not editable.
        adp.setOnViewClickListener(object : ViewClickListener {
            override fun onViewClick(view: View?, viewPos: Int) {
                val gameManager = GameManager.instance
                if (!gameManager.isPlaying) {
                    return
                }

                val grid = findViewById<RecyclerView>(R.id.mgrid)
                if (grid.adapter == null) {
                    return
                }

                val adapter = grid.adapter as CellAdapter
                if (adapter.isFinished) {
                    return
                }

                // Maps the tapped pad position to the number it shows.
                val v = adp.valueAt(viewPos)

                if (adapter.selectedCell == null) {
                    return
                }

                if (!adapter.isEditable(adapter.selectedCell!!)) {
                    return
                }

                // The same change goes to three copies: the selected cell, the adapter's map entry
                // under key(), and the list entry at row*9+col (row 2, column 5 gives 23). The map
                // lookup may find nothing, so it uses ?.; the list entry must exist.
                if (Rules.isNoteMode) {
                    if (adapter.selectedCell!!.notes.contains(v)) {
                        adapter.selectedCell!!.removeNote(v)
                        adapter.cellMap()[adapter.selectedCell!!.key()]?.removeNote(v)
                        adapter.cells()[adapter.selectedCell!!.row * 9 + adapter.selectedCell!!.col]!!.removeNote(v)
                    } else {
                        adapter.selectedCell!!.addNote(v)
                        adapter.cellMap()[adapter.selectedCell!!.key()]?.addNote(v)
                        adapter.cells()[adapter.selectedCell!!.row * 9 + adapter.selectedCell!!.col]!!.addNote(v)
                    }

                    // Entering a note clears any value placed in the cell before GameManager
                    // toggles the note.
                    adapter.selectedValue = 0
                    adapter.cellMap()[adapter.selectedCell!!.key()]?.value = 0
                    adapter.cells()[adapter.selectedCell!!.row * 9 + adapter.selectedCell!!.col]!!.value = 0
                    gameManager.toggleNote(adapter.selectedCell!!.row, adapter.selectedCell!!.col, v)
                } else {
                    // Placing a number clears the cell's notes in all three copies, then sets the
                    // value and reports it to GameManager.
                    adapter.selectedCell!!.clearNotes()
                    adapter.cellMap()[adapter.selectedCell!!.key()]?.clearNotes()
                    adapter.cells()[adapter.selectedCell!!.row * 9 + adapter.selectedCell!!.col]!!.clearNotes()
                    adapter.selectedValue = v
                    adapter.cellMap()[adapter.selectedCell!!.key()]?.value = v
                    adapter.cells()[adapter.selectedCell!!.row * 9 + adapter.selectedCell!!.col]!!.value = v
                    gameManager.setValue(adapter.selectedCell!!.row, adapter.selectedCell!!.col, v)
                }

                // Rebuilds the list from GameManager without resetting the adapter, so the board
                // shows the game's state after the change.
                this@SudokuView.refreshBoard(false)
            }
        })
    }

    private fun bindNewGameButton() {
        findViewById<View>(R.id.newgame).setOnClickListener { this.onNewGameClicked() }
    }

    /**
     * The finished flag is cleared as soon as the dialog opens, even if the user then cancels it.
     */
    private fun onNewGameClicked() {
        val mGrid = findViewById<RecyclerView>(R.id.mgrid)
        val adapter = mGrid.adapter as CellAdapter
        adapter.isFinished = false

        val builder = AlertDialog.Builder(this.context, R.style.alertDialogTheme)
        builder.setView(R.layout.dlg_new_game)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        // The dialog is anchored at the top-end corner, 8dp in from the side and 30dp down. Its
        // buttons are looked up after show(), once its content view is installed.
        val window = dialog.window!!
        val layoutParams = window.attributes
        window.setGravity(Gravity.TOP or Gravity.END)
        layoutParams.x = ScreenUtils2.dp2px(8f)
        layoutParams.y = ScreenUtils2.dp2px(30f)
        window.attributes = layoutParams

        val startBtn = dialog.findViewById<View>(R.id.newstart)
        val restartBtn = dialog.findViewById<View>(R.id.restart)
        val cancelBtn = dialog.findViewById<View>(R.id.cancel)

        startBtn!!.setOnClickListener { onNewGameConfirmed(dialog) }
        restartBtn!!.setOnClickListener { onRestartGameConfirmed(dialog) }
        cancelBtn!!.setOnClickListener { onNewGameDialogCancelled(dialog) }
    }

    /**
     * Passes false because onNewGameClicked has already cleared the finished flag.
     */
    private fun onNewGameConfirmed(dialog: AlertDialog) {
        this.onGameNext(false)
        dialog.dismiss()
    }

    private fun onRestartGameConfirmed(dialog: AlertDialog) {
        onGameRestart(false)
        dialog.dismiss()
    }

    private fun onNewGameDialogCancelled(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * Returns 81 cells in row-major order, each a duplicate() of the game cell stored under the
     * key "row_col" (for example "3_7"). The list is empty while the game has no board.
     */
    private fun getPlayCellList(): List<Cell> {
        val gameManager = GameManager.instance
        val cellList = ArrayList<Cell>()

        if (gameManager.isEmpty) {
            return cellList
        }

        var ri = 0
        while (ri <= 8) {
            var ci = 0
            while (ci <= 8) {
                cellList.add(gameManager.cellMap()["" + ri + "_" + ci]!!.duplicate())

                val mgrid = findViewById<RecyclerView>(R.id.mgrid)
                if (mgrid.adapter is CellAdapter) {
                    val adp = mgrid.adapter as CellAdapter
                    // When this position holds the selected cell, the adapter's selection is
                    // replaced with a duplicate of the game's current cell.
                    if (adp.selectedCell != null && ri == adp.selectedCell!!.row && ci == adp.selectedCell!!.col) {
                        val cell = gameManager.cellMap()["" + ri + "_" + ci]!!
                        adp.replaceCell(cell.duplicate())
                    }
                }

                ci++
            }
            ri++
        }
        return cellList
    }

    private fun bindPauseResumeButtons() {
        val pauseBtn = findViewById<View>(R.id.pauseBtn)
        val resumeBtn = findViewById<View>(R.id.resume)

        pauseBtn.setOnClickListener { this.onPauseClicked(resumeBtn, pauseBtn) }
        resumeBtn.setOnClickListener { this.onResumeClicked(resumeBtn, pauseBtn) }
    }

    /**
     * Does nothing on a finished board. Otherwise it pauses the game, shows resume, and disables
     * the pause button and both pads.
     */
    private fun onPauseClicked(resumeView: View, pauseView: View) {
        val mGrid = findViewById<RecyclerView>(R.id.mgrid)
        val adapter = mGrid.adapter as CellAdapter
        if (adapter.isFinished) {
            return
        }

        GameManager.instance.onPause()
        resumeView.visibility = VISIBLE
        pauseView.isEnabled = false

        val inputPad = findViewById<View>(R.id.inputGV)
        inputPad.isEnabled = false
        val actionPad = findViewById<View>(R.id.actionGV)
        actionPad.isEnabled = false
    }

    /**
     * Reverses onPauseClicked. Unlike pause, it does not check the finished flag.
     */
    private fun onResumeClicked(resumeView: View, pauseView: View) {
        GameManager.instance.onResume()
        resumeView.visibility = GONE
        pauseView.isEnabled = true

        val inputPad = findViewById<View>(R.id.inputGV)
        inputPad.isEnabled = true
        val actionPad = findViewById<View>(R.id.actionGV)
        actionPad.isEnabled = true
    }

    /**
     * With true, the adapter's list is cleared and the adapter is reset before the new cells
     * arrive. With false, only the list is replaced.
     */
    fun refreshBoard(newGameData: Boolean) {
        val mGrid = findViewById<RecyclerView>(R.id.mgrid)
        val adapter = mGrid.adapter as CellAdapter
        if (newGameData) {
            adapter.cells().clear()
            adapter.reset()
        }
        adapter.cells = getPlayCellList()
    }

    /**
     * direct is true when callers outside the dialog invoke this, so the method clears the
     * finished flag itself. The dialog path has already cleared it.
     */
    fun onGameNext(direct: Boolean = true) {
        if (direct) {
            val mGrid = findViewById<RecyclerView>(R.id.mgrid)
            val adapter = mGrid.adapter as CellAdapter
            adapter.isFinished = false
        }

        // Advances to the next game, rebuilds the board from scratch and leaves the controls
        // unpaused.
        GameManager.instance.next()
        this.refreshBoard(true)
        findViewById<View>(R.id.resume).visibility = GONE
        findViewById<View>(R.id.pauseBtn).isEnabled = true
    }

    fun onGameRestart(direct: Boolean = true) {
        if (direct) {
            val mGrid = findViewById<RecyclerView>(R.id.mgrid)
            val adapter = mGrid.adapter as CellAdapter
            adapter.isFinished = false
        }

        // Same sequence as onGameNext, but GameManager restarts the current game instead of
        // advancing.
        GameManager.instance.restart()
        this.refreshBoard(true)
        findViewById<View>(R.id.resume).visibility = GONE
        findViewById<View>(R.id.pauseBtn).isEnabled = true
    }
}
