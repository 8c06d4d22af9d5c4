package io.github.ralvetix.text

import java.math.BigInteger

/**
 * Stateless helpers that spell digit strings as Korean number words. The word and unit arrays are
 * indexed directly by digit value or position, so index 0 holds the zero word or an empty string.
 */
object KoreanNumbers {

    /**
     * Indexed by digit value 0-9, so DIGITS[d] yields the Sino-Korean word for d.
     */
    private const val DIGITS = "영일이삼사오육칠팔구"
    private val SMALL_UNITS = arrayOf("", "십", "백", "천")
    /**
     * Index is the four-digit group number counted from the right, and the six entries cap sino at
     * 24 digits.
     */
    private val BIG_UNITS = arrayOf("", "만", "억", "조", "경", "해")

    private val NATIVE_ONES = arrayOf("", "하나", "둘", "셋", "넷", "다섯", "여섯", "일곱", "여덟", "아홉")
    private val NATIVE_ONES_MOD = arrayOf("", "한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉")
    /**
     * Index 0 is empty, so native_ gives numbers below ten no tens word.
     */
    private val NATIVE_TENS = arrayOf("", "열", "스물", "서른", "마흔", "쉰", "예순", "일흔", "여든", "아흔")

    /**
     * Convert a (possibly very long) digit string to a Sino-Korean reading.
     * Groups of four from the right are joined with rank units ('천', '백',
     * '십', and the big units '만' / '억' / '조' / ... every 4 digits).
     */
    fun sino(numStr: String): String {
        val stripped = numStr.trimStart('0')
        if (stripped.isEmpty()) return "영"
        // Beyond what BIG_UNITS can name, the original string is read digit by digit, leading
        // zeros included.
        if (stripped.length > 24) return digits(numStr)

        // split into groups of 4, starting from the right
        val groups = ArrayList<String>()
        // groups[0] ends up as the lowest four digits, e.g. "123456" gives ["3456", "12"], hence
        // the reversed loop below.
        var i = stripped.length
        while (i > 0) {
            val start = maxOf(0, i - 4)
            groups.add(stripped.substring(start, i))
            i -= 4
        }

        val result = StringBuilder()
        for (idx in groups.indices.reversed()) {
            // Only the leftmost group can be short, and padding lets j map straight to
            // SMALL_UNITS[3 - j], e.g. "12" becomes "0012" and reads 십이.
            val group = groups[idx].padStart(4, '0')
            // An all-zero group prints neither digits nor its big unit, so 100000000 reads 일억
            // rather than 일억만.
            if (group == "0000") continue
            val groupResult = StringBuilder()
            for (j in 0 until 4) {
                val digit = group[j] - '0'
                if (digit == 0) continue
                val unit = SMALL_UNITS[3 - j]
                // "일" in front of 십/백/천 is not spoken
                if (digit != 1 || unit.isEmpty()) {
                    groupResult.append(DIGITS[digit])
                }
                groupResult.append(unit)
            }
            var gs = groupResult.toString()
            // "일만" is spoken as just "만"
            if (idx == 1 && gs == "일") gs = ""
            // For 10000 the high group "0001" yields 일, which is blanked above so the result is
            // just 만, while higher units such as 억 keep their 일.
            result.append(gs)
            result.append(BIG_UNITS[idx])
        }
        return result.toString()
    }

    fun sino(n: Long): String = sino(n.toString())

    /** Convert each digit independently. Zero reads as 영, or as 공 when [zeroAsGong] is set. */
    fun digits(s: String, zeroAsGong: Boolean = false): String = buildString {
        // Characters outside 0-9 are skipped silently, so "3.14" reads 삼일사.
        for (ch in s) {
            if (ch in '0'..'9') {
                val d = ch - '0'
                if (d == 0 && zeroAsGong) append('공') else append(DIGITS[d])
            }
        }
    }

    /** "3.14" -> 삼점일사. */
    fun decimal(intPart: String, frac: String): String {
        // An empty integer part reads as 영, e.g. "" and "5" give 영점오, and zeros in the fraction
        // read as 영.
        return "${sino(intPart.ifEmpty { "0" })}점${digits(frac)}"
    }

