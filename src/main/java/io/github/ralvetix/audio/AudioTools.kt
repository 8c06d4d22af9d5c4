/*
 * Decodes, encodes, measures and reshapes mono float audio in the range -1 to 1. Raw 16-bit PCM
 * and WAV input become FloatArrays, and WAV input is mixed to mono. Most analysis builds on
 * frameDb, which gives per-frame energy in dB. vad thresholds those levels into voiced Segments in
 * sample units, and analyze and voicedPieces consume them. The filters and gain helpers either
 * return a new array or change the passed array in place, as noted on each.
 */
package io.github.ralvetix.audio

import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import kotlin.math.tanh

object AudioTools {
    /**
     * Half-open range, so end is exclusive. vad fills it with sample indices.
     */
    data class Segment(val start: Int, val end: Int)

    /**
     * Reads headerless little-endian 16-bit samples. An odd trailing byte is ignored because the
     * length is bytes.size / 2.
     */
    fun readPcm16(file: File): FloatArray {
        val bytes = file.readBytes()
        val shorts = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        val out = FloatArray(bytes.size / 2)
        for (i in out.indices) out[i] = shorts.short / 32768f
        return out
    }

    fun writePcm16(file: File, x: FloatArray) {
        val buffer = ByteBuffer.allocate(x.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (value in x) buffer.putShort((value.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort())
        // The samples go to a sibling .tmp file first and are then renamed over the target. If the
        // rename fails, the target is deleted and the rename is tried once more.
        val tmp = File(file.path + ".tmp")
        tmp.writeBytes(buffer.array())
        if (!tmp.renameTo(file)) { file.delete(); tmp.renameTo(file) }
    }

    fun readWav(input: InputStream): Pair<FloatArray, Int> {
        val bytes = DataInputStream(input).readBytes()
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        require(bytes.size >= 12 && String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") { "WAV 파일이 아닙니다" }
        var offset = 12
        var channels = 1
        var rate = 22050
        var format = 1
        var bits = 16
        // Walks the RIFF chunks after the 12-byte header. If a data chunk comes before fmt, the
        // default 1 channel, 22050 Hz, 16-bit values are used to decode it.
        while (offset + 8 <= bytes.size) {
            val name = String(bytes, offset, 4)
            val size = buffer.getInt(offset + 4)
            val chunk = offset + 8
            when (name) {
                "fmt " -> {
                    require(size >= 16 && chunk + 16 <= bytes.size) { "WAV fmt 청크가 올바르지 않습니다" }
                    format = buffer.getShort(chunk).toInt().and(0xffff)
                    channels = buffer.getShort(chunk + 2).toInt()
                    rate = buffer.getInt(chunk + 4)
                    bits = buffer.getShort(chunk + 14).toInt()
                    // Extensible format: the actual format tag sits at the start of the sub-format GUID
                    if (format == 0xFFFE && size >= 40 && chunk + 26 <= bytes.size) format = buffer.getShort(chunk + 24).toInt()
                    require(channels > 0 && bits >= 8 && rate > 0) { "지원하지 않는 WAV 형식입니다" }
                }
                "data" -> {
                    // A negative or oversized data length is clamped to the end of the input, so
                    // truncated files still decode.
                    val end = if (size < 0 || size > bytes.size - chunk) bytes.size else chunk + size
                    val bytesPerSample = bits / 8
                    // Frames are whole multi-channel sample groups. For example, 1000 bytes of
                    // 16-bit stereo gives 1000 / 4 = 250 frames.
                    val frames = (end - chunk) / (bytesPerSample * channels)
                    val out = FloatArray(frames)
                    // Channels are mixed down to mono by averaging
                    for (i in 0 until frames) {
                        var sum = 0f
                        for (ch in 0 until channels) {
                            val pos = chunk + i * channels * bytesPerSample + ch * bytesPerSample
                            sum += when {
                                format == 3 && bits == 32 -> buffer.getFloat(pos)
                                bits == 16 -> buffer.getShort(pos) / 32768f
                                bits == 8 -> ((bytes[pos].toInt() and 255) - 128) / 128f
                                // The third byte is not masked, so its sign extends into the
                                // 24-bit value.
                                bits == 24 -> (((bytes[pos].toInt() and 255) or ((bytes[pos + 1].toInt() and 255) shl 8) or (bytes[pos + 2].toInt() shl 16))).toFloat() / 8388608f
                                bits == 32 -> buffer.getInt(pos).toFloat() / Int.MAX_VALUE
                                else -> 0f
                            }
                        }
                        out[i] = sum / channels
                    }
                    return Pair(out, rate)
                }
            }
            // A chunk whose declared size runs past the input ends the scan, which leads to the
            // missing-data error.
            if (size < 0 || size > bytes.size - chunk) break
            // Chunks are padded to an even size
            offset = chunk + size + (size and 1)
        }
        error("WAV data 청크가 없습니다")
    }

    fun writeWav(out: OutputStream, x: FloatArray, sampleRate: Int) {
        val data = x.size * 2
        // One buffer holds both the 44-byte header and the samples. The header describes mono
        // 16-bit PCM, with byte rate sampleRate * 2 and block align 2.
        val header = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data)
        for (value in x) header.putShort((value.coerceIn(-1f, 1f) * 32767f).toInt().toShort())
        out.write(header.array())
    }

    fun writeWav(file: File, x: FloatArray, sampleRate: Int) = file.outputStream().use { writeWav(it, x, sampleRate) }
    fun toPcm16(x: FloatArray): ShortArray = ShortArray(x.size) { (x[it].coerceIn(-1f, 1f) * 32767f).toInt().toShort() }

    /**
     * Mean-square power of each full frame, in dB. A trailing partial frame is dropped. The 1e-12
     * term makes digital silence read about -120 dB instead of negative infinity.
     */
    fun frameDb(x: FloatArray, frame: Int): DoubleArray {
        val frames = x.size / frame
        return DoubleArray(frames) { index ->
            var sum = 0.0
            for (i in index * frame until (index + 1) * frame) sum += x[i].toDouble() * x[i]
            10.0 * log10(sum / frame + 1e-12)
        }
    }

    /**
     * Nearest-rank percentile with the index rounded down. For 10 values at q = 0.98, the index is
     * (9 * 0.98).toInt() = 8.
     */
    private fun percentile(values: DoubleArray, q: Double): Double = if (values.isEmpty()) -120.0 else values.sorted()[((values.size - 1) * q).toInt()]

    fun rms(x: FloatArray): Double = if (x.isEmpty()) 0.0 else sqrt(x.sumOf { it.toDouble() * it } / x.size)

    /**
     * Uses 20 ms frames and keeps only those within 30 dB of the loudest frame. Their powers are
     * averaged linearly before converting back to dB, so pauses do not drag the level down.
     */
    fun activeRmsDb(x: FloatArray, sr: Int): Double {
        val levels = frameDb(x, sr / 50)
        val floor = levels.maxOrNull() ?: return -120.0
        val active = levels.filter { it > floor - 30 }
        if (active.isEmpty()) return -120.0
        val energy = active.sumOf { 10.0.pow(it / 10.0) } / active.size
        return 10.0 * log10(energy + 1e-12)
    }

    fun normalizeGain(x: FloatArray, sr: Int, targetDb: Double = -20.0, maxDb: Double = 12.0): Float {
        val level = activeRmsDb(x, sr)
        // Inputs quieter than -90 dB are left at unity gain. Otherwise the correction is clamped
        // to ±maxDb. For example, a level of -32 dB gives +12 dB, a factor of about 3.98, and a
        // level of -40 dB is also capped at +12 dB.
        return if (level < -90.0) 1f else 10.0.pow(((targetDb - level).coerceIn(-maxDb, maxDb)) / 20.0).toFloat()
    }

    fun vad(x: FloatArray, sampleRate: Int, minVoicedMs: Int = 200, mergeGapMs: Int = 300, padMs: Int = 100): List<Segment> {
        // Works on 20 ms frames, which is why the millisecond parameters below are divided by 20
        // to get frame counts. At 16000 Hz, frame = 320 samples.
        val frame = sampleRate / 50
        val levels = frameDb(x, frame)
        if (levels.isEmpty()) return emptyList()
        val noise = percentile(levels, .10)
        val peak = percentile(levels, .98)
        // The threshold is 10 dB above the 10th-percentile noise level, but never more than 40 dB
        // below the 98th-percentile peak. For example, noise -60 and peak -20 give max(-50, -60) =
        // -50.
        val onset = maxOf(noise + 10.0, peak - 40.0)
        val voiced = BooleanArray(levels.size) { levels[it] > onset }
        val segments = mutableListOf<Segment>()
        var index = 0
        while (index < voiced.size) {
            if (!voiced[index]) { index++; continue }
            val start = index
            while (index < voiced.size && voiced[index]) index++
            segments += Segment(start, index)
        }
        val maxGap = mergeGapMs / 20
        val merged = mutableListOf<Segment>()
        // Runs are merged when the silence between them is at most maxGap frames. The defaults
        // give 300 / 20 = 15 frames.
        for (segment in segments) if (merged.isEmpty() || segment.start - merged.last().end > maxGap) merged += segment else merged[merged.lastIndex] = Segment(merged.last().start, segment.end)
        val pad = padMs / 20
        // Drops merged runs shorter than minVoicedMs, which is 10 frames by default. The rest are
        // padded by 5 frames on each side and converted to clamped sample indices.
        return merged.filter { (it.end - it.start) * 20 >= minVoicedMs }.map {
            Segment(maxOf(0, it.start - pad) * frame, minOf(x.size, (it.end + pad) * frame))
        }
    }

    data class SampleReport(
        val totalSec: Double,
        val voicedSec: Double,
        val snrDb: Double,
        val clippedRatio: Double,
        val peakDb: Double,
    ) {
        val score: Int
            get() {
                // Starts at 100 and subtracts penalties. For example, 5 s voiced costs 20 points,
                // 20 dB SNR costs 10, and a 0.001 clipped ratio costs 2, giving 68.
                var score = 100.0
                if (voicedSec < 10) score -= (10 - voicedSec) * 4
                if (voicedSec < 3) score -= 30
                if (snrDb < 25) score -= (25 - snrDb) * 2
                score -= clippedRatio * 2000
                if (peakDb < -30) score -= 15
                return score.coerceIn(0.0, 100.0).toInt()
            }

        val warnings: List<String>
            get() = buildList {
                if (voicedSec < 3) add("음성 구간이 너무 짧습니다 (최소 3초, 권장 10~30초).")
                else if (voicedSec < 8) add("음성이 조금 짧습니다. 10~30초 분량이면 더 정확해집니다.")
                if (snrDb < 18) add("배경 소음이 큽니다. 조용한 곳에서 녹음한 샘플을 권장합니다.")
                if (clippedRatio > .002) add("소리가 찢어진(클리핑) 구간이 있습니다. 녹음 볼륨을 낮춰 주세요.")
                if (peakDb < -30) add("음량이 매우 작습니다.")
            }
    }

    fun analyze(x: FloatArray, sampleRate: Int): SampleReport {
        val voiced = vad(x, sampleRate).sumOf { it.end - it.start }
        val levels = frameDb(x, sampleRate / 50)
        val noise = percentile(levels, .10)
        // The SNR estimate is the spread between the 90th and 10th percentile frame levels.
        val speech = percentile(levels, .90)
        var peak = 0f
        var clipped = 0
        // Counts samples with a magnitude of at least 0.99 as clipped, and records the largest
        // magnitude for peakDb.
        for (value in x) { val a = abs(value); if (a >= .99f) clipped++; if (a > peak) peak = a }
        return SampleReport(
            x.size / sampleRate.toDouble(),
            voiced / sampleRate.toDouble(),
            speech - noise,
            if (x.isEmpty()) 0.0 else clipped.toDouble() / x.size,
            20 * log10(peak + 1e-9),
        )
    }

    fun voicedPieces(x: FloatArray, sampleRate: Int, maxSec: Double = 10.0, minTotalSec: Double = 1.0): List<FloatArray> {
        val voiced = vad(x, sampleRate).fold(FloatArray(0)) { acc, s -> acc + x.copyOfRange(s.start, s.end) }
        // If the voiced audio is shorter than minTotalSec, the whole input is used instead.
        val total = if (voiced.size >= sampleRate * minTotalSec) voiced else x
        val maxSamples = (maxSec * sampleRate).toInt()
        // Ceiling division gives near-equal slices, and the last slice absorbs the remainder. For
        // example, 25 s with maxSec 10 gives 3 slices of about 8.33 s. Short slices are dropped
        // unless there is only one.
        val slices = maxOf(1, (total.size + maxSamples - 1) / maxSamples)
        val cut = total.size / slices
        return (0 until slices).map { total.copyOfRange(it * cut, if (it == slices - 1) total.size else (it + 1) * cut) }
            .filter { it.size >= sampleRate * minTotalSec || slices == 1 }
    }

    fun silence(sampleRate: Int, ms: Int): FloatArray = FloatArray(maxOf(0, ms) * sampleRate / 1000)
    /**
     * Changes the array in place. Magnitudes above 0.9 are bent by tanh toward 1.0, and an input
     * of 1.0 becomes about 0.976.
     */
    fun limit(x: FloatArray) { for (i in x.indices) { val a = abs(x[i]); if (a > .9f) x[i] = x[i].sign * (.9 + .1 * tanh((a - .9) / .1)).toFloat() } }

    fun highPass(x: FloatArray, sampleRate: Int, cutoff: Double = 60.0): FloatArray {
        // One-pole RC high-pass filter. At 60 Hz and 16000 Hz, alpha = rc / (rc + 1/16000), which
        // is about 0.977.
        val rc = 1.0 / (2.0 * PI * cutoff)
        val alpha = rc / (rc + 1.0 / sampleRate)
        val y = FloatArray(x.size)
        var prevX = 0.0; var prevY = 0.0
        for (i in x.indices) { prevY = alpha * (prevY + x[i] - prevX); prevX = x[i].toDouble(); y[i] = prevY.toFloat() }
        return y
    }

    fun trimSilence(x: FloatArray, sampleRate: Int, marginDb: Double = -45.0, padMs: Int = 40): FloatArray {
        if (x.isEmpty()) return x
        // Uses 10 ms frames. The first and last frames louder than the loudest frame plus marginDb
        // bound the kept span, which is then widened by padMs on each side.
        val frame = sampleRate / 100
        val levels = frameDb(x, frame)
        if (levels.isEmpty()) return x
        val threshold = (levels.maxOrNull() ?: return x) + marginDb
        val first = levels.indexOfFirst { it > threshold }
        val last = levels.indexOfLast { it > threshold }
        if (first < 0) return FloatArray(0)
        val pad = padMs * sampleRate / 1000
        return x.copyOfRange(maxOf(0, first * frame - pad), minOf(x.size, (last + 1) * frame + pad))
    }

    fun fade(x: FloatArray, sampleRate: Int, ms: Int = 8) {
        // Linear ramps at both ends, applied in place. They are capped at half the length so the
        // fade-in and fade-out never overlap.
        val samples = minOf(x.size / 2, ms * sampleRate / 1000)
        for (i in 0 until samples) { val gain = i.toFloat() / samples; x[i] *= gain; x[x.size - 1 - i] *= gain }
    }
}
