/* Stands for Compose ui-graphics' Color.Companion: Black is Color.Black as its packed Long. */
package graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    @JvmField
    val Black: Long = Color.Black.value.toLong()
}
