package e0

import androidx.compose.ui.graphics.Color

/** ui-graphics Color companion: b = Color.Black (packed). */
object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
