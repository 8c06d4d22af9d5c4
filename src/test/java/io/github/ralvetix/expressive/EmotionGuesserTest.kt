/*
 * Pins EmotionGuesser's rules. Keywords choose the emotion, and dialogue raises intensity while
 * narration lowers it. Punctuation decides only when no keyword matched, and quotes split text
 * into dialogue and narration spans.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.expressive.EmotionGuesser.Guess
import org.junit.Assert.assertEquals
import org.junit.Test

class EmotionGuesserTest {
    @Test
    fun wordsDecideAndDialogueRaisesIntensity() {
        // The same sentence scores 0.85 × 0.75 as narration and 0.85 × 1.2 as dialogue.
        assertEquals(Guess(Emotion.SAD, 0.85f * 0.75f), EmotionGuesser.guess("눈물이 났다.", false))
        assertEquals(Guess(Emotion.SAD, 0.85f * 1.2f), EmotionGuesser.guess("눈물이 났다.", true))
        // Two words of one emotion outweigh one of another; "!!" turns HAPPY into EXCITED.
        assertEquals(Emotion.ANGRY, EmotionGuesser.guess("화가 나고 짜증 나지만 고마워", false).emotion)
        assertEquals(Emotion.EXCITED, EmotionGuesser.guess("정말 행복해!!", true).emotion)
    }

    @Test
    fun punctuationDecidesOnlyWithoutWords() {
        assertEquals(Emotion.SURPRISED, EmotionGuesser.guess("진짜!?", true).emotion)
        assertEquals(Emotion.HAPPY, EmotionGuesser.guess("진짜!", true).emotion)
        // As narration, a lone exclamation mark yields NEUTRAL at 0.75.
        assertEquals(Guess(Emotion.NEUTRAL, 0.75f), EmotionGuesser.guess("진짜!", false))
    }

    @Test
    fun quotesSplitDialogueFromNarration() {
        // An unclosed quote still makes a dialogue span.
        assertEquals(
            listOf("그가 말했다. " to false, "“안녕!”" to true, " 그리고 " to false, "\"가자" to true),
            EmotionGuesser.dialogueSpans("그가 말했다. “안녕!” 그리고 \"가자"),
        )
    }
}
