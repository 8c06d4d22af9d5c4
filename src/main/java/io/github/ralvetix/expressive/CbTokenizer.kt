/*
 * Turns text into token ids for the expressive speech model. The constructor reads a tokenizer
 * JSON into a vocabulary, a merge ranking and a list of added tokens. encode walks the text and
 * emits an added token's id wherever one starts at a '['. It gathers everything else into a buffer
 * that encodePlain splits into word and non-word runs. Each run then goes through bpe, which
 * merges code points by rank and looks the pieces up in the vocabulary. encodeKorean and the
 * companion helpers prepare raw input before encoding.
 */
package io.github.ralvetix.expressive

import java.text.Normalizer

/**
 * Chatterbox multilingual (MTL) text tokenizer: ranked BPE pair merges over the
 * vocab, with added/special tokens ([UNK], [SPACE], ...) kept atomic.
 */
class CbTokenizer(json: String) {
    private val vocab: Map<String, Int>
    /**
     * Maps an adjacent pair of pieces to its merge priority; a lower number merges earlier.
     */
    private val mergeRank: Map<Pair<String, String>, Int>
    /**
     * Added tokens as content and id, sorted longest first so that a longer token wins over a
     * shorter one that is its prefix.
     */
    private val added: List<Pair<String, Int>>
    /**
     * Id emitted for any piece that is missing from the vocabulary; it falls back to 1 when the
     * vocabulary has no "[UNK]" entry.
     */
    val unkId: Int

