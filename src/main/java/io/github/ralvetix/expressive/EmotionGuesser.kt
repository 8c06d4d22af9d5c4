/*
 * Guesses an emotion label and an intensity for a Korean sentence. It does this by matching
 * substrings against a fixed token lexicon and by reading '!' and '?' punctuation. Separately,
 * dialogueSpans splits text into quoted dialogue and narration. Each span's Boolean flag has the
 * same meaning as the isDialogue argument of guess, which raises intensity for dialogue and lowers
 * it for narration. The object holds no mutable state, so the calls need no particular order.
 */
package io.github.ralvetix.expressive

/**
 * Best-effort heuristics to guess an expressive label and intensity for Korean sentences.
 *
 * This operates purely on strings. Callers are responsible for passing the guessed
 * [Emotion] and intensity into their engine-specific emphasis or prosody controls.
 */
object EmotionGuesser {

    /**
     * Very small Korean lexicon mapping common emotive tokens to [Emotion].
     */
    private val lexicon: List<Pair<Emotion, List<String>>> = listOf(
        // HAPPY
        Emotion.HAPPY to listOf("기쁘", "기뻐", "행복", "좋아", "좋았", "신나", "최고", "축하", "고마", "감사", "다행", "웃었", "웃으", "설레", "반가"),
        // EXCITED
        Emotion.EXCITED to listOf("대박", "와아", "야호", "만세", "짱", "드디어", "해냈"),
        // SAD
        Emotion.SAD to listOf(
            "슬프",
            "슬퍼",
            "눈물",
            "울었",
            "울고",
            "그리워",
            "그립",
            "외로",
            "아프",
            "아팠",
            "이별",
            "안타깝",
            "미안",
            "죄송",
            "서럽",
            "쓸쓸",
            "떠나"
        ),
        // ANGRY
        Emotion.ANGRY to listOf("화나", "화가", "짜증", "분노", "용서", "닥쳐", "미쳤", "그만해", "뭐하는", "어이없", "열받", "괘씸"),
        // SURPRISED
        Emotion.SURPRISED to listOf("깜짝", "놀라", "놀랐", "세상에", "어머", "헐", "설마", "믿을 수 없", "말도 안"),
        // FEAR
        Emotion.FEAR to listOf("무서", "두려", "겁이", "겁나", "떨리", "소름", "도망"),
        // TENDER
        Emotion.TENDER to listOf("괜찮아", "걱정 마", "사랑해", "보고 싶", "힘내", "토닥", "수고했"),
        // TENSE
        Emotion.TENSE to listOf("서둘러", "빨리", "위험", "조심", "급해", "큰일")
    )

    /**
     * When built by guess, intensity always lies within 0.5..1.5.
     */
    data class Guess(val emotion: Emotion, val intensity: Float)

    /**
     * Splits the input into dialogue (quoted) and narration spans using common
     * Korean dialogue quotation marks plus ASCII double quotes. The returned pairs
     * contain `(textSpan, isDialogue)`.
     */
    fun dialogueSpans(text: String): List<Pair<String, Boolean>> {
        val spans = mutableListOf<Pair<String, Boolean>>()
        val buf = StringBuilder()
        var inQuote = false
        // The ASCII '"' is both an opener and a closer, so it opens a quote outside one and closes
        // it inside one. Openers and closers are not paired, so '“' can be closed by '」'.
        val openers = charArrayOf('“', '"', '「', '『')
        val closers = charArrayOf('”', '"', '」', '』')

        fun isOpener(c: Char) = openers.contains(c)
        fun isCloser(c: Char) = closers.contains(c)

        text.forEach { ch ->
            when {
                !inQuote && isOpener(ch) -> {
                    // Close current narration span and start dialogue
                    if (buf.isNotBlank()) spans += buf.toString() to false
                    buf.setLength(0)
                    inQuote = true
                    // The opening quote stays part of the dialogue span
                    buf.append(ch)
                }
                inQuote && isCloser(ch) -> {
                    // Consume closer and finalize dialogue span
                    buf.append(ch)
                    spans += buf.toString() to true
                    buf.setLength(0)
                    inQuote = false
                }
                else -> buf.append(ch)
            }
        }
        // Leftover text takes the current inQuote flag, so an unclosed quote becomes a final
        // dialogue span. For example, 'a "b' gives ("a ", false) and ("\"b", true).
        if (buf.isNotBlank()) spans += buf.toString() to inQuote
        return spans
    }

    fun guess(sentence: String, isDialogue: Boolean): Guess {
        val s = sentence.trim()
        // Lexical hit score
        var bestEmotion: Emotion? = null
        var bestScore = 0.0
        for ((emo, tokens) in lexicon) {
            // The score counts distinct tokens found anywhere in s, not how many times they occur.
            // Because the comparison is strict, a tie keeps the earlier category, so one HAPPY
            // token and one SAD token give HAPPY.
            val score = tokens.count { s.contains(it) }.toDouble()
            if (score > bestScore) {
                bestScore = score
                bestEmotion = emo
            }
        }

        // Punctuation heuristics
        val exclaim = s.count { it == '!' }
        val question = s.endsWith("?")

        // Punctuation decides only when no token matched. A single '!' in narration stays NEUTRAL.
        // "진짜!?" in dialogue gives SURPRISED.
        val emotion = bestEmotion ?: when {
            exclaim >= 2 -> Emotion.EXCITED
            exclaim == 1 && isDialogue -> if (question) Emotion.SURPRISED else Emotion.HAPPY
            else -> Emotion.NEUTRAL
        }

        // Promote HAPPY to EXCITED when enthusiastic punctuation is used
        val emo = if (emotion == Emotion.HAPPY && exclaim >= 2) {
            Emotion.EXCITED
        } else emotion

        // Intensity estimate: 0.5..1.5 clamp
        val base = when {
            // The base is 1.0 only when no token matched and the result is NEUTRAL. A punctuation
            // fallback such as EXCITED has at least one '!', so it gets 1.15.
            emo == Emotion.NEUTRAL && bestEmotion == null -> 1.0f
            bestScore >= 2.0 || exclaim >= 1 -> 1.15f
            else -> 0.85f
        }
        // For example, dialogue with two matched tokens gives 1.15 × 1.2 = 1.38. Narration with
        // one token and no '!' gives 0.85 × 0.75 ≈ 0.64.
        val intensity = when {
            isDialogue -> base * 1.20f
            else -> base * 0.75f
        }.coerceIn(0.5f, 1.5f)

        return Guess(emo, intensity)
    }
}
