package io.github.ralvetix.expressive

/** Generation parameters. */
data class CbParams(
    val exaggeration: Float = 0.5f,
    val cfgWeight: Float = 0.5f,
    val temperature: Float = 0.8f,
    val repetitionPenalty: Float = 2.00f,
    val minP: Float = 0.05f,
    val topP: Float = 1.00f,
    val maxNewTokens: Int = 1000,
    val seed: Long = 0,
)
