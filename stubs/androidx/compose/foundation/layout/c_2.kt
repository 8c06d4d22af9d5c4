package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt (R8 kept the package, renamed the class): c = fillMaxWidth(fraction), m = Modifier.width(dp). */
object c_2 {
    @JvmStatic
    fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic
    fun m(width: Float): Modifier = Modifier.width(width.dp)
}
