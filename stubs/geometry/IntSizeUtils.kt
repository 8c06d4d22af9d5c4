/*
 * Stands for Compose ui-unit's IntSizeKt: fromSize is IntSize.toSize() of the packed size. IntSize's
 * (Long) constructor is Kotlin-internal, so the IntSize is rebuilt from the packed width and height.
 */
package geometry

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object IntSizeUtils {
    fun fromSize(size: Long): Size = IntSize((size shr 32).toInt(), size.toInt()).toSize()
}
