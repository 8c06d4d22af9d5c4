/*
 * Groups synthesis settings into one immutable value with defaults; callers change individual
 * fields through the data-class copy().
 */
package io.github.ralvetix.engine

data class SynthParams(
    val speed: Float = 1.0f,
    val noiseScale: Float = 0.6f,
    val noiseScaleW: Float = 0.8f,
    val sdpRatio: Float = 0.2f,
    val tau: Float = 0.3f,
    val timbreStrength: Float = 1.2f,
    val adaptiveSource: Boolean = true,
)