    init {
        @Suppress("UNCHECKED_CAST")
        val root = MiniJson.INSTANCE.parse(json) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val model = root["model"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val v = (model["vocab"] as Map<String, Any?>)
            .mapValues { (_, x) -> (x as Number).toInt() }
        vocab = v

        // merges: rank = position in the list
        @Suppress("UNCHECKED_CAST")
        val merges = model["merges"] as List<Any?>
        val ranks = HashMap<Pair<String, String>, Int>()
        // A merge entry may be a single "left right" string or a two-element list; if a pair is
        // listed twice, the later index overwrites the earlier rank.
        merges.forEachIndexed { i, entry ->
            val parts: List<String> = when (entry) {
                is String -> entry.split(' ', limit = 2)
                is List<*> -> entry.map { it as String }
                else -> error("bad merge")
            }
            ranks[parts[0] to parts[1]] = i
        }
        mergeRank = ranks

        @Suppress("UNCHECKED_CAST")
        val addedTokens = root["added_tokens"] as List<Any?>
        added = addedTokens.map {
            @Suppress("UNCHECKED_CAST")
            val m = it as Map<String, Any?>
            (m["content"] as String) to (m["id"] as Number).toInt()
        }.sortedByDescending { it.first.length }   // longest first

        unkId = vocab["[UNK]"] ?: 1
    }

    /** BPE on a word (already split on whitespace/punctuation by the caller). */
    private fun bpe(word: String, out: MutableList<Int>) {
        // initial: each unicode code point
        val parts = ArrayList<String>()
        var i = 0
        while (i < word.length) {
            val cp = word.codePointAt(i)
            val n = Character.charCount(cp)
            parts.add(word.substring(i, i + n))
            i += n
        }
        // Each pass merges the single lowest-ranked adjacent pair, and the strict comparison keeps
        // the leftmost one on ties. For example, with pieces a,b,c and ranks (b,c)=0 and (a,b)=5,
        // the first pass gives a,bc, and the loop stops once no adjacent pair has a rank.
        while (parts.size > 1) {
            var bestRank = Int.MAX_VALUE
            var bestPair = -1
            for (p in 0 until parts.size - 1) {
                val r = mergeRank[parts[p] to parts[p + 1]] ?: continue
                if (r < bestRank) { bestRank = r; bestPair = p }
            }
            if (bestPair < 0) break
            val merged = parts[bestPair] + parts[bestPair + 1]
            parts[bestPair] = merged
            parts.removeAt(bestPair + 1)
        }
        // Pieces that are not in the vocabulary each become unkId rather than being dropped.
        for (p in parts) out.add(vocab[p] ?: unkId)
    }

    /** Encode text (no added/special pass-through -- callers feed pre-built strings). */
    private fun encodePlain(text: String, out: MutableList<Int>) {
        // Split into runs of word chars vs. non-word chars; whitespace is skipped.
        var p = 0
        while (p < text.length) {
            val c = text.codePointAt(p)
            // Whitespace only separates runs and never produces tokens of its own.
            if (Character.isWhitespace(c)) { p += Character.charCount(c); continue }
            val word = isWordChar(c)
            var q = p
            while (q < text.length) {
                val cc = text.codePointAt(q)
                if (Character.isWhitespace(cc)) break
                // A run ends where the character class changes, so "ab,c" splits into "ab", ","
                // and "c".
                if (isWordChar(cc) != word) break
                q += Character.charCount(cc)
            }
            val seg = text.substring(p, q)
            bpe(seg, out)
            p = q
        }
    }

    /**
     * Encode with added tokens kept atomic ([ko]/[SPACE]/...), matched only
     * where the text has a '['. Other spans are BPE'd.
     */
    fun encode(text: String): IntArray {
        val out = ArrayList<Int>()
        var i = 0
        val buf = StringBuilder()
        // Hands the text gathered since the last added token to plain encoding, which keeps token
        // order the same as text order.
        fun flush() {
            if (buf.isNotEmpty()) { encodePlain(buf.toString(), out); buf.setLength(0) }
        }
        outer@ while (i < text.length) {
            // Added tokens are tried only at a '['. Other characters go into the buffer one at a
            // time, and a '[' that matches nothing is buffered as plain text.
            if (text[i] == '[') {
                for ((tok, id) in added) {
                    if (text.startsWith(tok, i)) {
                        flush()
                        out.add(id)
                        i += tok.length
                        continue@outer
                    }
                }
            }
            buf.append(text[i])
            i++
        }
        flush()
        return out.toIntArray()
    }

    /** Lowercase, NFKD-normalize, prefix with the [ko] tag, space->[SPACE]. */
    fun encodeKorean(text: String): IntArray {
        // NFKD splits precomposed Hangul syllables into their jamo, so BPE sees the decomposed
        // letters.
        val normalized = Normalizer.normalize(
            text.lowercase(), Normalizer.Form.NFKD)
        // Only the ASCII space becomes [SPACE]; any other whitespace is later skipped by
        // encodePlain without a token.
        return encode("[ko]" + normalized.replace(" ", "[SPACE]"))
    }

    companion object {
        // Unicode category letters to approximate re's \w (letters, digits, marks, underscore)
        fun isWordChar(cp: Int): Boolean {
            // Character.getType returns an Int; converting it to Byte lets it be compared with the
            // Byte category constants.
            val t = Character.getType(cp).toByte()
            return Character.isAlphabetic(cp) || Character.isDigit(cp) ||
                t == Character.COMBINING_SPACING_MARK || t == Character.NON_SPACING_MARK ||
                t == Character.ENCLOSING_MARK || t == Character.CONNECTOR_PUNCTUATION ||
                cp == 0x200C || cp == 0x200D
        }

        /**
         * Chatterbox punc_norm:
         *
         *   - empty -> long default sentence
         *   - lowercase first char -> uppercase
         *   - collapse whitespace runs to a single space (split/join)
         *   - replace ellipses, colons, dashes, semicolons and curly quotes
         *   - trim spaces
         *   - if it doesn't end with sentence-ending punctuation, append "."
         */
        fun puncNorm(input: String): String {
            if (input.isEmpty()) return "You need to add some text for me to talk."
            var t = input
            // Only a lowercase first character is changed, so "hello world" becomes "Hello world",
            // which ends as "Hello world." after the punctuation check.
            if (t[0].isLowerCase()) t = t[0].uppercaseChar() + t.substring(1)
            // Whitespace is collapsed before the replacements, so the " - " and " ," patterns see
            // single spaces.
            t = t.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")
            // Replacements run in list order. For example, "wait: now" becomes "Wait, now". A
            // spaced em dash turns into " - " only after the " - " rule has already run, so it
            // stays a dash.
            for ((a, b) in listOf(
                "..." to ", ", "…" to ", ", ":" to ",", " - " to ", ",
                ";" to ", ", "—" to "-", "–" to "-", " ," to ",",
                "“" to "\"", "”" to "\"", "‘" to "'", "’" to "'")) t = t.replace(a, b)
            t = t.trim(' ')
            if (!t.endsWith(".") && !t.endsWith("!") && !t.endsWith("?") &&
                !t.endsWith("-") && !t.endsWith(",") && !t.endsWith("、") &&
                !t.endsWith("，") && !t.endsWith("。") &&
                !t.endsWith("？") && !t.endsWith("！")) t += "."
            return t
        }
    }
}
