/*
 * Provides audio effects on mono float sample arrays: tone shelving and FIR equalization,
 * saturation and compression, synthetic-IR reverb, overlap-add time stretching with correlation
 * search, LPC-based whisper and robot voices, channel presets such as phone or radio, and looped
 * background noise. The effects chain Biquad filters and StreamingConvolver and reuse each other:
 * state() calls saturate, compress, reverb, whisper and robot, and applyEnvironment combines fir,
 * designEq and reverb. saturate and compress write into the array they receive, while the filter
 * chains start from a copy. Several paths return the input array itself when there is nothing to
 * do. Only BackgroundMixer keeps state between calls.
 */
package io.github.ralvetix.audio

import java.util.Random
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tanh

/**
 * 음색/조절/환경/합성 DSP.
 *
 * 전부 float32 배열 입출력.
 */
object Dsp {

    // ── 음색 ──────────────────────────────────────────────
    fun tilt(x: FloatArray, sr: Int, db: Double): FloatArray {
        // Below 0.05 dB either way the same array is returned, not a copy, so later in-place
        // changes to the result also change the input.
        if (abs(db) < 0.05) return x
        // A positive db cuts below 500 Hz and boosts above 1.5 kHz by the same amount; for
        // example, db = 3 gives −3 dB lows and +3 dB highs. Only the copy is handed to the
        // filters.
        return Biquad.highShelf(1500.0, sr, db)
            .process(Biquad.lowShelf(500.0, sr, -db).process(x.copyOf()))
    }

    enum class Tone(val label: String) {
        NORMAL("기본"), BRIGHT("밝게"), WARM("따뜻하게"), CLEAR("선명하게"), DARK("어둡게");

        /**
         * Matches the exact Korean label or a case-sensitive substring of the enum name, takes the
         * first match in declaration order, and returns null when nothing matches.
         */
        companion object { fun of(s: String) = entries.find { it.label == s || it.name.contains(s) } }
    }

    /**
     * NORMAL returns the input array itself; every other tone runs a copy through one or two fixed
     * Biquad stages.
     */
    fun tone(x: FloatArray, sr: Int, t: Tone): FloatArray = when (t) {
        Tone.NORMAL -> x
        Tone.BRIGHT -> Biquad.highShelf(4000.0, sr, 4.0).process(Biquad.lowShelf(180.0, sr, -1.5).process(x.copyOf()))
        Tone.WARM -> Biquad.highShelf(6000.0, sr, -2.5).process(Biquad.lowShelf(250.0, sr, 3.0).process(x.copyOf()))
        Tone.CLEAR -> Biquad.peak(3000.0, sr, 3.0, 0.8).process(Biquad.highPass(90.0, sr).process(x.copyOf()))
        Tone.DARK -> Biquad.highShelf(3000.0, sr, -5.0).process(x.copyOf())
    }

    fun saturate(x: FloatArray, amount: Double): FloatArray {
        // Dividing by tanh(amount) keeps full scale at full scale. With amount = 2, an input of
        // 1.0 stays 1.0 while 0.5 becomes tanh(1)/tanh(2) ≈ 0.79, so quiet parts gain level and
        // peaks are rounded. The array is changed in place.
        val norm = tanh(amount)
        for (i in x.indices) x[i] = (tanh(amount * x[i]) / norm).toFloat()
        return x
    }

