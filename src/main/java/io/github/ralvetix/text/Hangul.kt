/*
 * Converts between precomposed Hangul syllables and conjoining jamo by the arithmetic in the class
 * comment. A syllable's offset from SBASE splits by division and remainder into lead, vowel and
 * tail indices, and the reverse sum rebuilds the syllable. composeLetters reassembles loose jamo
 * with three regex passes whose order matters.
 */
package io.github.ralvetix.text

/**
 * 한글 음절과 자모를 다루는 도구.
 *
 * 음절 = SBASE + (초성 × VCOUNT + 중성) × TCOUNT + 종성.
 */
object Hangul {
    /**
     * NCOUNT is the number of syllables per lead (588), and SCOUNT is the whole syllable block
     * (11172).
     */
    const val LBASE = 0x1100
    const val VBASE = 0x1161
    const val TBASE = 0x11A7
    const val SBASE = 0xAC00
    const val LCOUNT = 19
    const val VCOUNT = 21
    const val TCOUNT = 28
    const val NCOUNT = VCOUNT * TCOUNT
    const val SCOUNT = LCOUNT * NCOUNT

    fun isSyllable(c: Char): Boolean = c.code >= SBASE && c.code < SBASE + SCOUNT
    fun isLead(c: Char): Boolean = c.code >= LBASE && c.code < LBASE + LCOUNT
    fun isVowel(c: Char): Boolean = c.code >= VBASE && c.code < VBASE + VCOUNT
    /**
     * The lower bound is strict because TBASE itself stands for tail index 0, which means no tail.
     */
    fun isTail(c: Char): Boolean = c.code > TBASE && c.code < TBASE + TCOUNT

    /**
     * E.g. 한 (U+D55C) is offset 10588, and 10588 / 588 = 18, which gives ᄒ.
     */
    fun leadOf(c: Char): Char? = if (!isSyllable(c)) null else (LBASE + (c.code - SBASE) / NCOUNT).toChar()

    fun vowelIndex(c: Char): Int = if (!isSyllable(c)) -1 else (c.code - SBASE) % NCOUNT / TCOUNT

    /** 종성 자모 — 없으면 null. */
    fun tailOf(c: Char): Char? {
        if (!isSyllable(c)) return null
        val t = (c.code - SBASE) % TCOUNT
        return if (t == 0) null else (TBASE + t).toChar()
    }

    fun hasTail(c: Char): Boolean = tailOf(c) != null

    /** 초성을 [newLead]로 갈아끼운다. */
    fun withLead(c: Char, newLead: Char): Char {
        val s = c.code - SBASE
        // Keeps s % NCOUNT (the vowel and tail) and swaps the lead part; c must be a syllable and
        // newLead a lead jamo.
        return (SBASE + (newLead.code - LBASE) * NCOUNT + s % NCOUNT).toChar()
    }

    /** 종성을 [newTail](null이면 종성 없음)으로 갈아끼운다. */
    fun withTail(c: Char, newTail: Char?): Char {
        val s = c.code - SBASE
        val t = if (newTail == null) 0 else newTail.code - TBASE
        // Subtracting the current tail index lands on the tail-less syllable, and then the new
        // index is added.
        return (c.code - s % TCOUNT + t).toChar()
    }

    /** 초성+중성(+종성자모) → 음절. jamo가 null이면 종성 없는 음절을 만든다. */
    fun compose(lead: Char, vowel: Char, jamo: Char? = null): Char {
        val l = lead.code - LBASE
        val v = vowel.code - VBASE
        val t = if (jamo == null) 0 else jamo.code - TBASE
        return (SBASE + (l * VCOUNT + v) * TCOUNT + t).toChar()
    }

    // 초성+중성+종성, 초성+중성, 그리고 초성이 앞서지 않은 중성
    private val COMPOSE_CVC = Regex("[ᄀ-ᄒ][ᅡ-ᅵ][ᆨ-ᇂ]")
    private val COMPOSE_CV = Regex("[ᄀ-ᄒ][ᅡ-ᅵ]")
    /**
     * A vowel with no lead right before it; the lookbehind consumes nothing, so a run of such
     * vowels gets a filler lead on each.
     */
    private val PLACEHOLDER = Regex("(?<![ᄀ-ᄒ])([ᅡ-ᅵ])")

    /**
     * 낱자모로 적힌 글을 음절로 모은다.
     */
    fun composeLetters(letters: String): String {
        // 초성 없이 선 중성 앞에 초성 ㅇ을 채운다
        var s = PLACEHOLDER.replace(letters, "ᄋ$1")
        // 종성이 있는 음절을 먼저 모아야 종성이 다음 음절의 초성으로 빠지지 않는다
        s = COMPOSE_CVC.replace(s) {
            compose(it.value[0], it.value[1], it.value[2]).toString()
        }
        return COMPOSE_CV.replace(s) { m ->
            compose(m.value[0], m.value[1]).toString()
        }
    }

    /** 한글 음절 문자열을 자모 문자열로 푼다. */
    fun h2j(s: CharSequence): String {
        val sb = StringBuilder(s.length * 3)
        for (c in s) appendJamo(sb, c)
        return sb.toString()
    }

    fun appendJamo(sb: StringBuilder, c: Char) {
        if (!isSyllable(c)) {
            sb.append(c)
            return
        }
        val s = c.code - SBASE
        sb.append((LBASE + s / NCOUNT).toChar())
        sb.append((VBASE + (s % NCOUNT) / TCOUNT).toChar())
        val t = s % TCOUNT
        // Tail index 0 means no tail, so only two jamo are written; 한 yields ᄒ, ᅡ and ᆫ (index 4).
        if (t != 0) sb.append((TBASE + t).toChar())
    }

    /** [s]가 한글 음절만으로 구성됐는가(빈 문자열은 false). */
    fun isAllSyllables(s: String): Boolean {
        for (c in s) if (!isSyllable(c)) return false
        return s.isNotEmpty()
    }

}
