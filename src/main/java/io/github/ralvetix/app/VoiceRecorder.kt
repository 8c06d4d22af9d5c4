/*
 * Blocks the calling thread while capturing mono 16-bit audio from the echo-cancelled
 * voice-communication source, then returns the samples as floats. Progress is published as peak
 * level and elapsed seconds through state flows. stop() clears a volatile flag that is checked
 * once per block, which ends capture from another thread.
 */
package io.github.ralvetix.app

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import kotlin.math.abs

/** 긴 폰 녹음(기본 최대 120초). 에코 캔슬된 VOICE_COMMUNICATION 소스로 캡처. */
class VoiceRecorder {
    private val _level = MutableStateFlow(0f)
    val level: StateFlow<Float> = _level
    private val _seconds = MutableStateFlow(0.0)
    val seconds: StateFlow<Double> = _seconds
    // 실제 사용된 캡처 샘플레이트(기기 지원).
    var sampleRate = 44100
        private set

    @Volatile private var running = false

    @SuppressLint("MissingPermission")
    fun record(durationSec: Int = 120): FloatArray {
        // Tries the rates in order and keeps the first one the device reports a positive minimum
        // buffer for.
        val candidates = intArrayOf(44100, 48000, 22050, 16000)
        var chosen = -1
        var min = 0
        for (r in candidates) {
            val m = AudioRecord.getMinBufferSize(r, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            if (m > 0) { chosen = r; min = m; break }
        }
        if (chosen < 0) throw NoSuchElementException("Array contains no element matching the predicate.")

        sampleRate = chosen
        // The buffer size is in bytes, so it is at least chosen bytes, which is half a second of
        // 16-bit mono.
        val bufSize = maxOf(min, chosen)
        val record = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            chosen,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufSize,
        )
        val parts = ArrayList<ShortArray>()
        var total = 0
        // Reads in tenth-of-a-second blocks, e.g. 4410 samples at 44100 Hz.
        val blk = ShortArray(chosen / 10)
        running = true
        try {
            record.startRecording()
            while (running && total < durationSec * chosen) {
                val n = record.read(blk, 0, blk.size)
                // A negative count is an error code (e.g. a dead device): the take ends there.
                if (n < 0) break
                if (n == 0) continue
                // blk is reused on every read, so only a copy of its filled part is kept.
                parts.add(blk.copyOf(n))
                total += n
                var peak = 0
                for (i in 0 until n) peak = maxOf(peak, abs(blk[i].toInt()))
                _level.value = peak / 32768f
                _seconds.value = total.toDouble() / chosen
            }
        } finally {
            runCatching { record.stop() }; record.release(); running = false
        }
        val out = FloatArray(total)
        var p = 0
        // Dividing by 32768 maps -32768 to -1.0.
        for (part in parts) for (s in part) { out[p++] = s / 32768f }
        return out
    }

    fun stop() { running = false }
}