    fun compress(
        x: FloatArray, sr: Int, threshDb: Double, ratio: Double,
        attackMs: Double = 8.0, releaseMs: Double = 120.0,
    ): FloatArray {
        // These are one-pole smoothing coefficients. At 48 kHz an 8 ms attack gives exp(−1/384),
        // so the envelope moves about 1/384 of the way toward a louder sample each step.
        val aA = exp(-1.0 / (sr * attackMs / 1000.0))
        val aR = exp(-1.0 / (sr * releaseMs / 1000.0))
        // The static makeup gain restores half the reduction a 0 dBFS signal would get. A −24 dB
        // threshold at 4:1 cuts 18 dB there, so makeup is 10^(24·0.75/40) ≈ 2.8, about +9 dB.
        val makeup = 10.0.pow((-threshDb * (1 - 1.0 / ratio) / 40.0))
        var env = 0.0
        for (i in x.indices) {
            // The envelope tracks squared amplitude, so levelDb is a power level (10·log10), and
            // 1e-12 keeps silence out of log(0).
            val power = x[i].toDouble() * x[i]
            env = if (power > env) aA * env + (1 - aA) * power else aR * env + (1 - aR) * power
            val levelDb = 10.0 * log10(env + 1e-12)
            // Above the threshold, gain drops by (1 − 1/ratio) of the excess. At a −12 dB level,
            // −24 dB threshold and 4:1 this is −9 dB, leaving the signal 3 dB over the threshold
            // before makeup.
            val grDb = if (levelDb > threshDb) (threshDb - levelDb) * (1 - 1.0 / ratio) else 0.0
            x[i] = (x[i] * 10.0.pow(grDb / 20.0) * makeup).toFloat()
        }
        return x
    }

    /** 대역별 dB 게인(100Hz~상한 로그 간격)을 선형위상 FIR 탭으로 설계. */
    fun designEq(bandDb: DoubleArray, sr: Int, taps: Int = 513): FloatArray {
        // The band layout tops out at 10 kHz or 95 % of Nyquist, whichever is lower. With ten
        // bands at 48 kHz the centres are log-spaced from about 126 Hz to about 7.9 kHz.
        val top = min(10000.0, sr / 2.0 * 0.95)
        val nb = bandDb.size
        val centers = DoubleArray(nb) { 100.0 * (top / 100.0).pow((it + 0.5) / nb) }
        val n = 2048
        val re = DoubleArray(n)
        val im = DoubleArray(n)
        // The target magnitude is sampled on a 2048-point grid, about 23.4 Hz per bin at 48 kHz.
        // Outside the first and last centres the edge gain is held. Between centres the gain is
        // interpolated linearly in log frequency. bandDb needs at least one entry.
        for (k in 0..n / 2) {
            val f = k * sr.toDouble() / n
            val db = when {
                f <= centers[0] -> bandDb[0]
                f >= centers[nb - 1] -> bandDb[nb - 1]
                else -> {
                    var j = 0
                    while (centers[j + 1] < f) j++
                    val t = ln(f / centers[j]) / ln(centers[j + 1] / centers[j])
                    bandDb[j] * (1 - t) + bandDb[j + 1] * t
                }
            }
            val mag = 10.0.pow(db / 20.0)
            re[k] = mag
            // Mirroring the positive bins, with zero imaginary parts, makes the spectrum real and
            // even, so the transformed response is real and symmetric around index 0.
            if (k in 1 until n / 2) re[n - k] = mag
        }
        Fft.transform(re, im, true)
        val h = FloatArray(taps)
        val half = taps / 2
        for (i in 0 until taps) {
            // Reading around index 0 with wraparound centres the response at half, which gives
            // linear phase and a taps/2 delay. The Hann window tapers the truncated ends.
            val idx = (i - half + n) % n
            val w = 0.5 - 0.5 * cos(2 * Math.PI * i / (taps - 1))
            h[i] = (re[idx] * w).toFloat()
        }
        return h
    }

    /** 지연을 보정해 입력과 같은 길이로 맞춘 FIR 필터링. */
    fun fir(x: FloatArray, h: FloatArray): FloatArray {
        // The output is realigned by the convolver latency plus the FIR centre delay. The input is
        // zero-padded by that amount so its last samples still emerge, and the result has exactly
        // x.size samples.
        val conv = StreamingConvolver(h, 1024)
        val delay = conv.latency + h.size / 2
        return conv.process(x.copyOf(x.size + delay)).copyOfRange(delay, x.size + delay)
    }

