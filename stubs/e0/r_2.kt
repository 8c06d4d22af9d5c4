package e0

import androidx.compose.ui.graphics.Color

/** ui-graphics Color (packed longs): b(alpha, color) = color.copy(alpha = alpha). */
object r_2 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
