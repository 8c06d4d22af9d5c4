/*
 * Models a background job as a closed set of states, all but Idle tagged with a TaskKind, so a
 * when over JobState can cover every case without an else branch.
 */
package io.github.ralvetix.app

import java.io.File

/** Status of the background job. */
sealed interface JobState {
    data object Idle : JobState
    data class Preparing(val kind: TaskKind, val message: String) : JobState
    /**
     * Unset etaMs stays -1 and baseline stays NaN, which never equals itself, so test baseline
     * with isNaN().
     */
    data class Running(
        val kind: TaskKind,
        val title: String,
        val fraction: Float,
        /** Main progress line. */
        val primary: String,
        /** Optional secondary line. */
        val secondary: String = "",
        val etaMs: Long = -1,
        val scores: List<Double> = emptyList(),
        val baseline: Double = Double.NaN,
        val groups: List<Pair<String, Double>> = emptyList(),
    ) : JobState
    /**
     * Both file and voiceId default to null, so a Done may carry neither.
     */
    data class Done(
        val kind: TaskKind,
        val title: String,
        val summary: String,
        val file: File? = null,
        val voiceId: String? = null,
    ) : JobState
    data class Failed(val kind: TaskKind, val message: String) : JobState
    data class Cancelled(val kind: TaskKind) : JobState
}