    fun applyEnvironment(
        x: FloatArray, sr: Int, eqDb: DoubleArray?, room: Room, wet: Double,
        ir: FloatArray? = null,
    ): FloatArray {
        val y = when {
            // A supplied impulse response takes precedence over the EQ bands. EQ is skipped when
            // every band is within ±0.2 dB, and y is then the input array itself.
            ir != null -> fir(x, ir)
            eqDb != null && eqDb.any { abs(it) > 0.2 } -> fir(x, designEq(eqDb, sr))
            else -> x
        }
        if (room != Room.NONE && wet > 0.005) {
            // reverb appends min(0.6 s, rt60) of tail, but copyOf trims back to max(y.size,
            // x.size), which is x.size because fir keeps the length.
            return reverb(y, sr, room, wet, 0.6).copyOf(max(y.size, x.size))
        }
        return y
    }

    // ── 리버브(IR 합성) ───────────────────────────────────
    enum class Room(
        val label: String, val rt60: Double,
        val preDelayMs: Double, val brightness: Double, val defaultWet: Double,
    ) {
        /**
         * Fields, in order: rt60 in seconds, pre-delay in ms, a brightness that shortens the
         * high-band decay, and the wet level reverb uses by default.
         */
        NONE("없음", 0.0, 0.0, 0.0, 0.0),
        ROOM("방", 0.45, 5.0, 0.7, 0.16),
        STUDIO("스튜디오", 0.25, 3.0, 0.8, 0.10),
        BATH("욕실", 0.9, 4.0, 1.0, 0.24),
        STAGE("무대", 1.3, 18.0, 0.75, 0.22),
        HALL("홀", 2.1, 25.0, 0.65, 0.26),
        CHURCH("성당", 3.6, 35.0, 0.55, 0.30),
        CAVE("동굴", 2.8, 60.0, 0.45, 0.34);

        companion object {
            fun of(s: String) = entries.find { it.label == s || it.name.contains(s) }
        }
    }

    fun impulseResponse(room: Room, sr: Int, seed: Long = 7L): FloatArray {
        if (room == Room.NONE) return floatArrayOf(1f)
        val rng = Random(seed)
        // The IR lasts 1.1 × rt60 plus 50 ms, capped at 4 s; HALL gives 2.36 s. The fixed seed
        // makes each room's IR identical on every call.
        val n = (sr * min(4.0, room.rt60 * 1.1 + 0.05)).toInt()
        val h = FloatArray(n)
        val preD = (room.preDelayMs * sr / 1000.0).toInt()
        for (k in 0 until 10) {
            // Ten early reflections follow the pre-delay at spacings of 3 to 12 ms per step,
            // growing with k. Each has a random sign and amplitude 0.55·e^(−0.25k), and any that
            // land past the end are dropped.
            val pos = preD + ((rng.nextDouble() * 9 + 3) * (k + 1) * sr / 1000.0).toInt()
            if (pos < n) h[pos] += ((if (rng.nextBoolean()) 1 else -1) * 0.55 * exp(-k * 0.25)).toFloat()
        }
        // 6.91 ≈ ln(1000), so exp(−decay·t) reaches −60 dB after rt60 seconds. The high band uses
        // rt60 × (0.35 + 0.5·brightness) instead, 0.675 × 2.1 ≈ 1.4 s for HALL.
        val decay = 6.91 / (room.rt60 * sr)
        val lateDecay = 6.91 / (room.rt60 * (0.35 + room.brightness * 0.5) * sr)
        run {
            val noise = FloatArray(n) { (rng.nextGaussian() * 0.5).toFloat() }
            // Splitting one noise buffer at 1.8 kHz lets the low part decay at rt60 while the
            // residual (noise − lp) decays faster. The tail starts 12 ms after the pre-delay with
            // a 20 ms linear fade-in.
            val lp = Biquad.lowPass(1800.0, sr).process(noise.copyOf())
            val onset = preD + (0.012 * sr).toInt()
            for (i in onset until n) {
                val t = (i - onset).toDouble()
                val env = minOf(1.0, t / (0.020 * sr))
                h[i] += ((exp(-decay * t) * lp[i] + exp(-lateDecay * t) * (noise[i] - lp[i])) * env * 0.35).toFloat()
            }
        }
        var ss = 0.0
        for (v in h) ss += v * v
        // Scaling to unit energy keeps the wet level comparable between rooms whatever the IR
        // length.
        val nrm = (1 / sqrt(ss)).toFloat()
        for (i in h.indices) h[i] *= nrm
        return h
    }

