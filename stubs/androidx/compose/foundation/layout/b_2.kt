package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * PaddingKt (kept package, renamed class). f = padding(all) (Kotlin callers pass an Int); j =
 * padding-qDBjuR0$default with `bottom` dropped by R8 (mask bit 0 start, 1 top, 2 end).
 */
object b_2 {
    @JvmStatic
    fun f(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    @JvmStatic
    fun f(m: Modifier, all: Int): Modifier = m.padding(all.dp)

    @JvmStatic
    fun j(m: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier = m.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = 0.dp,
    )
}