    /**
     * Read a plain integer string under Korean g2pk-shim rules.
     *
     * [sinoOnly]: when true, every digit is read in Sino-Korean ("2" -> "이");
     * when false, the last two digits are read with native numerals ("2" -> "두", "20" -> "스무").
     */
    fun g2pkProcessNum(numIn: String, sinoOnly: Boolean): String {
        // Commas are stripped before any digit is ranked, so "1,000" is treated as "1000".
        val text = numIn.replace(",", "")
        val splitter = 4

        if (text == "0") return "영"
        if (!sinoOnly) {
            // Only the exact string "20" gets this form, and longer numbers ending in 20 still
            // read 스물, e.g. "120" gives 백스물.
            if (text == "20") return "스무"
        }

        val ko = "일이삼사오육칠팔구"
        val numerals = arrayOf("한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉")
        val tenNumerals = arrayOf("열", "스물", "서른", "마흔", "쉰", "예순", "일흔", "여든", "아흔")
        val parts = mutableListOf<String>()

        // Maps 1-9 to Sino digits, and zero or any other character gives an empty string.
        fun dn(c: Char): String = if (c in '1'..'9') ko[c - '1'].toString() else ""

        for (i in text.indices) {
            val c = text[i]
            // rank is the power of ten, e.g. the "3" in "345" has rank 2.
            val rank = text.length - i - 1
            var out = ""

            if (sinoOnly) {
                if (rank == 0) {
                    out = dn(c)
                } else if (rank == 1) {
                    out = (dn(c) + "십").replace("일십", "십")
                }
            } else {
                if (rank == 0) {
                    out = if (c in '1'..'9') numerals[c - '1'] else ""
                } else if (rank == 1) {
                    out = if (c in '1'..'9') tenNumerals[c - '1'] else ""
                }
            }

            // A zero normally adds nothing. At ranks 0, 4, 8 and 12 it checks the up to three
            // entries just added for the same group's higher digits, and if any is non-empty it
            // falls through so the bare big unit is still emitted: "100000" gives 십 then 만, for
            // 십만, while "50000" yields just 오만.
            if (c == '0') {
                if (rank % splitter == 0) {
                    val lookback = parts.subList(maxOf(0, parts.size - minOf(splitter - 1, parts.size)), parts.size)
                    if (lookback.joinToString("") == "") {
                        parts.add("")
                        continue
                    }
                } else {
                    parts.add("")
                    continue
                }
            }

            // up to 천만 a leading "일" is dropped; from 억 on it is kept
            when (rank) {
                2 -> out = (dn(c) + "백").replace("일백", "백")
                3 -> out = (dn(c) + "천").replace("일천", "천")
                4 -> out = (dn(c) + "만").replace("일만", "만")
                5 -> out = (dn(c) + "십").replace("일십", "십")
                6 -> out = (dn(c) + "백").replace("일백", "백")
                7 -> out = (dn(c) + "천").replace("일천", "천")
                8 -> out = dn(c) + "억"
                9 -> out = dn(c) + "십"
                10 -> out = dn(c) + "백"
                11 -> out = dn(c) + "천"
                12 -> out = dn(c) + "조"
                13 -> out = dn(c) + "십"
                14 -> out = dn(c) + "백"
                15 -> out = dn(c) + "천"
            }
            // Every digit appends exactly one entry, even an empty one, which keeps the lookback
            // window above aligned with the group.
            parts.add(out)
        }
        return parts.joinToString("")
    }

    /**
     * 6 and 10 take shortened forms, and every other value goes through sino, e.g. 12 gives 십이월.
     */
    fun month(m: Int): String = when (m) {
        6 -> "유월"
        10 -> "시월"
        else -> "${sino(m.toLong())}월"
    }

    /** 1-99 native Korean. */
    fun native_(n: Int, isPredigit: Boolean): String? {
        if (n !in 1..99) return null
        val tens = n / 10
        val ones = n % 10
        // isPredigit selects the forms used before a counter, so 21 gives 스물한, while 20 is
        // special-cased to 스무.
        if (isPredigit && n == 20) return "스무"
        return NATIVE_TENS[tens] + (if (isPredigit) NATIVE_ONES_MOD[ones] else NATIVE_ONES[ones])
    }

    fun ordinalPrefix(n: Int): String? {
        // Only 1 has its own ordinal stem, and other values use the prenominal native form, e.g. 3
        // gives 세, with null outside 1..99.
        if (n == 1) return "첫"
        return native_(n, true)
    }

    /** Parse a digit string to Int, returning null if it is not a number or not below Int.MAX_VALUE. */
    fun parseIntSafe(s: String): Int? =
        s.toBigIntegerOrNull()?.takeIf { it < BigInteger.valueOf(Int.MAX_VALUE.toLong()) }?.toInt()
}