    fun reverb(
        x: FloatArray, sr: Int, room: Room, wet: Double = room.defaultWet,
        tailSec: Double = 1.5,
    ): FloatArray {
        if (room == Room.NONE || wet <= 0) return x
        val h = impulseResponse(room, sr)
        val conv = StreamingConvolver(h)
        // tailSec, capped at rt60, sets the seconds of tail appended after the input. With the
        // default 1.5, HALL gets 1.5 s and STUDIO only 0.25 s.
        val tail = (min(tailSec, room.rt60) * sr).toInt()
        // Padding covers the tail plus the convolver latency, and wetOut is read from latency
        // onward so the wet signal lines up with the dry one.
        val wetOut = conv.process(x.copyOf(x.size + tail + conv.latency))
        val out = FloatArray(x.size + tail)
        // The dry level falls by half the wet amount; wet 0.3 gives dry 0.85.
        val dry = (1 - 0.5 * wet).toFloat()
        for (i in out.indices) {
            val d = if (i < x.size) x[i] * dry else 0f
            out[i] = d + (wet.toFloat() * wetOut[conv.latency + i])
        }
        return out
    }

    // ── 합성 ──────────────────────────────────────────────
    fun pitchShift(x: FloatArray, sr: Int, s: Double) = Psola.pitchShift(x, sr, s)

    /** 피치를 보존하는 타임스트레치 — 출력 길이는 x.size / rate. */
    fun timeStretch(x: FloatArray, sr: Int, rate: Double): FloatArray {
        // Rates within 0.005 of 1, and inputs shorter than 0.1 s, come back as the same array.
        if (abs(rate - 1.0) < 0.005) return x
        if (x.size < sr / 10) return x
        // Windows are 30 ms rounded up to an even length and overlap by half at the output, while
        // the input advances hs·rate per frame. At 16 kHz and rate 1.25 this gives wsA 480, hs
        // 240, ha 300 and a ±128-sample search.
        val frame = (0.03 * sr).toInt()
        val wsA = frame + (frame and 1)
        val hs = wsA / 2
        val ha = hs * rate
        val simoff = (sr * 0.008).toInt()
        val win = FloatArray(wsA) { (0.5 - 0.5 * cos(2 * Math.PI * it / wsA)).toFloat() }
        val nOut = (x.size / rate).toInt() + wsA
        val out = FloatArray(nOut)
        val acc = FloatArray(nOut)
        var frameIdx = 0
        var prevSim = 0
        while (true) {
            val analysis = (frameIdx * ha).roundToInt()
            if (analysis >= x.size) break
            var sim: Int
            if (frameIdx > 0) {
                // natural is where the previously chosen segment would continue. The search picks
                // the candidate within ±simoff of the nominal position that best matches it, so
                // overlapping frames add in phase.
                val natural = prevSim + hs
                var bestCorr = Double.NEGATIVE_INFINITY
                var bestOff = analysis
                // The coarse pass steps by 4 samples to save work, and the refinement below checks
                // the neighbouring offsets.
                var o = -simoff; while (o <= simoff) {
                    val p = analysis + o
                    val c = corr(natural, wsA, x, p)
                    if (c > bestCorr) { bestCorr = c; bestOff = p }
                    o += 4
                }
                sim = bestOff
                // 거친 탐색 결과 주변을 한 샘플 단위로 다시 탐색
                for (o in -3..3) {
                    val p = bestOff + o
                    if (o == 0 || (p - analysis) !in (-simoff..simoff)) continue
                    val c = corr(natural, wsA, x, p)
                    if (c > bestCorr) { bestCorr = c; sim = p }
                }
            } else sim = analysis
            prevSim = sim
            val syn = frameIdx * hs
            if (syn + wsA > nOut) break
            for (i in 0 until wsA) {
                out[syn + i] += at(x, sim + i) * win[i]
                acc[syn + i] += win[i]
            }
            frameIdx++
        }
        // Dividing by the summed window weights removes the overlap gain. The output is trimmed to
        // x.size / rate, so 16000 samples at rate 2 give 8000.
        val nReal = minOf(nOut, (x.size / rate).toInt())
        return FloatArray(nReal) { i ->
            val a = acc[i]
            if (a > 1e-3f) out[i] / a else out[i]
        }
    }

