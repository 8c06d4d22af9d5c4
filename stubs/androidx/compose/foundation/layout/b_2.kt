package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt (kept package, renamed class). g = padding(horizontal, vertical) (padding-VpY3zN4), f = padding(all), j = padding(start, top, end),
 * h = padding(horizontal, vertical) with its mask (bit 0 horizontal, bit 1 vertical default). */
object b_2 {
    @JvmStatic
    fun g(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun f(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    /** f as Kotlin callers write it, with an Int. */
    @JvmStatic
    fun f(m: Modifier, all: Int): Modifier = m.padding(all.dp)

    /** padding-qDBjuR0$default with `bottom` dropped by R8 (always the default). */
    @JvmStatic
    fun j(m: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier = m.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = 0.dp,
    )

    @JvmStatic
    fun h(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
}
