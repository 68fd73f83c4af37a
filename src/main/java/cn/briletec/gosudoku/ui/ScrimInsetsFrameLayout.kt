package cn.briletec.gosudoku.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The drawer's container (main_act's scrimInsetsL). */
class ScrimInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
