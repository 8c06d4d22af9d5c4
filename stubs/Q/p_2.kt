package Q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer

/**
 * R8-merged holder (foundation + stdlib): e = LazyColumn (arguments reordered; the null/false slots are
 * the defaulted modifier, state, padding, alignment, fling, overscroll and a flag), with its receiver seen
 * as v.g_2; s = coerceIn(float, float, float).
 */
@Suppress("UNUSED_PARAMETER")
object p_2 {
    @JvmStatic
    fun e(
        changed: Int, default: Int, composer: Composer?, content: Function1<v.p_2, Unit>, a4: Any?, a5: Any?, a6: Any?,
        a7: Any?, spacing: Arrangement.Vertical?, a9: Any?, a10: Any?, flag: Boolean,
    ) = I.runComposable({
        LazyColumn(verticalArrangement = spacing ?: Arrangement.Top) { content(v.g_2(this)) }
    }, L.p_2.unwrap(composer))

    @JvmStatic
    fun s(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
