package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt (kept package, renamed class). g = padding(horizontal, vertical) (padding-VpY3zN4). */
object b_2 {
    @JvmStatic
    fun g(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
