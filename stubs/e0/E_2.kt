package e0

import androidx.compose.ui.graphics.Color

/** Merged ui-graphics statics: d = Color(argb: Long), as its packed value. */
object E_2 {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
