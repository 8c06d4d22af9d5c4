/*
 * Splits a clamped core count between TTS and conversion threads, with TTS getting the larger
 * half.
 */
package io.github.ralvetix.engine

/** 스레드 설정 (TTS/변환 스레드 수). */
data class ThreadConfig(val ttsThreads: Int, val convertThreads: Int) {
    companion object {
        fun auto(): ThreadConfig {
            val cores = Runtime.getRuntime().availableProcessors()
            val total = cores.coerceIn(2, 8)
            // Examples: 6 cores give 3 and 3, 3 cores give 2 and 1, and more than 8 cores give 4
            // and 4.
            val tts = (total + 1) / 2          // 올림
            val conv = (total - tts).coerceAtLeast(1)
            return ThreadConfig(tts, conv)
        }
    }
}
