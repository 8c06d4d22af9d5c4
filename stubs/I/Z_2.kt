package I

import androidx.compose.material3.ColorScheme

/** Snapshot of material3 ColorScheme as packed colours, R8's declaration-order letters (only those read). */
class Z_2(c: ColorScheme) {
    @JvmField val a = c.primary.value.toLong()
    @JvmField val h = c.secondaryContainer.value.toLong()
    @JvmField val y = c.errorContainer.value.toLong()
    @JvmField val A = c.outline.value.toLong()
}
