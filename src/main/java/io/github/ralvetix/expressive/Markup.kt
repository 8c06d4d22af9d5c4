/*
 * Converts a marked-up string into an ordered list of styled text spans and pauses, with a warning
 * for each unrecognised tag. parse first runs applyReadings over the whole input, then scans for
 * bracket tags. Plain text between tags is emitted in the current style, and each tag either
 * updates that style through apply, inserts a non-verbal sound or a pause, or is reported as
 * unknown. Adjacent spans that share a style are merged at the end. apply only reads the style it
 * is given and returns a copy, so the only state during a parse is the running style in parse.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.Dsp

/**
 * Expressive-synthesis markup: turns a marked-up string into styled text spans and pauses.
 *
 * The language (all tags are opt-in; unmarked text keeps the base style):
 *
 * ```
 * [감정] / [감정:세기]          emotion, with an optional intensity word (약/보통/강/최강…) or 0.2~2.0
 * [감정:이름:세기]              the same in key:value form (also [emotion:…])
 * [톤:이름]                     tone (also [tone:…])
 * [높이:N]                      pitch in semitones (−12~+12), or 낮게/높게/아주낮게/아주높게/보통
 * [말끝:…]                      올림/내림/살짝올림/살짝내림/길게/짧게/기본, or ±N (−6~+6)
 * [속도:…]                      빠르게/느리게/아주빠르게/아주느리게/보통, or N배 (0.5~2.0)
 * [볼륨:NdB]                    gain in dB (−24~+12)
 * [상태] / [상태:이름]           voice state
 * [울림:방] / [울림:방:0~1]      room ambience with an optional wet amount
 * [쉼] / [pause:0.5초]          silence (0.6 s when no length is given, up to 10 s)
 * [/감정] [/톤] …               reset one property to the base style
 * [기본] [초기화] [reset]       back to the base style
 * {글자|읽기}                   per-occurrence reading override
 * [웃음] [한숨] …               non-verbal sounds (see [NONVERBAL])
 * ```
 *
 * This is a pure lexical scan; it never touches audio.
 */
object Markup {

    /** One unit of parsed markup. */
    sealed class Item

    /** A span to synthesize in a given [style]. */
    data class Text(val text: String, val style: Style) : Item()

    /** An explicit silence of [ms] milliseconds. */
    data class Pause(val ms: Int) : Item()

    /** The parsed segment list plus warnings for tags that were skipped as unknown. */
    data class ParseResult(val items: List<Item>, val warnings: List<String>)

    // `[...]` tags and `{글자|읽기}` reading overrides.
    private val TAG = Regex("""\[([^\[\]\n]{1,40})\]""")
    /**
     * The source text may be empty and the reading may be empty, but neither part may contain
     * braces or a newline, and the source may not contain a pipe.
     */
    private val READING = Regex("""\{([^{}|\n]*)\|([^{}\n]*)\}""")

    /** `{글자|읽기}` → just the reading. */
    private fun readingText(m: MatchResult): CharSequence = m.groupValues[2]

    /** Replaces `{글자|읽기}` overrides with their readings, then applies the dictionary words. */
    fun applyReadings(s: String, dictionary: Map<String, String> = emptyMap()): String {
        // Readings are substituted before the tag scan, so brackets inside a reading are later
        // parsed as tags, and dictionary words can rewrite text that came from a reading.
        var out = READING.replace(s, ::readingText)
        // Longest word first, so a longer entry wins over the words it contains.
        for ((word, read) in dictionary.entries.sortedByDescending { it.key.length })
            // Replacements run one after another, so a shorter word can still match inside text
            // that a longer entry produced. Blank keys are skipped.
            if (word.isNotBlank()) out = out.replace(word, read)
        return out
    }

    /** Non-verbal tag names mapped to the sound tags emitted in their place. */
    val NONVERBAL: Map<String, String> = mapOf(
        "웃음" to "[laughter]", "한숨" to "[sigh]", "헛기침" to "[cough]", "숨" to "[gasp]",
        "흐느낌" to "[cry]", "기침" to "[cough]", "허밍" to "[humming]", "속삭이듯" to "[whisper]",
    )