    fun tempoPitch(x: FloatArray, sr: Int, tempo: Double, semitones: Double): FloatArray {
        val stretched = timeStretch(x, sr, tempo)
        // Stretching runs before pitch shifting, and shifts under 0.05 semitones are skipped.
        return if (abs(semitones) < 0.05) stretched else Psola.pitchShift(stretched, sr, semitones)
    }

    /**
     * Keeps each frame's LPC envelope but swaps the excitation for noise. It uses 32 ms Hann
     * frames at a 50 % hop, and the fixed seed makes results repeat.
     */
    fun whisper(x: FloatArray, sr: Int, order: Int = 22): FloatArray {
        val frame = (sr * 0.032).toInt()
        val hop = frame / 2
        val win = DoubleArray(frame) { 0.5 - 0.5 * cos(2 * Math.PI * it / frame) }
        val out = DoubleArray(x.size + frame)
        val rng = Random(11)
        val pre = x.copyOf(x.size)
        // Each value is read from x, not pre, so pre[i] = x[i] − 0.9·x[i−1].
        for (i in pre.indices) pre[i] = x[i] - 0.9f * (if (i > 0) x[i - 1] else 0f)
        var t = 0
        while (t + frame <= pre.size) {
            val seg = DoubleArray(frame) { pre[t + it] * win[it] }
            val a = lpc(seg, order)
            var p = 0.0
            for (i in 0 until frame) {
                var e = seg[i]
                for (k in 1..order) if (i - k >= 0) e += a[k] * seg[i - k]
                p += e * e
            }
            // The gain is the RMS of the frame's prediction error, so the noise carries the
            // residual's energy.
            val gain = sqrt(p / frame)
            val noisePassed = DoubleArray(frame) { rng.nextGaussian() * gain }
            for (i in 0 until frame) {
                var v = noisePassed[i]
                // Passing the noise through the all-pole filter 1/A(z) imposes the frame's
                // formants. The filter restarts from zero state in every frame.
                for (k in 1..order) if (i - k >= 0) v -= a[k] * noisePassed[i - k]
                noisePassed[i] = v
            }
            for (i in 0 until frame) out[t + i] += noisePassed[i] * win[i]
            t += hop
        }
        // 디엠퍼시스(프리엠퍼시스의 역)
        var avg = 0.0
        val res = FloatArray(x.size) { i -> out[i].toFloat() }
        for (i in res.indices) {
            // avg = 0.9·avg + out inverts the 1 − 0.9·z⁻¹ pre-emphasis. Samples past the last full
            // frame get no noise.
            avg = 0.9 * avg + out[i]
            res[i] = avg.toFloat()
        }
        val rms = AudioTools.rms(x)
        val rr = AudioTools.rms(res)
        if (rr > 1e-9) {
            // The output is scaled to 80 % of the input RMS; near-silent output is left unscaled.
            val p = (rms / rr) * 0.8
            for (i in res.indices) res[i] *= p.toFloat()
        }
        return res
    }

