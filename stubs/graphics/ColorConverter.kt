/* Stands for Compose ui-graphics' ColorKt: toArgb is Color.toArgb() of the packed colour. */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorConverter {
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