    /** Intensity words (약/보통/강/매우/최강…) or a number clamped to 0.2..2.0; 1.0 when absent, null when unreadable. */
    private fun intensityOf(s: String?): Float? = when (s?.trim()) {
        // A missing, empty or all-space value counts as normal strength. A number is clamped, so
        // "3" gives 2.0 and "0.1" gives 0.2, while text such as "abc" gives null.
        null, "" -> 1.0f
        "강", "매우", "강하게" -> 1.4f
        "최강", "아주강하게" -> 1.7f
        "중", "보통" -> 1.0f
        "약", "살짝", "약하게" -> 0.6f
        else -> s?.toFloatOrNull()?.coerceIn(0.2f, 2.0f)
    }

    /** Adds a text span unless it is empty. */
    private fun emitText(items: MutableList<Item>, style: Style, s: String) {
        // Empty spans are dropped, so back-to-back tags leave no empty Text items.
        if (s.isNotEmpty()) items.add(Text(s, style))
    }

    /** Apply one `[body]` tag to [st]; returns the updated style, or null if the tag is unknown. */
    fun apply(st: Style, base: Style, body: String): Style? {
        // A full reset returns base itself, discarding every earlier tag at once.
        if (body == "기본" || body == "초기화" || body == "reset") return base
        // A closing tag with an unrecognised name returns null, so parse reports it as unknown.
        if (body.startsWith("/")) {
            // [/감정] resets only the emotion, [/톤] only the tone, and so on.
            return when (body.substring(1).trim()) {
                "emotion", "감정" -> st.copy(emotion = base.emotion, intensity = base.intensity, explicitEmotion = false)
                "톤" -> st.copy(tone = base.tone)
                "높이" -> st.copy(pitch = base.pitch)
                "말끝" -> st.copy(endShift = base.endShift, endStretch = base.endStretch)
                "볼륨" -> st.copy(volumeDb = base.volumeDb)
                "속도" -> st.copy(tempo = base.tempo)
                "상태" -> st.copy(state = base.state)
                // Closes an [울림] ambience span.
                "울림" -> st.copy(room = base.room, wet = base.wet)
                else -> if (Emotion.of(body.substring(1).trim()) != null)
                    // A closing tag that names an emotion resets the emotion exactly as [/감정]
                    // does.
                    st.copy(emotion = base.emotion, intensity = base.intensity, explicitEmotion = false)
                else if (Dsp.State.of(body.substring(1).trim()) != null)
                    st.copy(state = base.state)
                else null
            }
        }
        // With a limit of 6 the split yields at most six parts. Only the first three are ever
        // read, so any extra fields are ignored.
        val parts = body.split(':', limit = 6).map { it.trim() }
        val head = parts[0]
        val em = Emotion.of(head)
        if (em != null) {
            // In the bare emotion form an unreadable intensity rejects the whole tag, which is
            // then reported as unknown.
            val intensity = intensityOf(parts.getOrNull(1)) ?: return null
            return st.copy(emotion = em, intensity = intensity, explicitEmotion = true)
        }
        Dsp.State.of(head)?.let {
            // A bare state name; NORMAL falls through to the key:value forms.
            if (it != Dsp.State.NORMAL) return st.copy(state = it)
        }
        // Every remaining form needs a value after the first colon. Without one the tag is
        // unknown.
        val v = parts.getOrNull(1) ?: return null
        return when (head) {
            "volume", "볼륨" -> {
                // "+3dB" becomes 3.0, and "-30dB" is clamped to -24.0.
                val db = v.removePrefix("+").removeSuffix("dB").toDoubleOrNull() ?: return null
                st.copy(volumeDb = db.coerceIn(-24.0, 12.0))
            }
            "emotion", "감정" -> {
                val emotion = Emotion.of(v) ?: return null
                // In the key:value form an unreadable intensity falls back to 1.0 instead of
                // rejecting the tag.
                st.copy(emotion = emotion, intensity = intensityOf(parts.getOrNull(2)) ?: 1.0f, explicitEmotion = true)
            }
            "tone", "톤" -> st.copy(tone = Dsp.Tone.of(v) ?: return null)
            "speed", "속도" -> {
                val f = when (v) {
                    "빠르게" -> 1.15; "느리게" -> 0.88; "아주빠르게" -> 1.30; "아주느리게" -> 0.75; "보통" -> 1.0
                    else -> v.removeSuffix("배").toDoubleOrNull() ?: return null
                }
                // "3배" parses as 3.0 and is clamped to 2.0.
                st.copy(tempo = f.coerceIn(0.5, 2.0))
            }
            "pitch", "높이" -> {
                val f = when (v) {
                    "높게" -> 2.0; "낮게" -> -2.0; "아주높게" -> 4.0; "아주낮게" -> -4.0; "보통" -> 0.0
                    else -> v.removePrefix("+").toDoubleOrNull() ?: return null
                }
                st.copy(pitch = f.coerceIn(-12.0, 12.0))
            }
            "ending", "말끝" -> {
                when (v) {
                    "올림" -> st.copy(endShift = 2.5)
                    "내림" -> st.copy(endShift = -2.5)
                    "살짝올림" -> st.copy(endShift = 1.2)
                    "살짝내림" -> st.copy(endShift = -1.2)
                    "길게" -> st.copy(endStretch = 1.35)
                    "짧게" -> st.copy(endStretch = 0.85)
                    "기본" -> st.copy(endShift = base.endShift, endStretch = base.endStretch)
                    else -> {
                        // "+8" parses as 8.0 and is clamped to 6.0. Only the shift changes here,
                        // and the stretch is kept.
                        val f = v.removePrefix("+").toDoubleOrNull() ?: return null
                        st.copy(endShift = f.coerceIn(-6.0, 6.0))
                    }
                }
            }
            "state", "상태" -> st.copy(state = Dsp.State.of(v) ?: return null)
            // Room name plus an optional wet amount in 0..1.
            "reverb", "울림" -> {
                val room = Dsp.Room.of(v) ?: return null
                // wet is null when the amount is missing or unreadable, and "1.5" is clamped to
                // 1.0.
                st.copy(room = room, wet = parts.getOrNull(2)?.toDoubleOrNull()?.coerceIn(0.0, 1.0))
            }
            else -> null
        }
    }

