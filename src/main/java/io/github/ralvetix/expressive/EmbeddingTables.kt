/*
 * Reads four fp16 embedding tables from one memory-mapped file, whose element offsets and row
 * counts come from a JSON header. add converts one 1024-wide row to float and accumulates it into
 * a caller's array. Calling it again for a text or speech row and then its position row sums the
 * two into the same slot. close releases the underlying file.
 */
package io.github.ralvetix.expressive

import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.nio.channels.FileChannel

/**
 * fp16 embedding tables, memory-mapped from a file. Rows are converted to
 * float at embed time and summed in float32.
 */
class EmbeddingTables(file: File, header: String) : Closeable {
    private val raf = RandomAccessFile(file, "r")
    private val buf: ShortBuffer = raf.channel
        .map(FileChannel.MapMode.READ_ONLY, 0, file.length())
        .order(ByteOrder.LITTLE_ENDIAN)
        .asShortBuffer()
    /**
     * The header gives offsets in bytes; they are halved here because the buffer is indexed in
     * 16-bit elements.
     */
    private val offsets = IntArray(4)   // element offsets
    private val rowsN = IntArray(4)

    companion object {
        const val TEXT = 0; const val TEXT_POS = 1; const val SPEECH = 2
        const val SPEECH_POS = 3
        // Converts IEEE half-precision bits to float bits by rebiasing the exponent and widening
        // the mantissa. For example, 0x3C00 has exponent 15, which becomes 127, giving 1.0f.
        fun halfToFloat(h: Int): Float {
            val s = h ushr 15 and 1
            val e = h ushr 10 and 0x1F
            var f = h and 0x3FF
            val r = when {
                // Subnormal halves are normalized by shifting until the implicit bit appears. For
                // example, f=1 shifts ten times to exponent -24, giving 2^-24.
                e == 0 -> if (f == 0) (s shl 31) else {
                    var ee = -14; var ff = f
                    while (ff and 0x400 == 0) { ff = ff shl 1; ee-- }
                    ff = ff and 0x3FF; ee += 127
                    (s shl 31) or (ee shl 23) or (ff shl 13)
                }
                // Exponent 31 maps to infinity, or to NaN when the mantissa is non-zero.
                e == 31 -> (s shl 31) or 0x7F800000 or (f shl 13)
                else -> (s shl 31) or ((e + 112) shl 23) or (f shl 13)
            }
            return java.lang.Float.intBitsToFloat(r)
        }
    }

    init {
        val root = MiniJson.INSTANCE.parse(header) as Map<*, *>
        listOf("text_emb", "text_pos_emb", "speech_emb", "speech_pos_emb")
            .forEachIndexed { i, name ->
                val ent = root[name] as Map<*, *>
                offsets[i] = ((ent["offset"] as Number).toLong() / 2).toInt()
                val shape = ent["shape"] as List<*>
                rowsN[i] = (shape[0] as Number).toInt()
            }
    }

    /** Adds embedding row (table, row) into dst[dstOff until dstOff + 1024). */
    fun add(table: Int, row: Int, dst: FloatArray, dstOff: Int) {
        // Only the row is range-checked, while dst must hold dstOff+1024 elements.
        require(row >= 0 && row < rowsN[table]) { "embedding row out of range" }
        val base = offsets[table] + row * 1024
        // Values are added, not assigned, so dst must be zeroed before the first row for a slot.
        for (i in 0 until 1024) dst[dstOff + i] += halfToFloat(buf[base + i].toInt())
    }

    override fun close() = raf.close()
}
