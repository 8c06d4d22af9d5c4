/*
 * Checks three readers in isolation: MiniJson on a nested literal, CbTokenizer on a small inline
 * vocabulary, and a CbVoice written to data streams and read back.
 */
package io.github.ralvetix.expressive

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The file formats CbEngine reads: JSON headers, tokenizer.json and stored voices (.cbv). */
class CbFormatsTest {
    @Test
    fun miniJsonParsesNestedValues() {
        // Covers the string escapes, a negative exponent number, and the true, false and null
        // literals.
        val v = MiniJson.INSTANCE.parse("""{ "b": [1, -2.5e1, "x\"\u0041\n"], "a": {"t": true, "f": false, "n": null} }""")
        // Integers parse as Long and numbers with a fraction or exponent as Double, so -2.5e1
        // becomes -25.0.
        assertEquals(mapOf("b" to listOf(1L, -25.0, "x\"A\n"), "a" to mapOf("t" to true, "f" to false, "n" to null)), v)
        // Object keys keep their order in the source.
        assertEquals(listOf("b", "a"), (v as Map<*, *>).keys.toList())
    }

    @Test
    fun tokenizerKeepsAddedTokensAndMergesByRank() {
        val tok = CbTokenizer(
            """{"model": {"vocab": {"[UNK]": 1, "a": 2, "b": 3, "c": 4, "bc": 5, "ab": 6, ",": 8},
                "merges": ["b c", ["a", "b"]]},
                "added_tokens": [{"content": "[ko]", "id": 100}, {"content": "[SPACE]", "id": 101}]}"""
        )
        // "abc": (b,c) has the lower rank, so it merges first and "a" stays alone; "," is its own
        // run and "d" is unknown.
        assertArrayEquals(intArrayOf(100, 2, 5, 6, 8, 1), tok.encode("[ko]abc ab,d"))
        // encodeKorean puts [ko] first, lowercases, and maps the space to [SPACE]: "AB C" gives
        // 100, then ab=6, 101, c=4.
        assertArrayEquals(intArrayOf(100, 6, 101, 4), tok.encodeKorean("AB C"))
    }

    @Test
    fun voiceRoundTrip() {
        val voice = CbVoice(floatArrayOf(0.5f, -1f), longArrayOf(6560, 0), longArrayOf(40000), FloatArray(160) { it / 7f }, floatArrayOf(3f))
        val bytes = ByteArrayOutputStream().also { voice.write(DataOutputStream(it)) }.toByteArray()
        val back = CbVoice.read(DataInputStream(ByteArrayInputStream(bytes)))
        assertArrayEquals(voice.ve, back.ve, 0f)
        assertArrayEquals(voice.t3Tokens, back.t3Tokens)
        assertArrayEquals(voice.genTokens, back.genTokens)
        assertArrayEquals(voice.genMel, back.genMel, 0f)
        assertArrayEquals(voice.xvec, back.xvec, 0f)
        // genMelFrames is worked out on read: 160 mel values make 2 frames, 80 values per frame.
        assertEquals(2, back.genMelFrames)
    }
}
