package graphics

import androidx.compose.ui.graphics.Color

/** ui-graphics Color.Black as a packed long. */
object ColorConstants {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