    fun robot(x: FloatArray, sr: Int, order: Int = 22): FloatArray {
        val frame = (sr * 0.032).toInt()
        val hop = frame / 2
        // A pulse every sr/110 samples gives a fixed 110 Hz buzz, every 145 samples at 16 kHz.
        // Pulses sit on the absolute index t + i, so overlapping frames share one pulse grid.
        val period = sr / 110
        val win = DoubleArray(frame) { 0.5 - 0.5 * cos(2 * Math.PI * it / frame) }
        val out = DoubleArray(x.size + frame)
        var t = 0
        while (t + frame <= x.size) {
            val seg = DoubleArray(frame) { x[t + it] * win[it] }
            val a = lpc(seg, order)
            var p = 0.0
            for (i in 0 until frame) {
                var e = seg[i]
                for (k in 1..order) if (i - k >= 0) e += a[k] * seg[i - k]
                p += e * e
            }
            // Multiplying by period lets one pulse carry the energy of period residual samples, so
            // the pulse train's mean power matches the residual.
            val gain = sqrt(p / frame * period)
            val exc = DoubleArray(frame)
            for (i in 0 until frame) {
                var e = if ((t + i) % period == 0) gain else 0.0
                for (k in 1..order) if (i - k >= 0) e -= a[k] * exc[i - k]
                exc[i] = e
            }
            for (i in 0 until frame) out[t + i] += exc[i] * win[i]
            t += hop
        }
        val res = FloatArray(x.size) { out[it].toFloat() }
        val rms = AudioTools.rms(x)
        val rr = AudioTools.rms(res)
        // The output RMS is matched to the input. Unlike whisper, there is no pre-emphasis and no
        // 0.8 factor.
        if (rr > 1e-9) { val p = rms / rr; for (i in res.indices) res[i] *= p.toFloat() }
        return res
    }

    // ── 전화/라디오/확성기 ────────────────────────────────
    enum class State(val label: String) {
        NORMAL("기본"), PHONE("전화"), RADIO("라디오"), MEGAPHONE("확성기"),
        DISTANT("멀리"), CLOSE("가까이"), WHISPER("속삭임"), UNDERWATER("물속"), ROBOT("로봇");

        companion object { fun of(s: String) = entries.find { it.label == s || it.name.contains(s) } }
    }

