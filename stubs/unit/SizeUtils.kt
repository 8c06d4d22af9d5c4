/*
 * Stands for Compose ui-unit's IntSize equality (equals-impl0): isSameSize compares the two packed sizes
 * as IntSizes. IntSize's (Long) constructor is Kotlin-internal, so each is rebuilt from its packed
 * width and height.
 */
package unit

import androidx.compose.ui.unit.IntSize

object SizeUtils {
    private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

    fun isSameSize(a: Long, b: Long): Boolean = intSize(a) == intSize(b)
}
