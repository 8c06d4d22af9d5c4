package I

import androidx.compose.material3.ColorScheme

/** Snapshot of material3 ColorScheme as packed colour longs, R8's declaration-order letters (only those read). */
class Z_2(c: ColorScheme) {
    @JvmField val a: Long = c.primary.value.toLong()
    @JvmField val o: Long = c.onBackground.value.toLong()
    @JvmField val w: Long = c.error.value.toLong()
    @JvmField val F: Long = c.surfaceContainer.value.toLong()
}
