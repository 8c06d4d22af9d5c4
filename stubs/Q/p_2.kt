package Q

import I.runComposable
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Merged holder (foundation + stdlib): s = coerceIn(float), a = Canvas(modifier, onDraw), whose scope the app reads as g0.d_2. */
object p_2 {
    @JvmStatic
    fun s(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)

    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<Any?, *>, composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = { Canvas(modifier) { onDraw.invoke(g0.d_2(this)) } }
        runComposable(content, composer)
    }
}
