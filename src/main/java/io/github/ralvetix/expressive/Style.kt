/*
 * Describes one synthesis request and derives what synthesis uses: pitch and tempo totals in which
 * intensity scales the emotion's share, the tone to use, a result key and sampling knobs. The key
 * joins the derived totals and effectiveTone rather than the raw fields, so styles that reach
 * equal totals share a key, and explicitEmotion never enters it.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.Dsp

/**
 * 감정·강도·속도·음높이·잔향·상태를 한데 묶은 합성 한 요청의 모습.
 */
data class Style(
    val emotion: Emotion = Emotion.NEUTRAL,
    val intensity: Float = 1f,
    /** 사용자가 감정을 명시했는지. */
    val explicitEmotion: Boolean = false,
    val tempo: Double = 1.0,
    val pitch: Double = 0.0,
    val room: Dsp.Room = Dsp.Room.NONE,
    val wet: Double? = null,
    val state: Dsp.State = Dsp.State.NORMAL,
    /** 감정의 어조를 덮어쓸 목소리의 어조. null이면 감정이 데려가는 대로 간다. */
    val tone: Dsp.Tone? = null,
    /** 음량(dB). */
    val volumeDb: Double = 0.0,
    /** 문장 끝의 이동량 (0=그대로). */
    val endShift: Double = 0.0,
    /** 문장 끝의 빠르기 배율 (1.0=제자리). */
    val endStretch: Double = 1.0,
) {
    /**
     * An explicit tone wins; otherwise the emotion's own tone is used.
     */
    val effectiveTone: Dsp.Tone get() = tone ?: emotion.tone

    /** 합성 결과를 가려내는 키 — 소리에 영향을 주는 값들을 "|"로 잇는다. */
    val synthKey: String
        get() = listOf(
            emotion, intensity, totalPitch, totalTempo, room, wet, state,
            effectiveTone, volumeDb, endShift, endStretch,
        ).joinToString("|")

    /** 총 음높이 — 감정이 데려가는 양(강도만큼) + [pitch]. */
    val totalPitch: Double get() = emotion.pitch * intensity + pitch

    /** 총 속도 — 감정의 빠르기(강도만큼)에 [tempo]를 곱한 값. */
    val totalTempo: Double get() = (1.0 + (emotion.tempo - 1.0) * intensity) * tempo

    /**
     * 감정·강도로 cb 노브를 유도한다.
     */
    fun params(base: CbParams): CbParams {
        // 중립 값에서 감정 값 쪽으로 강도만큼 옮긴 값
        fun mix(i: Float, emo: Float, neutral: Float) = neutral + i * (emo - neutral)
        val n = Emotion.NEUTRAL
        // Each knob becomes base plus intensity times (emotion value minus neutral value), then is
        // clamped; e.g. base 0.5, emotion 0.9, neutral 0.5 and intensity 0.5 give exaggeration
        // 0.7, and NEUTRAL leaves base unchanged apart from clamping.
        return base.copy(
            exaggeration = (mix(intensity, emotion.exaggeration, n.exaggeration) - n.exaggeration + base.exaggeration).coerceIn(0.25f, 2.0f),
            cfgWeight = (mix(intensity, emotion.cfg, n.cfg) - n.cfg + base.cfgWeight).coerceIn(0.1f, 1.0f),
            temperature = (mix(intensity, emotion.temperature, n.temperature) - n.temperature + base.temperature).coerceIn(0.3f, 1.2f),
        )
    }

}
