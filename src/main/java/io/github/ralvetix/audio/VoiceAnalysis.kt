/*
 * Extracts voice features from a mono signal: per-frame YIN pitch, a level-free long-term spectrum
 * in 24 log bands, and summary statistics gathered into Profile. analyze is the entry point. It
 * brings the signal to 16 kHz, runs yin, turns voiced pitches into semitones, and takes energy,
 * onset and tail statistics from AudioTools.frameDb levels, while ltas runs at the original rate.
 * toList and fromList flatten a Profile with tailRatio placed before the bands.
 */
package io.github.ralvetix.audio

import kotlin.math.*

/**
 * 음성 분석: F0(YIN), LTAS(장기 평균 스펙트럼), 각성도 프로파일.
 */
object VoiceAnalysis {
    // ───────────────── F0: YIN ─────────────────
    fun yin(
        x: FloatArray, sampleRate: Int, fMin: Double = 60.0, fMax: Double = 500.0,
        threshold: Double = 0.15, hopMs: Int = 10,
        onFrame: ((Int, Double) -> Unit)? = null,   // (프레임 인덱스, 선택된 τ의 CMNDF 값)
    ): DoubleArray {
        val win = 0.040
        // At 16 kHz this gives a 640-sample frame, a 160-sample hop, tauMin 32 (500 Hz) and tauMax
        // min(639, 266) = 266 (60 Hz).
        val frameLen = (win * sampleRate).toInt()
        val hop = sampleRate * hopMs / 1000
        val tauMin = (sampleRate / fMax).toInt()
        val tauMax = min(frameLen - 1, (sampleRate / fMin).toInt())
        // Each frame reads up to start + frameLen + tauMax − 1, so frames stop tauMax short of the
        // end, and short input gives an empty result.
        val nFrames = max(0, (x.size - frameLen - tauMax) / hop) // CMNDF 창에 τ끝까지 확보
        val f0 = DoubleArray(nFrames)
        val db = AudioTools.frameDb(x, hop)
        val maxDb = db.maxOrNull() ?: -120.0
        for (f in 0 until nFrames) {
            val start = f * hop
            // Frame f is matched to frameDb entry f because both step by hop; frames more than 40
            // dB below the loudest keep f0 = 0.
            if (f < db.size && db[f] < maxDb - 40) continue  // 무음은 f0=0(무성)
            // 차이함수 d'(τ): 정규화 없이 직접 계산
            val dPrime = DoubleArray(tauMax + 1)
            for (tau in 1..tauMax) {
                var s = 0.0
                for (i in 0 until frameLen) {
                    val diff = x[start + i] - x[start + i + tau]
                    s += diff * diff
                }
                dPrime[tau] = s
            }
            // CMNDF: d*(τ) = d(τ) / [(1/τ)·Σd]  /  d*(0)=1
            val cmndf = DoubleArray(tauMax + 1).also { it[0] = 1.0 }
            var cum = 0.0
            for (tau in 1..tauMax) {
                cum += dPrime[tau]
                // Dividing by the running mean of d' stops small lags from winning trivially; a
                // zero cumulative sum, as in digital silence, gives 1, which is treated as
                // aperiodic.
                cmndf[tau] = if (cum > 0) dPrime[tau] * tau / cum else 1.0
            }
            // 첫 골짜기 탐색
            var tauEst = -1
            var tau = tauMin
            while (tau <= tauMax) {
                if (cmndf[tau] < threshold) {
                    // After the first dip under the threshold, this descends to the valley's local
                    // minimum instead of stopping at its edge.
                    while (tau + 1 <= tauMax && cmndf[tau + 1] < cmndf[tau]) tau++
                    tauEst = tau; break
                }
                tau++
            }
            if (tauEst <= 0) {                       // 임계 미달 → 전역 최소 fallback
                tauEst = (tauMin..tauMax).minByOrNull { cmndf[it] } ?: tauMin
                // The fallback minimum is kept only below 0.35; a NaN value also fails this test
                // and leaves the frame unvoiced.
                if (!(cmndf[tauEst] < 0.35)) continue  // 그래도 비주기적이면 무성
            }
            // 포물선 보간
            val tRef = when {
                tauEst < 1 || tauEst >= tauMax -> tauEst.toDouble()
                else -> {
                    val a = cmndf[tauEst - 1]; val b = cmndf[tauEst]; val c = cmndf[tauEst + 1]
                    val denom = a - 2 * b + c
                    // This is the vertex of the parabola through the three points: a = 0.3, b =
                    // 0.1, c = 0.2 gives denom 0.3 and a lag of tauEst + 0.167.
                    if (abs(denom) > 1e-12) tauEst + 0.5 * (a - c) / denom else tauEst.toDouble()
                }
            }
            f0[f] = sampleRate / tRef
            // The callback runs only for frames that received a pitch.
            onFrame?.invoke(f, cmndf[tauEst])
        }
        return f0
    }

