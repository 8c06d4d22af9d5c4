package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** ui-graphics SolidColor from a packed Color long (`e0.J_2(color)`; Java reaches it through graphics.SolidFill). */
fun J_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
