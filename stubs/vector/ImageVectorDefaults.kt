package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** ui-graphics VectorKt.DefaultFillType as the int R8 left (0 NonZero, 1 EvenOdd). */
object ImageVectorDefaults {
    @JvmField
    val defaultTint: Int = if (DefaultFillType == PathFillType.EvenOdd) 1 else 0
}