    fun state(x: FloatArray, sr: Int, s: State): FloatArray {
        // y is a copy, so in-place steps such as saturate and compress never touch the caller's
        // array. NORMAL returns x itself.
        val y = x.copyOf(x.size)
        return when (s) {
            State.NORMAL -> x
            State.PHONE -> {
                // The phone chain resamples to 8 kHz, then applies two cascaded 320 Hz high-passes
                // for a steeper low cut, a 3.3 kHz low-pass and saturation at 2, and resamples
                // back to sr.
                val n = Resampler.resample(x, sr, 8000)
                val f = Biquad.highPass(320.0, 8000).process(Biquad.highPass(320.0, 8000).process(n))
                Resampler.resample(saturate(Biquad.lowPass(3300.0, 8000).process(f), 2.0), 8000, sr)
            }
            State.RADIO -> {
                var r = Biquad.highPass(250.0, sr).process(Biquad.highPass(250.0, sr).process(y))
                r = Biquad.lowPass(5000.0, sr).process(Biquad.lowPass(5000.0, sr).process(r))
                r = saturate(Biquad.peak(1800.0, sr, 3.0).process(r), 1.6)
                // The radio chain band-limits to 250 Hz–5 kHz with doubled filters, adds a peak
                // near 1.8 kHz, saturates, compresses 4:1 at −24 dB, and adds seeded hiss with
                // standard deviation 0.002.
                r = compress(r, sr, -24.0, 4.0)
                val rng = Random(3)
                for (i in r.indices) r[i] += (rng.nextGaussian() * 0.002).toFloat()
                r
            }
            State.MEGAPHONE -> {
                var r = Biquad.highPass(600.0, sr).process(Biquad.highPass(600.0, sr).process(y))
                r = Biquad.lowPass(3800.0, sr).process(Biquad.lowPass(3800.0, sr).process(r))
                r = saturate(Biquad.peak(2000.0, sr, 8.0, 1.5).process(r), 4.0)
                // The STAGE reverb tail is cut back to the input length.
                reverb(r, sr, Room.STAGE, wet = 0.15, tailSec = 0.6).copyOf(x.size)
            }
            State.DISTANT -> {
                var r = Biquad.lowPass(2800.0, sr).process(y)
                // ×0.45 is about −7 dB. The HALL reverb adds 1.2 s, so DISTANT and UNDERWATER
                // return arrays longer than the input.
                r = FloatArray(r.size) { r[it] * 0.45f }
                reverb(r, sr, Room.HALL, wet = 0.55, tailSec = 1.2)
            }
            State.CLOSE -> Biquad.peak(5000.0, sr, 1.5).process(Biquad.lowShelf(200.0, sr, 4.5).process(y))
            State.WHISPER -> Biquad.highPass(350.0, sr).process(whisper(x, sr))
            State.UNDERWATER -> {
                var r = Biquad.lowPass(700.0, sr).process(Biquad.lowPass(700.0, sr).process(y))
                run {
                    val rr = FloatArray(r.size)
                    // A 5 Hz gain of 1 ± 0.15 adds the wobble.
                    for (i in rr.indices) rr[i] = r[i] * (1 + 0.15 * sin(2 * Math.PI * 5 * i / sr)).toFloat()
                    r = rr
                }
                reverb(r, sr, Room.CAVE, wet = 0.3, tailSec = 0.8)
            }
            State.ROBOT -> robot(x, sr)
        }
    }

    // ── 주변 환경 ─────────────────────────────────────────
    fun noiseBed(kind: String, sr: Int, seconds: Double = 8.0): FloatArray {
        val rng = Random(5)
        // Every bed starts from the same seeded unit-variance white noise, so beds of one kind are
        // identical across calls.
        val n = (sr * seconds).toInt()
        val w = FloatArray(n) { rng.nextGaussian().toFloat() }
        return when (kind) {
            "백색소음" -> w
            "빗소리" -> {
                val hp = Biquad.highPass(400.0, sr).process(w)
                val bp = Biquad.lowPass(6000.0, sr).process(hp)
                // Rain adds a one-sample click with probability 0.0008 per sample, about 38 per
                // second at 48 kHz, each with standard deviation 6.
                for (i in bp.indices) if (rng.nextDouble() < 0.0008) bp[i] += (rng.nextGaussian() * 6).toFloat()
                bp
            }
            "바람" -> {
                val bp = Biquad.lowPass(500.0, sr).process(w)
                // Wind swells between 0.2 and 1.0 of its level on a 0.15 Hz cycle, about 6.7 s
                // long.
                for (i in bp.indices) bp[i] *= (0.6 + 0.4 * sin(2 * Math.PI * 0.15 * i / sr)).toFloat()
                bp
            }
            else -> {
                // 누설 적분으로 저역 위주의 소음을 만들고 초저역만 걷어냄
                val r = FloatArray(n)
                var a = 0.0
                // Any kind not matched above falls through to this branch.
                for (i in r.indices) { a = 0.995 * a + 0.1 * w[i]; r[i] = a.toFloat() }
                Biquad.highPass(40.0, sr).process(r)
            }
        }
    }

