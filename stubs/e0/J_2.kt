package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Stands for ui-graphics SolidColor, built from a packed Color (its constructor takes the value class). */
class J_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
