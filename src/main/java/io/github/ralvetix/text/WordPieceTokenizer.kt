/*
 * BERT WordPiece tokenizer for the Korean BERT that MeloFrontend feeds. The vocabulary is the
 * classpath file /ralvetix/vocab.txt, one token per line, its line number being its id. tokenize
 * splits on whitespace and punctuation, then cuts each word greedily into the longest pieces the
 * vocabulary holds, later pieces carrying the "##" prefix; a word that cannot be cut becomes
 * [UNK]. encode wraps the ids in [CLS] and [SEP], so it returns two more ids than tokens.
 */
package io.github.ralvetix.text

class WordPieceTokenizer(private val vocab: Map<String, Int>) {
    private val unkId = vocab.getValue(UNK)
    private val clsId = vocab.getValue("[CLS]")
    private val sepId = vocab.getValue("[SEP]")

    fun tokenize(text: String): List<String> {
        val out = ArrayList<String>()
        for (word in basicSplit(text)) {
            if (word.length > MAX_WORD_CHARS) { out += UNK; continue }
            val pieces = ArrayList<String>()
            var start = 0
            while (start < word.length) {
                // Longest match first: shrink the end until the piece is in the vocabulary.
                var end = word.length
                var piece: String? = null
                while (end > start) {
                    val candidate = (if (start > 0) "##" else "") + word.substring(start, end)
                    if (candidate in vocab) { piece = candidate; break }
                    end--
                }
                if (piece == null) break
                pieces += piece
                start = end
            }
            if (start < word.length) out += UNK else out += pieces
        }
        return out
    }

    fun encode(tokens: List<String>): LongArray {
        val ids = LongArray(tokens.size + 2)
        ids[0] = clsId.toLong()
        for ((i, token) in tokens.withIndex()) ids[i + 1] = (vocab[token] ?: unkId).toLong()
        ids[ids.size - 1] = sepId.toLong()
        return ids
    }

    /** Whitespace separates words; each punctuation character is a word of its own. */
    private fun basicSplit(text: String): List<String> {
        val words = ArrayList<String>()
        val sb = StringBuilder()
        for (c in text) {
            when {
                c.isWhitespace() -> { if (sb.isNotEmpty()) { words += sb.toString(); sb.clear() } }
                isPunctuation(c) -> {
                    if (sb.isNotEmpty()) { words += sb.toString(); sb.clear() }
                    words += c.toString()
                }
                else -> sb.append(c)
            }
        }
        if (sb.isNotEmpty()) words += sb.toString()
        return words
    }

    /** ASCII symbols count as punctuation as in BERT, besides the Unicode punctuation classes. */
    private fun isPunctuation(c: Char): Boolean =
        (c in '!'..'/') || (c in ':'..'@') || (c in '['..'`') || (c in '{'..'~') ||
            Character.getType(c).let {
                it == Character.CONNECTOR_PUNCTUATION.toInt() || it == Character.DASH_PUNCTUATION.toInt() ||
                    it == Character.START_PUNCTUATION.toInt() || it == Character.END_PUNCTUATION.toInt() ||
                    it == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || it == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    it == Character.OTHER_PUNCTUATION.toInt()
            }

    companion object {
        const val UNK = "[UNK]"
        private const val MAX_WORD_CHARS = 100

        fun load(): WordPieceTokenizer {
            val text = WordPieceTokenizer::class.java.getResourceAsStream("/ralvetix/vocab.txt")
                ?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: throw IllegalStateException("vocab.txt missing")
            val vocab = HashMap<String, Int>()
            for ((i, line) in text.lines().withIndex()) if (line.isNotEmpty()) vocab.putIfAbsent(line, i)
            return WordPieceTokenizer(vocab)
        }
    }
}
