/*
 * Yields the slot list's elements in link order, from the head until the Int.MAX_VALUE terminator.
 */
package k

// Walks the linked slot list from its head, recording each slot in the cursor before yielding its element.
internal suspend inline fun <T> SequenceScope<T>.yieldOrderedSetElements(
    source: MutableOrderedSetWrapper,
    cursor: R.c_2
) {
    val nodes = source.parent.nodes
    var slot = source.parent.tail
    while (slot != Int.MAX_VALUE) {
        // next slot index is kept in bits 31..61 of the node
        val next = ((nodes[slot] shr 31) and 0x7fffffffL).toInt()
        cursor.current = slot
        @Suppress("UNCHECKED_CAST")
        yield(source.parent.elements[slot] as T)
        slot = next
    }
}
