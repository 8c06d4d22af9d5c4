/*
 * Breaks normalized text into speakable chunks, each with a trailing pause in milliseconds. split
 * treats every newline-separated line as a paragraph and cuts it into sentences. Sentences longer
 * than maxChars are halved recursively at the best cut point, and short neighbours are then
 * merged. Each chunk's pause comes from its final punctuation, except the last chunk of a
 * paragraph, which always gets the paragraph pause. An instance holds only its three limits, so it
 * can be reused.
 */
package io.github.ralvetix.text

/**
 * Splits normalized text into speakable chunks with per-chunk trailing silence.
 */
class TextChunker(
    private val maxChars: Int = 90,
    private val mergeUpTo: Int = 50,
    private val minChars: Int = 18,
) {
    data class Chunk(val text: String, val pauseMs: Int, val paragraphEnd: Boolean)

    fun split(normalized: String): List<Chunk> {
        val out = ArrayList<Chunk>()
        /**
         * Blank or whitespace-only lines yield nothing, so empty input gives an empty list.
         */
        for (paraRaw in normalized.split('\n')) {
            val para = paraRaw.trim()
            if (para.isEmpty()) continue
            val raw = ArrayList<String>()
            for (s in sentences(para)) raw += splitLong(s)
            val pieces = merge(raw)
            for ((i, p) in pieces.withIndex()) {
                val isLast = i == pieces.size - 1
                // The paragraph pause wins over punctuation, so a question ending a paragraph gets
                // 750 rather than 450.
                out += Chunk(p, if (isLast) PAUSE_PARAGRAPH else pauseFor(p), isLast)
            }
        }
        return out
    }

    /**
     * Cuts after each run of sentence marks and keeps the marks with their sentence, so "안녕. 좋아요?"
     * gives "안녕." and "좋아요?"; any text after the last mark becomes a final piece.
     */
    fun sentences(p: String): List<String> {
        val res = ArrayList<String>()
        var last = 0
        for (m in SENT_END.findAll(p)) {
            val end = m.range.last + 1
            val piece = p.substring(last, end).trim()
            if (piece.isNotEmpty()) res += piece
            last = end
        }
        val tail = p.substring(last).trim()
        if (tail.isNotEmpty()) res += tail
        return res
    }

    private fun splitLong(s: String): List<String> {
        if (s.length <= maxChars) return listOf(ensureEnding(s))
        val cut = bestCut(s)
        val left = s.substring(0, cut).trim().trimEnd(',')
        val right = s.substring(cut).trim()
        // The left half gains a comma so the cut is spoken with a short pause; recursion repeats
        // until every part fits maxChars, and ensureEnding gives each part final punctuation.
        return splitLong("$left,") + splitLong(right)
    }

    /**
     * Tries, in order, just after a comma, a space after a clause ending, then any space, each
     * within the middle half and nearest the middle; a 100-char string uses window 25..75 around
     * 50.
     */
    private fun bestCut(s: String): Int {
        val mid = s.length / 2
        val lo = (s.length * 0.25).toInt()
        val hi = (s.length * 0.75).toInt()
        fun nearest(c: List<Int>): Int? =
            c.filter { it in lo..hi }.minByOrNull { kotlin.math.abs(it - mid) }
        nearest(s.indices.filter { s[it] == ',' }.map { it + 1 })?.let { return it }
        // regionMatches returns false for a negative start, so spaces near the beginning are
        // safely skipped.
        nearest(s.indices.filter { s[it] == ' ' && CLAUSE_ENDINGS.any { e -> s.regionMatches(it - e.length, e, 0, e.length) } })?.let { return it }
        nearest(s.indices.filter { s[it] == ' ' })?.let { return it }
        return s.indices.filter { s[it] == ' ' }.minByOrNull { kotlin.math.abs(it - mid) } ?: mid
    }

    private fun ensureEnding(s: String) =
        if (s.last() in ".!?…,") s else "$s."

    /**
     * Merges when either side is under minChars and the joined length fits mergeUpTo: 10 and 30
     * chars give 41, which is within 50. A merged piece can absorb the next piece too.
     */
    private fun merge(pieces: List<String>): List<String> {
        val out = ArrayList<String>()
        for (p in pieces) {
            val prev = out.lastOrNull()
            if (prev != null && (prev.length < minChars || p.length < minChars) &&
                prev.length + 1 + p.length <= mergeUpTo
            ) {
                out[out.size - 1] = "$prev $p"
            } else out += p
        }
        return out
    }

    private fun pauseFor(p: String): Int = when (p.last()) {
        '?' -> PAUSE_QUESTION; '!' -> PAUSE_QUESTION
        ',' -> PAUSE_COMMA; '…' -> PAUSE_ELLIPSIS
        else -> PAUSE_SENTENCE
    }

    companion object {
        /**
         * The lookahead keeps a decimal point such as "3.14" from ending a sentence.
         */
        private val SENT_END = Regex("""[.!?…]+(?=\s|$)""")
        /**
         * A space directly after one of these endings counts as a clause boundary.
         */
        private val CLAUSE_ENDINGS = listOf(
            "지만", "는데", "은데", "면서", "어서", "아서", "니까", "므로", "도록", "는지", "고", "며", "서", "면", "나",
        )

        const val PAUSE_SENTENCE = 380
        const val PAUSE_COMMA = 180
        const val PAUSE_QUESTION = 450
        const val PAUSE_ELLIPSIS = 550
        const val PAUSE_PARAGRAPH = 750
    }
}