    // ───────────────── LTAS + 프로파일 ─────────────────
    const val LTAS_BANDS = 24
    /** 피크 대비 −30dB 이내 프레임에 대한 장기 평균 스펙트럼, 24개 로그 간격 밴드(dB, 평균 0으로 정규화). */
    fun ltas(x: FloatArray, sampleRate: Int): DoubleArray {
        val n = 1024
        val hop = n / 2
        val win = DoubleArray(n) { 0.5 - 0.5 * cos(2 * PI * it / n) }  // Hann
        val acc = DoubleArray(n / 2 + 1)
        val db = AudioTools.frameDb(x, hop)
        val peak = db.maxOrNull() ?: -120.0
        val re = DoubleArray(n); val im = DoubleArray(n)
        var used = 0
        var pos = 0
        while (pos + n <= x.size) {
            // Because hop is 512 for both, pos / hop selects the frameDb entry for the frame that
            // starts at pos.
            val f = pos / hop
            if (f < db.size && db[f] > peak - 30) {   // 무음/꼬리 프레임 제외
                for (i in 0 until n) { re[i] = x[pos + i] * win[i]; im[i] = 0.0 }
                Fft.transform(re, im)
                for (k in 0..n / 2) acc[k] += re[k] * re[k] + im[k] * im[k]
                used++
            }
            pos += hop
        }
        // 대역별(로그 스케일 밴드) 평균 파워 → dB
        val nyq = sampleRate / 2.0
        // Bands run logarithmically from 100 Hz to top, which is 7600 Hz at 16 kHz and 10 kHz at
        // 48 kHz.
        val top = min(10_000.0, nyq * 0.95)
        val out = DoubleArray(LTAS_BANDS)
        for (b in 0 until LTAS_BANDS) {
            val f1 = 100.0 * (top / 100.0).pow(b.toDouble() / LTAS_BANDS)
            val f2 = 100.0 * (top / 100.0).pow((b + 1.0) / LTAS_BANDS)
            val k1 = (f1 * n / sampleRate).toInt()
            // Every band gets at least one bin. At 48 kHz, band 0 (100–121 Hz) maps to bins 2..2,
            // widened to k2 = 3, so narrow low bands can reuse the same bins.
            val k2 = max(k1 + 1, (f2 * n / sampleRate).toInt())
            val kEnd = k2.coerceAtMost(n / 2 + 1)
            var s = 0.0
            for (k in k1 until kEnd) s += acc[k]
            // max(1, used) avoids division by zero when no frame passed the gate, and the 1e-12
            // below keeps log10 finite.
            s = s / max(1, used) / (k2 - k1)          // 밴드당 평균 파워
            out[b] = 10 * log10(s + 1e-12)
        }
        val mean = out.sum() / out.size
        // Removing the band mean leaves only the shape, so the output sums to zero.
        for (i in out.indices) out[i] -= mean          // 쉐이프만 (전대역 레벨 제거)
        return out
    }

    /** LTAS 쉐이프 거리(밴드별 dB 차의 RMS, 낮을수록 같은 톤). */
    fun ltasDistance(a: DoubleArray, b: DoubleArray): Double {
        var s = 0.0
        for (i in a.indices) { val d = a[i] - b[i]; s += d * d }
        return sqrt(s / a.size)
    }

    /** 스펙트럼 기울기: 밴드 인덱스(중앙 기준)에 대한 최소제곱 직선의 기울기(dB/밴드). */
    fun tilt(l: DoubleArray): Double {
        val center = (l.size - 1) / 2.0
        var num = 0.0
        var den = 0.0
        for (i in l.indices) {
            val d = i - center
            num += l[i] * d
            den += d * d
        }
        // With centered indices the slope is Σ l·d / Σ d². For 24 bands d runs from −11.5 to 11.5,
        // and a positive value means the upper bands are louder.
        return num / den
    }

    // Because ltas is a DoubleArray, the generated equals and hashCode compare it by reference.
    data class Profile(
        val f0Median: Double,     // 반음(100Hz 기준), 유성 프레임 중앙값
        val f0Std: Double,        // 반음 표준편차(중앙값 ±1옥타브 이내)
        val voicedRatio: Double,  // 0~1, 유성 프레임 비율
        val energyStd: Double,    // dB 표준편차
        val onsetRate: Double,    // 음절/초 근사 (유성 진입 수 / 초)
        val ltas: DoubleArray,    // 24밴드 상대 밀도(dB, 평균0)
        val tailRatio: Double,    // 0~1
    ) {
        /** 각성도 근사: 피치 변동 + 에너지 편차 + 온셋률의 가중합. */
        val arousal: Double
            get() = f0Std * 0.5 + energyStd * 0.25 + onsetRate * 0.6

        // ── 직렬화: 통계 6개(tailRatio는 index 5) + LTAS ──
        fun toList(): List<Double> = listOf(f0Median, f0Std, voicedRatio, energyStd, onsetRate, tailRatio) + ltas.toList()
        companion object {
            // This reads the toList layout: five statistics, tailRatio at index 5, and the LTAS
            // bands from index 6 onward.
            fun fromList(v: List<Double>) = Profile(
                v[0], v[1], v[2], v[3], v[4],
                v.subList(6, v.size).toDoubleArray(), v[5],
            )
        }
    }

