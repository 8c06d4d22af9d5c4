package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt (R8 kept the package, renamed the class): g/h = padding(horizontal, vertical); h's mask bit 1 = vertical default. */
object b_2 {
    @JvmStatic
    fun g(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun h(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
}
