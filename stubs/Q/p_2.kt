package Q

import I.runComposable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Merged holder (foundation + stdlib): s = coerceIn(float), a = Canvas(modifier, onDraw), whose scope the app reads as g0.d_2,
 * e = LazyColumn (below), K = rememberScrollState(), M = verticalScroll / horizontalScroll of a modifier.
 */
object p_2 {
    @JvmStatic
    fun s(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)

    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<Any?, *>, composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = { Canvas(modifier) { onDraw.invoke(g0.d_2(this)) } }
        runComposable(content, composer)
    }

    /**
     * e = LazyColumn, arguments reordered by R8: the null/false slots are the defaulted modifier, state,
     * padding, alignment, fling, overscroll and a flag; the content's receiver is seen as v.g_2.
     */
    @JvmStatic
    fun e(
        changed: Int, default: Int, composer: Composer?, content: Function1<v.p_2, Unit>, a4: Any?, a5: Any?, a6: Any?,
        a7: Any?, spacing: Arrangement.Vertical?, a9: Any?, a10: Any?, flag: Boolean,
    ) {
        runComposable({ LazyColumn(verticalArrangement = spacing ?: Arrangement.Top) { content(v.g_2(this)) } }, composer)
    }
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun K(composer: Composer?): ScrollState {
        val read: @Composable () -> ScrollState = { rememberScrollState() }
        return (read as Function2<Composer, Int, ScrollState>).invoke(requireNotNull(composer) { "composer" }, 0)
    }

    @JvmStatic
    fun M(m: Modifier, state: ScrollState, vertical: Boolean): Modifier =
        if (vertical) m.verticalScroll(state) else m.horizontalScroll(state)
}
