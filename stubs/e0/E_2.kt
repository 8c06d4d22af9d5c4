package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Merged ui-graphics statics: d = Color(argb: Long), as its packed value; a = RectangleShape. */
object E_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
