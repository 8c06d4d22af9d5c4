/*
 * Immutable summary of one voice bank, built by VoiceRepository for the voice list.
 */
package io.github.ralvetix.app

/**
 * Fields after scoreHistory have defaults, so callers may omit them.
 */
data class VoiceInfo(
    val id: String,
    val name: String,
    val createdAt: Long,
    val seconds: Double,
    val segments: Int,
    val sources: List<String>,
    val generation: Int,
    val autoLearnRuns: Int,
    val scoreHistory: List<Double>,
    // 세대별 (라운드, 점수, 기준값)
    val generations: List<Triple<Int, Double, Double>> = emptyList(),
    val selectedGeneration: Int = -1,
    // 튜닝 환경(env)이 있는지, 방 톤 녹음 길이(초)
    val hasEnvironment: Boolean = false,
    val roomToneSec: Double = 0.0,
)
