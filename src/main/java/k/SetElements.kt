/*
 * Scans control words eight bytes at a time, with one byte per slot, and yields the element of
 * each slot whose byte marks it full.
 */
package k

// Yields every element in a full slot, recording the slot index in the cursor first.
internal suspend inline fun <T> SequenceScope<T>.yieldSetElements(
    source: MutableSetWrapper,
    cursor: R.c_2
) {
    val controlWords = source.parent.metadata
    val lastIndex = controlWords.size - 2
    if (lastIndex < 0) return
    for (i in 0..lastIndex) {
        var control = controlWords[i]
        // skip groups in which every slot is empty or deleted
        if ((control.inv() shl 7) and control and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // the last group holds one slot fewer
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((control and 0xffL) < 128L) {
                    // For example, group 2 with byte 3 gives slot 19.
                    val slot = (i shl 3) + j
                    cursor.current = slot
                    @Suppress("UNCHECKED_CAST")
                    yield(source.parent.elements[slot] as T)
                }
                // Shifting moves the next slot's byte into the low eight bits.
                control = control shr 8
            }
            // Only the last group is short, so the scan ends there.
            if (bitCount != 8) return
        }
    }
}
