package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** BackgroundKt (R8 kept the package, renamed the class): a = Modifier.background(color, shape). */
object a_2 {
    @JvmStatic
    fun a(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
}