    class BackgroundMixer(
        private val bed: FloatArray, private val sr: Int,
        bedDb: Double = -20.0, private val duckDb: Double = 9.0,
    ) {
        /**
         * g makes the bed RMS 0.1 × 10^(bedDb/20), which is 0.01 at −20 dB. The max guards against
         * a silent bed.
         */
        private val g = 10.0.pow(bedDb / 20.0) * 0.1 / max(1e-6, AudioTools.rms(bed))
        /**
         * The voice envelope rises over 30 ms and falls over 450 ms. env, duck and pos persist
         * across mix calls, so audio processed in chunks ducks and loops without seams.
         */
        private val attack = exp(-1.0 / (sr * 0.03))
        private val release = exp(-1.0 / (sr * 0.45))
        private var env = 0.0
        private var pos = 0
        private var duck = 1.0

        fun mix(voice: FloatArray): FloatArray {
            if (bed.isEmpty()) return voice
            val out = FloatArray(voice.size)
            val duckTo = 10.0.pow(-duckDb / 20.0)
            for (i in voice.indices) {
                val a = abs(voice[i].toDouble())
                env = if (a > env) attack * env + (1 - attack) * a else release * env + (1 - release) * a
                // Above an envelope of 0.01 the bed aims for −duckDb (9 dB gives 0.355). duck
                // closes 0.2 % of the gap per sample going down but 0.03 % going up, so it dips
                // fast and recovers slowly.
                val target = if (env > 0.01) duckTo else 1.0
                duck += (target - duck) * (if (target < duck) 0.002 else 0.0003)
                out[i] = (voice[i] + bed[pos] * g * duck).toFloat()
                // The bed wraps around, so a voice of any length can be mixed, and the output
                // always has voice.size samples.
                pos++; if (pos >= bed.size) pos = 0
            }
            return out
        }
    }

    // ── 내부 ──────────────────────────────────────────────
    private fun at(x: FloatArray, i: Int) = if (i in x.indices) x[i] else 0f

    /**
     * Sums products over every second sample to halve the cost. The fast path runs only when both
     * windows are in bounds; otherwise out-of-range samples count as zero.
     */
    private fun corr(aIdx: Int, aLen: Int, x: FloatArray, b: Int): Double {
        var s = 0.0
        if (b >= 0 && aIdx >= 0 && b + aLen <= x.size && aIdx + aLen <= x.size) {
            var k = 0; while (k < aLen) { s += x[b + k] * x[aIdx + k]; k += 2 }
        } else {
            var k = 0; while (k < aLen) { s += at(x, b + k) * at(x, aIdx + k); k += 2 }
        }
        return s
    }

    /** 프레임의 LPC 계수(a[1..p]) — 예측오차 `e = x + Σ a_k·x[i-k]`. */
    fun lpc(f: DoubleArray, order: Int): DoubleArray {
        // Computes the autocorrelation up to lag order, then runs the Levinson–Durbin recursion;
        // a[0] is always 1.
        val r = DoubleArray(order + 1)
        for (k in 0..order) {
            var s = 0.0
            for (i in k until f.size) s += f[i] * f[i - k]
            r[k] = s
        }
        r[0] = r[0] * 1.000000001 + 1e-12 // 자기상관 약화 정칙화
        val a = DoubleArray(order + 1)
        var e = r[0]
        a[0] = 1.0
        for (i in 1..order) {
            var acc = r[i]
            for (j in 1 until i) acc += a[j] * r[i - j]
            val kappa = -acc / e
            // prev holds the previous order's coefficients, because the update reads a[i − j]
            // while a[j] is being overwritten.
            val prev = a.copyOf()
            for (j in 1 until i) a[j] = prev[j] + kappa * prev[i - j]
            a[i] = kappa
            // Each step scales the error by 1 − κ². If the error reaches zero or below, the loop
            // stops and the higher coefficients stay zero.
            e *= (1 - kappa * kappa)
            if (e <= 0) break
        }
        return a
    }
}
