package e0

import androidx.compose.ui.graphics.Color

/** Color.Companion statics: b = Color.Black (packed). */
object r_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
