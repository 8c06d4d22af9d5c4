/*
 * The emotions that expressive synthesis knows. Each carries the Korean label shown on chips and
 * typed as a markup tag, the tone it brings, a pitch offset and tempo factor that Style scales by
 * intensity, target values for the three generation knobs (Style.params moves from NEUTRAL's values
 * toward these), and an arousal value that picks the bank segment when routing is on.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.Dsp

/**
 * 감정 하나: 라벨, 어조, 음높이(반음)·빠르기 배율, 생성 노브(exaggeration·cfg·temperature)의
 * 목표값, 각성도(−1~1).
 */
enum class Emotion(
    val label: String,
    val tone: Dsp.Tone,
    val pitch: Double,
    val tempo: Double,
    val exaggeration: Float,
    val cfg: Float,
    val temperature: Float,
    val arousal: Double,
) {
    // NEUTRAL holds the CbParams defaults, so it leaves the base knobs as they are.
    NEUTRAL("중립", Dsp.Tone.NORMAL, 0.0, 1.0, 0.5f, 0.5f, 0.8f, 0.0),
    HAPPY("기쁨", Dsp.Tone.BRIGHT, 1.0, 1.05, 0.7f, 0.45f, 0.85f, 0.5),
    EXCITED("신남", Dsp.Tone.BRIGHT, 2.0, 1.12, 0.9f, 0.35f, 0.9f, 0.9),
    SURPRISED("놀람", Dsp.Tone.CLEAR, 2.5, 1.08, 0.85f, 0.4f, 0.9f, 0.8),
    SAD("슬픔", Dsp.Tone.DARK, -1.5, 0.9, 0.6f, 0.5f, 0.75f, -0.6),
    ANGRY("화남", Dsp.Tone.CLEAR, 0.5, 1.08, 1.0f, 0.35f, 0.85f, 0.8),
    FEAR("두려움", Dsp.Tone.DARK, 1.0, 1.1, 0.75f, 0.4f, 0.85f, 0.6),
    TENDER("다정", Dsp.Tone.WARM, -0.5, 0.93, 0.55f, 0.5f, 0.75f, -0.4),
    TENSE("긴장", Dsp.Tone.CLEAR, 0.5, 1.06, 0.7f, 0.45f, 0.8f, 0.5);

    companion object {
        /** The Korean label, or the English name in any case; null when neither matches. */
        fun of(s: String): Emotion? = entries.find { it.label == s || it.name.equals(s, ignoreCase = true) }
    }
}