    /** 피크 대비 −30dB 이내 구간(첫~마지막 프레임)의 P10 − P50 (dB)을 /40 + 1 로 옮겨 0~1로 제한. */
    private fun tailRatio(db: DoubleArray): Double {
        if (db.size < 10) return 0.0
        val peak = db.max()
        val first = db.indexOfFirst { it > peak - 30 }
        val last = db.indexOfLast { it > peak - 30 }
        // The span between the first and last frames within 30 dB of the peak must reach 11
        // frames; otherwise the result is 0.
        if (last - first < 10) return 0.0
        val sorted = db.copyOfRange(first, last + 1).sortedArray()
        // P10 never exceeds P50, so the difference is ≤ 0. For example, −50 and −20 dB give −30/40
        // + 1 = 0.25, and a gap of 40 dB or more clamps to 0.
        return ((sorted[sorted.size / 10] - sorted[sorted.size / 2]) / 40 + 1).coerceIn(0.0, 1.0)
    }

    /**
     * 프로파일링. YIN과 에너지/꼬리 통계는 16kHz 신호에서, LTAS는 원본 rate 신호에서 계산한다.
     * 호출부에서 16kHz 본을 들고 있으면 x16k로 넘겨 재리샘플을 피한다.
     */
    fun analyze(x: FloatArray, sampleRate: Int, x16k: FloatArray? = null, hopMs: Int = 10): Profile {
        // A supplied x16k is used as is; otherwise x is resampled unless its rate is already 16
        // kHz.
        val yinSig = x16k ?: if (sampleRate != 16000) Resampler.resample(x, sampleRate, 16000) else x
        val f0 = yin(yinSig, 16000, hopMs = hopMs)
        val voiced = f0.filter { it > 0 }
        // 100Hz 기준 반음으로 변환, 중앙값에서 1옥타브(12반음) 이상 벗어난 값(옥타브 오판)은 편차 계산에서 제외.
        val semis = voiced.map { 12.0 * ln(it / 100.0) / ln(2.0) }
        // This takes the upper median. With no voiced frame it is NaN, which leaves stable empty
        // and stdSemi 0.
        val medSemi = if (semis.isEmpty()) Double.NaN else semis.sorted()[semis.size / 2]
        val stable = semis.filter { abs(it - medSemi) < 12 }
        val stdSemi = if (stable.size < 2) 0.0 else {
            val mean = stable.average()
            sqrt(stable.sumOf { (it - mean) * (it - mean) } / stable.size)
        }
        // Hop 160 at 16 kHz is 10 ms per level frame, which the 0.01 s factor in the rate below
        // relies on.
        val db = AudioTools.frameDb(yinSig, 160)
        val peak = db.maxOrNull() ?: -120.0
        val eFrames = db.filter { it > peak - 35 }
        val stdE = if (eFrames.size < 2) 0.0 else {
            val m = eFrames.average()
            sqrt(eFrames.sumOf { (it - m) * (it - m) } / eFrames.size)
        }
        // 온셋 ≈ 유성 구간 진입(무성→유성) 수 → 초당. 간이 음절률 대용.
        // 직전 20ms(gap 프레임)가 모두 무성일 때만 진입으로 센다.
        var onsets = 0
        // At a 10 ms hop, gap is 2, so a voiced frame counts as an onset only when the two frames
        // before it are unvoiced.
        val gap = max(1, 20 / hopMs)
        for (i in gap + 1 until f0.size) {
            if (f0[i] > 0 && (1..gap).none { f0[i - it] > 0 }) onsets++
        }
        // Duration is the number of frames within 35 dB of the peak times 10 ms; 8 onsets over 200
        // such frames gives 8 / 2 s = 4 per second.
        val rate = if (eFrames.size * 0.01 > 0.3) onsets / (eFrames.size * 0.01) else 0.0
        return Profile(
            f0Median = medSemi, f0Std = stdSemi,
            voicedRatio = if (f0.isEmpty()) 0.0 else voiced.size.toDouble() / f0.size,
            energyStd = stdE, onsetRate = rate,
            ltas = ltas(x, sampleRate), tailRatio = tailRatio(db),
        )
    }
}
