package e0

import androidx.compose.ui.graphics.Color

/** ui-graphics Color companion and Color.copy (packed longs): b = Color.Black; b(alpha, color) = color.copy(alpha = alpha). */
object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
