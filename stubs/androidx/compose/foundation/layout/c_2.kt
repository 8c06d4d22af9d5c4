package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SizeKt (R8 kept the package, renamed the class): b = fillMaxSize(), c = fillMaxWidth(fraction), i = size(dp), d = height(dp),
 * m = Modifier.width(dp) (the Modifier.Companion receiver dropped).
 */
object c_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic
    fun i(m: Modifier, size: Float): Modifier = m.size(size.dp)

    @JvmStatic
    fun m(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun d(m: Modifier, height: Float): Modifier = m.height(height.dp)
}