    /** Parse a marked-up string into an ordered segment list plus any unknown-tag warnings. */
    fun parse(src: String, base: Style = Style(), dictionary: Map<String, String> = emptyMap()): ParseResult {
        val text = applyReadings(src, dictionary)
        val items = mutableListOf<Item>()
        val warns = mutableListOf<String>()
        var cur = base
        var i = 0
        // A tag body holds 1 to 40 characters with no brackets or newlines, so longer bracketed
        // text stays in the spoken span.
        for (m in TAG.findAll(text)) {
            emitText(items, cur, text.substring(i, m.range.first))
            // i always marks the first character after the last tag, so the text between tags is
            // cut exactly once.
            i = m.range.last + 1
            val body = m.groupValues[1].trim()
            // The sound tag is emitted as text in the current style, and continue skips apply, so
            // the style stays unchanged.
            NONVERBAL[body]?.let { items.add(Text(it, cur)); continue }
            val next = apply(cur, base, body)
            if (next != null) {
                cur = next
            } else if (body.startsWith("쉼") || body.startsWith("pause", true)) {
                // With no colon the default "0.6" is used, so [쉼] gives 600 ms. [쉼:1] gives 1000 ms,
                // [pause:0.5초] gives 500 ms, and an unreadable length also falls back to 0.6 s.
                val secs = body.substringAfter(':', "0.6").trim()
                    .removeSuffix("초").toDoubleOrNull() ?: 0.6
                items.add(Pause((secs.coerceIn(0.0, 10.0) * 1000).toInt()))
            } else {
                warns.add("알 수 없는 태그: [$body] — 그대로 읽지 않고 무시했습니다.")
            }
        }
        // Emits the text after the last tag. With no tags at all, the whole input becomes one span
        // in the base style.
        emitText(items, cur, text.substring(i))
        // Coalesce adjacent same-style text spans.
        val merged = mutableListOf<Item>()
        for (item in items) {
            val last = merged.lastOrNull()
            // Pauses break merging, but a non-verbal sound in the same style joins its neighbours,
            // so "안녕" followed by [웃음] becomes the single span "안녕[laughter]".
            if (item is Text && last is Text && last.style == item.style)
                merged[merged.lastIndex] = Text(last.text + item.text, item.style)
            else merged.add(item)
        }
        // Warnings appear in the order their tags occur in the text.
        return ParseResult(merged, warns)
    }

    /** True when [s] contains any tag or reading override. */
    fun hasMarkup(s: String): Boolean = TAG.containsMatchIn(s) || READING.containsMatchIn(s)
}
