package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color), built as new J_2(color) from the packed colour; the real brush is [real]. */
class J_2(color: Long) {
    val real = SolidColor(Color(color.toULong()))
}
