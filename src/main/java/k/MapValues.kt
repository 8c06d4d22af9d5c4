/*
 * Uses the same control-word scan as yieldSetElements but reads from the value array and records
 * no cursor.
 */
package k

import androidx.collection.ScatterMap

// Yields the value stored in every full slot of the owner's table.
internal suspend inline fun <T> SequenceScope<T>.yieldMapValues(
    owner: Values
) {
    // The cast assumes that the owner's table is a ScatterMap, and it throws otherwise.
    val table = owner.parent as ScatterMap<*, *>
    val values = table.values
    val controlWords = table.metadata
    val lastIndex = controlWords.size - 2
    if (lastIndex < 0) return
    for (i in 0..lastIndex) {
        var control = controlWords[i]
        // skip groups in which every slot is empty or deleted
        if ((control.inv() shl 7) and control and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // the last group holds one slot fewer
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A control byte below 128 has its high bit clear, which marks a full slot.
                if ((control and 0xffL) < 128L) {
                    @Suppress("UNCHECKED_CAST")
                    yield(values[(i shl 3) + j] as T)
                }
                control = control shr 8
            }
            if (bitCount != 8) return
        }
    }
}
