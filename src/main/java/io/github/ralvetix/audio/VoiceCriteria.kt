/*
 * Turns one recording into a fixed-length vector of numeric criteria and scores such vectors
 * against a reference built from several recordings. measure() resamples to 16 kHz and derives
 * per-10 ms frame pitch in semitones and frame dB. From these it builds voiced runs and appends
 * every value in exactly the DEFS order, with Spectral supplying the FFT-based values. Target.of
 * reduces several measured vectors to a per-criterion mean and a floored spread. compare() turns
 * each criterion into a Gaussian similarity, averages the similarities per Group and mixes the
 * group averages by weight.
 */
package io.github.ralvetix.audio

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Voice-likeness criteria.
 *
 * Scores a recording against a reference voice set, criterion by criterion
 * (scalar measurements + spectral envelope + MFCC): each criterion is scored
 * by its distance to the target distribution, then averaged per group and
 * weighted.
 *
 * Pitch matters but is only one of eight groups; pure voice character
 * (timbre high weight) outranks it.
 */
object VoiceCriteria {

    /**
     * NaN marks a criterion that could not be measured; Target.of, compare and Report skip NaN
     * entries instead of treating them as zero.
     */
    private const val NAN = Double.NaN

    /**
     * The weights add up to 1.00, but compare divides by the weights of only those groups that
     * produced a value, so a missing group re-normalises the rest.
     */
    enum class Group(val label: String, val weight: Double) {
        TIMBRE("음색", 0.24),
        PITCH("음높이", 0.15),
        ENDING("말끝", 0.10),
        RHYTHM("리듬·말투", 0.12),
        DYNAMICS("강세·에너지", 0.10),
        QUALITY("음질", 0.12),
        MOOD("분위기", 0.07),
        ENVIRONMENT("울림·녹음 환경", 0.10),
    }

    /**
     * floor is the smallest spread Target.of may assign, in the criterion's own unit, so
     * references that happen to agree closely do not make every small deviation score near zero.
     */
    class Def(val name: String, val group: Group, val floor: Double)

    // The fixed criterion layout, in the order measure() produces the values.
    val DEFS: List<Def> = buildList {
        /**
         * Appends in call order, and that order is the index every other part uses: pitch 0..11,
         * ending 12..21, rhythm 22..31, dynamics 32..39, quality 40..49, mood 50..53, environment
         * 54..61, bands 62..85, coefficients 86..98.
         */
        fun d(n: String, g: Group, f: Double) = add(Def(n, g, f))
        listOf(
            "평균 음높이(중앙값)" to 1.0, "평균 음높이(평균)" to 1.0,
            "억양 폭" to 0.5,
            "낮은 음 (5%)" to 1.2, "높은 음 (95%)" to 1.2, "음역" to 1.2,
            "음높이 사분범위" to 0.8, "문장 내 하강 기울기" to 2.0,
            "음높이 떨림" to 0.08, "음높이 변화 속도" to 0.10,
            "구절 내 억양 변화" to 0.4, "높은 음 비율" to 0.05,
        ).forEach { (n, f) -> d(n, Group.PITCH, f) }
        listOf(
            "말끝 음높이 변화" to 0.8, "말끝 상대 높이" to 1.0,
            "마지막 구절 길이" to 0.15, "말끝 늘이기" to 0.15,
            "말끝 음량 감쇠" to 15.0, "올림 말끝 비율" to 0.2,
            "내림 말끝 비율" to 0.2, "말끝 갈라짐(크리키)" to 0.08,
            "말끝 억양 변화" to 0.5, "구절 뒤 쉼 길이" to 0.08,
        ).forEach { (n, f) -> d(n, Group.ENDING, f) }
        listOf(
            "음절 속도" to 0.4, "유성음 비율" to 0.05,
            "평균 구절 길이" to 0.08, "구절 길이 편차" to 0.06,
            "쉼 빈도" to 0.15, "평균 쉼 길이" to 0.06,
            "쉼 길이 편차" to 0.05, "리듬 변동성(nPVI)" to 6.0,
            "말하는 시간 비율" to 0.05, "조음 속도" to 0.5,
        ).forEach { (n, f) -> d(n, Group.RHYTHM, f) }
        listOf(
            "음량 변화 폭" to 0.8, "음량 범위" to 1.5,
            "음절 리듬 변조" to 0.05, "강세 시작 기울기" to 1.0,
            "피크 대비 평균" to 1.0, "음량-음높이 연동" to 0.12,
            "큰 소리 여유" to 1.0, "강세 비율" to 0.05,
        ).forEach { (n, f) -> d(n, Group.DYNAMICS, f) }
        listOf(
            "배음 선명도" to 0.04, "밝기(스펙트럼 중심)" to 0.12,
            "밝기 변화" to 0.06, "평탄도" to 0.02,
            "고역 한계(85%)" to 0.2, "숨소리(고역/저역)" to 1.5,
            "저역 비중" to 1.5, "영교차율" to 0.010,
            "스펙트럼 변화량" to 0.5, "주기성 편차" to 0.03,
        ).forEach { (n, f) -> d(n, Group.QUALITY, f) }
        listOf(
            "활기" to 0.40, "따뜻함" to 2.0, "생동감" to 0.10, "차분함" to 0.05,
        ).forEach { (n, f) -> d(n, Group.MOOD, f) }
        listOf(
            "울림(쉼 채움)" to 0.050, "잔향 감쇠" to 20.0,
            "배경 잡음 수준(상대)" to 3.0, "배경 잡음 수준(절대)" to 3.0,
            "잡음 색깔" to 0.25, "잡음 평탄도" to 0.05,
            "스펙트럼 기울기" to 0.15, "포락선 번짐" to 0.050,
        ).forEach { (n, f) -> d(n, Group.ENVIRONMENT, f) }
        /**
         * These 24 slots are filled from va.ltas and the 13 below from spec.mfcc, so both must
         * supply exactly that many values.
         */
        for (i in 1..24) d("주파수 대역 $i", Group.TIMBRE, 2.0)
        for (i in 1..13) d("음색 계수 $i", Group.TIMBRE, 1.5)
    }

    /**
     * Recomputed from DEFS on every access; with the lists above it is 99.
     */
    val SIZE get() = DEFS.size

    // ---------------------------------------------------------------
    // Measurement
    // ---------------------------------------------------------------

    /** Measure one recording's criterion vector, laid out as [DEFS]. */
    fun measure(
        samples: FloatArray,
        sampleRate: Int,
        resampled16k: FloatArray? = null,
    ): DoubleArray {
        // A caller-supplied 16 kHz buffer is used as is. Otherwise the input is resampled unless
        // it is already at 16 kHz; the original samples and rate still go to VoiceAnalysis.analyze
        // later.
        val x = resampled16k
            ?: if (sampleRate != 16000)
                Resampler.resample(samples, sampleRate, 16000)
            else samples
        // 160 samples at 16 kHz is 10 ms, which is why frame counts are multiplied by 0.01 to get
        // seconds throughout; one second of audio gives n = 101.
        val hop = 160
        val n = x.size / hop + 1
        val aperiodicity = DoubleArray(n) { NAN }

        // The callback stores one value per frame index into aperiodicity and drops indices beyond
        // its size; pitch values above zero are treated as voiced below.
        val f0 = VoiceAnalysis.yin(x, 16000) { f, v -> if (f < aperiodicity.size) aperiodicity[f] = v }
        val db = AudioTools.frameDb(x, hop)
        // Pitch frames are capped at db.size − 2 because pitch frame t is paired with dB frame t +
        // 2 in dbAt and the onset loop.
        val frameCount = min(f0.size, max(0, db.size - 2))

        val dbmax = db.maxOrNull() ?: -120.0
        // A frame is active when it is within 35 dB of the loudest frame; with no frames the
        // default level leaves active empty.
        val active = BooleanArray(db.size) { db[it] > dbmax - 35 }
        val pv = DoubleArray(frameCount)
        // Semitones relative to 100 Hz: 200 Hz gives 12 and 50 Hz gives −12; frames without pitch
        // become NaN.
        for (i in 0 until frameCount) pv[i] = if (f0[i] > 0) 12 * ln(f0[i] / 100) / ln(2.0) else NAN
        fun nonNaN(a: DoubleArray) = a.filter { !it.isNaN() }.toMutableList()

        val med = pct(nonNaN(pv), 0.5)
        // Level statistics use only frames within 12 semitones of the median, while run-based
        // statistics below still read the unfiltered pv.
        val pvClean = pv.filter { !it.isNaN() && abs(it - med) < 12.0 }

        // Voiced runs (gaps of up to 3 frames are bridged)
        data class Run(val s: Int, val e: Int)
        // Scans forward while the distance from the last true frame j is at most mingap. For T T F
        // F T with mingap 3, frame 4 lies 3 past frame 1 and is joined; one more false frame would
        // end the run at frame 2.
        fun runs(mask: BooleanArray, mingap: Int): List<Run> {
            val out = mutableListOf<Run>(); var i = 0
            while (i < frameCount) {
                if (mask[i]) {
                    var j = i; var k = i + 1
                    while (k < frameCount && k - j <= mingap) { if (mask[k]) j = k; k++ }
                    out += Run(i, j + 1); i = j + 1
                } else i++
            }
            return out
        }
        val allRuns = runs(BooleanArray(frameCount) { !pv[it].isNaN() }, 3)
        // Main runs last at least 8 frames (80 ms). A phrase-final run is a main run with no run
        // starting within 15 frames (150 ms) after its end, and this includes the last run.
        val mainrun = allRuns.filter { it.e - it.s >= 8 }
        val lastrun = mainrun.filter { r -> allRuns.none { it.s >= r.e && it.s - r.e < 15 } }

        // Least-squares slope per frame, divided by 0.01 to give units per second: 0, 1, 2 gives
        // num 2 and den 2, so 1 per frame, returned as 100.
        fun slope(seg: List<Double>): Double {
            if (seg.size < 3) return NAN
            val n = seg.size
            val xc = (n - 1) / 2.0; val ymean = seg.average()
            var num = 0.0; var den = 0.0
            for (i in 0 until n) { val a = i - xc; num += a * (seg[i] - ymean); den += a * a }
            return (num / den) / 0.01
        }

        val feats = mutableListOf<Double>()
        // The name is ignored; only the position in feats links a value to its DEFS entry.
        fun feature(name: String, v: Double) = feats.add(v)
        feature("pitch_median_st", med)
        feature("pitch_mean_st", if (pvClean.isEmpty()) NAN else pvClean.average())
        feature("pitch_st", std(pvClean))
        feature("pitch_low_st", pct(pvClean, 0.05))
        feature("pitch_high_st", pct(pvClean, 0.95))
        feature("pitch_range_st", pct(pvClean, 0.95) - pct(pvClean, 0.05))
        feature("pitch_iqr_st", pct(pvClean, 0.75) - pct(pvClean, 0.25))
        // Only runs of at least 200 ms give a slope; Kotlin's average() of an empty list is NaN,
        // so no such run yields NaN.
        val slopes = mainrun.filter { it.e - it.s >= 20 }.map { slope(pv.slice(it.s until it.e).filterNot { x -> x.isNaN() }) }
        feature("inphrase_slope", slopes.average())
        // Frame-to-frame semitone steps inside runs, skipping pairs that touch a bridged NaN frame
        // and jumps of 3 semitones or more.
        val diffs = allRuns.flatMap { r -> (r.s + 1 until r.e).mapNotNull {
            val a = pv[it]; val b = pv[it - 1]
            if (!a.isNaN() && !b.isNaN()) a - b else null } }
            .filter { abs(it) < 3.0 }
        feature("inton_variation_st", diffs.map { abs(it) }.average())
        feature("post_quantal_st", std(diffs))
        val intra = mainrun.map { r -> std(pv.slice(r.s until r.e).filterNot { it.isNaN() }) }.filterNot { it.isNaN() }
        feature("intra_syllable_pitch_std", intra.average())
        feature("floated_falsetto_ratio", if (pvClean.isEmpty()) NAN else pvClean.count { it > med + 3 }.toDouble() / pvClean.size)
        val endOn = mutableListOf<Double>(); val endOff = mutableListOf<Double>()
        val endSlope = mutableListOf<Double>(); val endDur = mutableListOf<Double>()
        val endVib = mutableListOf<Double>(); val endBrk = mutableListOf<Double>()
        val endCre = mutableListOf<Double>(); val endPost = mutableListOf<Double>()
        val durs = mainrun.map { (it.e - it.s) * 0.01 }
        val meanDur = durs.average()
        // Each phrase-final run is judged on its last 25 frames (or the whole run if shorter) and
        // needs 6 voiced values. A creaky frame has an aperiodicity value above 0.3 or pitch 7
        // semitones below the median. The following break is added only when a later run exists,
        // capped at 1 s.
        for (er in lastrun) {
            val c0 = max(er.s, er.e - 25)
            val endv = pv.slice(c0 until er.e).filterNot { it.isNaN() }
            if (endv.size < 6) continue
            val bodyv = pv.slice(er.s until er.e).filterNot { it.isNaN() }
            val bodyMed = pct(bodyv, 0.5)
            // Onset change is the mean of the last five tail values minus the mean of the first
            // five, so a tail gliding from 10 to 12 semitones gives +2.
            endOn += endv.takeLast(5).average() - endv.take(5).average()
            endOff += endv.takeLast(5).average() - bodyMed
            endDur += (er.e - er.s) * 0.01
            endSlope += slope((max(er.s, er.e - 20) until er.e).map { dbAt(db, it) })
            var creaky = 0
            for (t in c0 until er.e) {
                if (!pv[t].isNaN() && ((aperiodicity.getOrNull(t) ?: 0.0) > 0.3 || pv[t] < med - 7)) creaky++
            }
            endCre += creaky.toDouble() / (er.e - c0)
            endVib += std(endv)
            allRuns.firstOrNull { it.s >= er.e }?.let { endBrk += min(1.0, (it.s - er.e) * 0.01) }
        }
        feature("end_pitch_onset_st", endOn.average()); feature("end_pitch_offset_st", endOff.average())
        // Final-run length divided by the mean main-run length: 0.6 s against 0.4 s gives 1.5.
        feature("end_dur_last_sec", endDur.average()); feature("end_dur_relative", endDur.average() / meanDur)
        feature("end_loudness_slope", endSlope.average())
        // A tail counts as rising above +1 semitone and falling below −1; tails in between count
        // toward neither ratio.
        feature("rising_terminal_ratio", if (endOn.isEmpty()) NAN else endOn.count { it > 1.0 }.toDouble() / endOn.size)
        feature("falling_terminal_ratio", if (endOn.isEmpty()) NAN else endOn.count { it < -1.0 }.toDouble() / endOn.size)
        feature("end_creakiness", endCre.average()); feature("end_pitch_std_last", endVib.average())
        feature("break_after_length_sec", endBrk.average())

        // Seconds of active frames; the syllable and pause rates below require more than 0.3 s of
        // it.
        val activeSec = active.count { it } * 0.01
        // An onset is a voiced frame preceded by two unvoiced frames.
        val onsets = (2 until frameCount).count { !pv[it].isNaN() && pv[it - 1].isNaN() && pv[it - 2].isNaN() }
        val voicedCount = (0 until frameCount).count { !pv[it].isNaN() }
        val pauses = mutableListOf<Double>()
        // Pauses are inactive stretches of at least 15 frames (150 ms) between the first and last
        // active frame, stored in seconds.
        run {
            val a = active.indexOfLast { it }
            var t = active.indexOfFirst { it }
            while (t in 0 until a) {
                if (!active[t]) { var e = t; while (e < a && !active[e]) e++
                    if (e - t >= 15) pauses += (e - t) * 0.01; t = e } else t++
            }
        }
        val syllDur = mainrun.map { (it.e - it.s) * 0.01 }
        feature("syll_rate", if (activeSec > 0.3) onsets / activeSec else NAN)
        feature("voiced_ratio", if (activeSec > 0) voicedCount * 0.01 / activeSec else NAN)
        feature("mean_syll_dur", syllDur.average()); feature("syll_dur_std", std(syllDur))
        feature("pause_rate", if (activeSec > 0.3) pauses.size / activeSec else NAN)
        feature("mean_pause", if (pauses.isEmpty()) 0.0 else pauses.average())
        feature("pause_std", if (pauses.size < 2) 0.0 else std(pauses))
        // nPVI
        feature("npvi", if (syllDur.size < 2) NAN else
            (1..syllDur.size - 1).map { abs(syllDur[it - 1] - syllDur[it]) / ((syllDur[it - 1] + syllDur[it]) / 2) }.average() * 100)
        feature("speaking_ratio", if (db.isEmpty()) NAN else active.count { it }.toDouble() / db.size)
        // Onsets per second of voiced frames; it needs more than 30 voiced frames (0.3 s).
        feature("articulation_rate", if (voicedCount > 30) onsets / (voicedCount * 0.01) else NAN)

        // Intensity
        val av = (0 until db.size).filter { active[it] }.map { db[it] }
        feature("loudness_std_db", std(av))
        feature("loudness_range_db", pct(av, 0.95) - pct(av, 0.05))
        feature("loudness_modulation", modulationRatio(db, active))
        // onset emphasis
        val emph = mutableListOf<Double>()
        for (t in 2 until frameCount) {
            if (!pv[t].isNaN() && pv[t - 1].isNaN() && pv[t - 2].isNaN()) {
                // The largest dB rise between consecutive frames over five steps, starting at dB
                // index t + 2 to match dbAt; because peak starts at 0, falling loudness counts as
                // zero.
                var peak = 0.0; for (k in 0 until 5) if (t + k + 2 < db.size) peak = max(peak, db[t + k + 2] - db[t + k + 1])
                emph += peak
            }
        }
        feature("accent_onset_emph", emph.average())
        val xpp = x.maxOfOrNull { abs(it) } ?: 0f
        // Peak absolute sample over AudioTools.rms(x), in dB. A peak of 1 with an RMS of 0.1 gives
        // 20 dB, and the 1e-9 terms keep silence finite.
        feature("crest_db", 20 * log10((xpp + 1e-9) / (AudioTools.rms(x) + 1e-9)))
        val pvdb = (0 until frameCount).filter { !pv[it].isNaN() }
        feature("loud_pitch_corr", correlation(pvdb.map { pv[it] to dbAt(db, it) }))
        // These are the 90th minus the 50th percentile of active frame dB, and the share of active
        // frames more than 6 dB above that median.
        feature("volume_dyn_range_low5pct", pct(av, 0.9) - pct(av, 0.5))
        feature("volume_dyn_high_ratio", if (av.isEmpty()) NAN else av.count { it > pct(av, 0.5) + 6 }.toDouble() / av.size)

        // Spectral / MFCC / noise
        val spec = Spectral(x, db, active, pv)
        // Collects the aperiodicity values at voiced frames, leaving out frames whose value is
        // missing or NaN.
        val apVoiced = (0 until frameCount).filter { !pv[it].isNaN() }
            .mapNotNull { aperiodicity.getOrNull(it)?.takeIf { v -> !v.isNaN() } }
        feature("tension", apVoiced.map { 1 - it }.average())
        feature("brightness", spec.centroidMean)
        feature("brightness_var", spec.centroidStd)
        feature("spectral_flatness", spec.flatness)
        feature("spectral_rolloff", spec.rolloff)
        feature("high_band_ratio_db", spec.highRatio)
        feature("low_band_ratio_db", spec.lowRatio)
        feature("zcr_voiced", spec.zcrVoiced)
        feature("spectral_flux", spec.flux)
        feature("pitch_locked", std(apVoiced))
        // Indices 2, 32 and 22 are the pitch spread, loudness spread and syllable rate. For
        // example, 2, 4 and 5 give 1 + 1 + 3 = 5; any NaN input makes the result NaN.
        val trusty = feats[2] * 0.5 + feats[32] * 0.25 + feats[22] * 0.6
        feature("trusty", trusty)
        feature("warmth", spec.lowRatio - spec.highRatio)
        feature("mood_peppy", feats[9] * feats[22])
        // Mean pause over trusty, with the divisor kept at least 0.3; a NaN trusty makes max
        // return NaN.
        feature("groove", (if (pauses.isEmpty()) 0.0 else pauses.average()) / max(0.3, trusty))

        // Resonance / room features
        val va = VoiceAnalysis.analyze(samples, sampleRate, x, 20)
        feature("head_voice_ratio", va.tailRatio)
        // dB slope over frames 2 to 16 after each phrase-final run; at least 8 frames must fit
        // inside db.
        val breaks = lastrun.mapNotNull { r ->
            val seg = (r.e + 2 until min(db.size, r.e + 17)).map { db[it] }
            if (seg.size >= 8) slope(seg) else null }
        feature("end_loudness_cutoff", breaks.average())
        // Not sorted here, because pct sorts its own copy. Noise range is the 10th minus the 90th
        // percentile of all frame dB, so it is normally zero or negative.
        val allDb = db.toList()
        feature("noise_gate_range_db", pct(allDb, 0.1) - pct(allDb, 0.9))
        feature("absolute_floor_dbfs", pct(allDb, 0.1))
        feature("noise_color_hz", spec.noiseCentroid)
        feature("noise_flatness", spec.noiseFlatness)
        feature("highband_resonance_db", VoiceAnalysis.tilt(va.ltas))
        // envelope smear
        feature("envelope_smear", envelopeSmear(db, active))
        for (v in va.ltas) feats += v
        for (v in spec.mfcc) feats += v

        // If any stage yields a different count (for example, ltas not having 24 values), this
        // throws IllegalStateException instead of returning a misaligned vector.
        check(feats.size == DEFS.size) { "criteria size ${feats.size} != ${DEFS.size}" }
        return feats.toDoubleArray()
    }

    /**
     * Pearson correlation; it is NaN with fewer than 10 pairs or when either side has no variance.
     */
    private fun correlation(pairs: List<Pair<Double, Double>>): Double {
        if (pairs.size < 10) return NAN
        val am = pairs.map { it.first }.average(); val bm = pairs.map { it.second }.average()
        var num = 0.0; var da = 0.0; var db = 0.0
        for ((a, b) in pairs) { num += (a - am) * (b - bm); da += (a - am) * (a - am); db += (b - bm) * (b - bm) }
        if (da <= 0 || db <= 0) return NAN
        return num / sqrt(da * db)
    }

    /**
     * Converts frame dB between the first and last active frame (at least 30 frames apart) to
     * linear amplitude and returns the lag-6 (60 ms) autocorrelation over the variance, so a
     * slowly changing envelope gives values nearer 1.
     */
    private fun envelopeSmear(db: DoubleArray, active: BooleanArray): Double {
        val voiced = active.indexOfFirst { it }.let { s -> active.indexOfLast { it }.let { e -> if (s < 0 || e - s < 30) DoubleArray(0) else DoubleArray(e - s + 1) { pow(10.0, db[s + it] / 20) } } }
        if (voiced.isEmpty()) return NAN
        val vm = voiced.average()
        var num = 0.0; var den = 0.0
        for (i in voiced.indices) { val v = voiced[i] - vm; den += v * v; if (i + 6 < voiced.size) num += (voiced[i + 6] - vm) * v }
        return if (den > 0) num / den else NAN
    }

    private fun pow(x: Double, y: Double) = Math.pow(x, y)
    private fun pow10(x: Double) = Math.pow(10.0, x)

    private fun mean(a: List<Double>) = if (a.isEmpty()) NAN else a.average()

    /**
     * Population standard deviation (divides by n), and NaN for fewer than two values.
     */
    private fun std(a: List<Double>): Double {
        if (a.size < 2) return NAN
        val m = a.average()
        return sqrt(a.sumOf { (it - m) * (it - m) } / a.size)
    }

    /**
     * Takes the lower nearest-rank value at floor((n − 1)·q): ten values with q 0.95 give index 8.
     */
    private fun pct(a: List<Double>, q: Double): Double {
        if (a.isEmpty()) return NAN
        val s = a.sorted()
        return s[((s.size - 1) * q).toInt()]
    }

    /**
     * Pitch frame t reads dB frame t + 2, clamped to the last frame.
     */
    private fun dbAt(db: DoubleArray, t: Int): Double {
        val idx = min(db.size - 1, t + 2)
        return db[idx]
    }

    /**
     * The amplitude envelope of the active span (at least 64 frames) has its mean removed and is
     * zero-padded to Fft.nextPow2 length. At 100 frames per second, bin k is k·100/size Hz, so
     * with size 512 bin 11 ≈ 2.15 Hz. The result is 2–8 Hz energy over 0.5–20 Hz energy.
     */
    private fun modulationRatio(db: DoubleArray, active: BooleanArray): Double {
        val first = active.indexOfFirst { it }; val last = active.indexOfLast { it }
        if (first < 0 || last - first < 64) return NAN
        val v = DoubleArray(last - first + 1) { pow10(db[first + it] / 20) }
        val size = Fft.nextPow2(v.size)
        val m = v.average()
        val re = DoubleArray(size); val im = DoubleArray(size)
        for (i in v.indices) re[i] = v[i] - m
        Fft.transform(re, im)
        val half = size / 2
        var total = 0.0; var mod = 0.0
        for (k in 1 until half) {
            val freq = k * 100.0 / size
            val e = re[k] * re[k] + im[k] * im[k]
            if (freq in 0.5..20.0) total += e
            if (freq in 2.0..8.0) mod += e
        }
        return if (total > 0) mod / total else NAN
    }

    // ---------------------------------------------------------------
    // Spectral features (FFT via Fft)
    // ---------------------------------------------------------------

    class Spectral(
        x: FloatArray, db: DoubleArray, active: BooleanArray, st: DoubleArray,
    ) {
        /**
         * Each field stays NaN when no frame of its kind qualifies.
         */
        var centroidMean = NAN
        var centroidStd = NAN
        var flatness = NAN
        var rolloff = NAN
        var highRatio = NAN
        var lowRatio = NAN
        var zcrVoiced = NAN
        var flux = NAN
        var noiseCentroid = NAN
        var noiseFlatness = NAN
        val mfcc = DoubleArray(13) { NAN }

        init {
            // A 512-sample window is 32 ms, with bins 31.25 Hz apart and 257 bins up to 8 kHz; the
            // 160-sample hop keeps window index fi in step with the 10 ms frames.
            val W = 512; val H = 160; val nbin = W / 2 + 1
            val hann = DoubleArray(W) { 0.5 - 0.5 * cos(2 * PI * it / W) }
            val mel = melBank(26, W, 16000)
            val cents = mutableListOf<Double>(); val flats = mutableListOf<Double>()
            val rolls = mutableListOf<Double>(); val highs = mutableListOf<Double>()
            val lows = mutableListOf<Double>(); val zcrs = mutableListOf<Double>()
            val flxs = mutableListOf<Double>(); val ncents = mutableListOf<Double>()
            val nflats = mutableListOf<Double>(); val mfccs = Array(13) { mutableListOf<Double>() }
            val sortedDb = db.sorted()
            // This is the 20th-percentile frame level; frames at or below it count as quiet.
            val quietDb = if (sortedDb.isEmpty()) -120.0 else sortedDb[sortedDb.size / 5]

            var prevLg: DoubleArray? = null
            val re = DoubleArray(W); val im = DoubleArray(W)
            for (start in 0..(x.size - W) step H) {
                val fi = start / H
                val act = (fi + 1).coerceAtMost(db.size - 1).let { if (it in active.indices) active[it] else false }
                val quiet = db.getOrElse((fi + 1).coerceAtMost(db.size - 1)) { 0.0 } <= quietDb
                // Frames that are neither active nor quiet are skipped entirely and leave prevLg
                // untouched; active frames feed the voice statistics and quiet ones the noise
                // statistics.
                if (!act && !quiet) continue
                for (i in 0 until W) { re[i] = x[start + i] * hann[i]; im[i] = 0.0 }
                Fft.transform(re, im)
                // The 1e-12 keeps ln() finite on empty bins.
                val pw = DoubleArray(nbin) { re[it] * re[it] + im[it] * im[it] + 1e-12 }
                val total = pw.sum()
                val centroid = pw.indices.sumOf { it * 16000.0 / W * pw[it] } / total
                // Geometric over arithmetic mean of power: 1 for a flat spectrum, near 0 for a
                // tonal one.
                val flat = exp(pw.sumOf { ln(it) } / nbin) / (total / nbin)
                if (act) {
                    cents += centroid / 1000
                    flats += flat
                    // rolloff (0.85)
                    var cum = 0.0; var ro = 0
                    // Counts bins until 85% of the power is reached and reports the result in kHz.
                    while (ro < nbin && cum < 0.85 * total) { cum += pw[ro]; ro++ }
                    rolls += ro * 16000.0 / W / 1000
                    // Bins 128..256 (4–8 kHz) are set against bins 0..127 in dB, and the low value
                    // is the share of bins 0..8 (below about 281 Hz) in the total.
                    highs += 10 * log10(pw.copyOfRange(W / 4, nbin).sum() / pw.copyOfRange(0, W / 4).sum())
                    lows += 10 * log10(pw.copyOfRange(0, 9).sum() / total)
                    // The zero-crossing rate is counted only when the matching pitch frame is
                    // voiced.
                    if (fi - 1 in st.indices && !st[fi - 1].isNaN()) {
                        var cross = 0
                        for (i in (start + 1) until start + W) if ((x[i]>=0f)!=(x[i-1]>=0f)) cross++
                        zcrs += cross / W.toDouble()
                    }
                    // RMS change of log power between consecutive processed active frames; a quiet
                    // frame resets prevLg so no flux spans a noise gap.
                    val lg = DoubleArray(nbin) { ln(pw[it]) }
                    if (prevLg != null) {
                        var d = 0.0; for (i in 0 until nbin) d += (lg[i] - prevLg!![i]).let { z -> z * z }
                        flxs += sqrt(d / nbin)
                    }
                    prevLg = lg
                    // mel filterbank → log → DCT (coefficients 1..13)
                    val melE = DoubleArray(mel.size) { m ->
                        mel[m].fold(1e-10) { acc, (k, w) -> w * pw[k] + acc }
                    }
                    val lm = DoubleArray(mel.size) { ln(melE[it]) }
                    // Unnormalised DCT-II of the log mel energies, keeping coefficients 1..13 and
                    // leaving out 0.
                    for (k in 1 until 14) {
                        var c = 0.0; for (m in 0 until mel.size)
                            c += lm[m] * cos(PI * k * (m + 0.5) / mel.size)
                        mfccs[k - 1] += c
                    }
                } else {
                    ncents += centroid / 1000; nflats += flat
                    prevLg = null
                }
            }
            fun mean(a: List<Double>) = if (a.isEmpty()) NAN else a.average()
            fun sd(a: List<Double>): Double { if (a.size < 2) return NAN; val m = a.average(); return sqrt(a.sumOf { (it - m) * (it - m) } / a.size) }
            centroidMean = mean(cents); centroidStd = sd(cents); flatness = mean(flats)
            rolloff = mean(rolls); highRatio = mean(highs); lowRatio = mean(lows)
            zcrVoiced = mean(zcrs); flux = mean(flxs); noiseCentroid = mean(ncents); noiseFlatness = mean(nflats)
            for (k in 0 until 13) mfcc[k] = mean(mfccs[k])
        }

        /**
         * The common 2595·log10(1 + f/700) mel scale and its inverse.
         */
        private fun hz2mel(f: Double) = 2595 * log10(1 + f / 700)
        private fun mel2hz(m: Double) = 700 * (pow10(m / 2595) - 1)

        /**
         * Returns 26 triangular filters spaced evenly on the mel scale from 60 to 7600 Hz, with
         * edges in fractional FFT bins. Each filter keeps the (bin, weight) pairs with positive
         * weight at or below nfft/2, rising from l to c and falling to r.
         */
        private fun melBank(n: Int, nfft: Int, sr: Int): List<List<Pair<Int, Double>>> {
            val m0 = hz2mel(60.0); val m1 = hz2mel(7600.0)
            val pts = DoubleArray(n + 2) { mel2hz(m0 + (m1 - m0) * it / (n + 1)) * nfft / sr }
            return (0 until n).map { m ->
                val (l, c, r) = arrayOf(pts[m], pts[m + 1], pts[m + 2])
                buildList {
                    for (k in l.toInt()..(r.toInt() + 1))
                        if (k <= nfft / 2) {
                            val w = if (k < c) (k - l) / (c - l) else (r - k) / (r - c)
                            if (w > 0) add(k to w)
                        }
                }
            }
        }
    }

    // ---------------------------------------------------------------
    // Scoring
    // ---------------------------------------------------------------

    class Target(val mean: DoubleArray, val spread: DoubleArray) {
        companion object {
            /**
             * Each criterion's mean is taken over the non-NaN samples. Spread is the n − 1
             * standard deviation around that mean, but never below the floor; fewer than two
             * values give the floor. For values 10 and 10.2 with floor 1.0, the SD 0.14 is
             * replaced by 1.0.
             */
            fun of(samples: List<DoubleArray>): Target {
                val mean = DoubleArray(SIZE) { i ->
                    val vals = samples.map { it[i] }.filterNot { it.isNaN() }
                    if (vals.isEmpty()) NAN else vals.average()
                }
                val spread = DoubleArray(SIZE) { i ->
                    val vals = samples.map { it[i] }.filterNot { it.isNaN() }
                    val m = if (mean[i].isNaN()) NAN else mean[i]
                    val sd = if (vals.size < 2) 0.0 else sqrt(vals.sumOf { (it - m) * (it - m) } / (vals.size - 1))
                    max(sd, DEFS[i].floor)
                }
                return Target(mean, spread)
            }
        }
    }

    /**
     * The group map may hold NaN for groups without data, and perCriterion follows the DEFS order.
     */
    class Report(
        val overall: Double,
        val groups: Map<Group, Double>,
        val perCriterion: DoubleArray,
    ) {
        /**
         * Gives the n lowest non-NaN criterion scores, paired with their DEFS names.
         */
        fun worst(n: Int = 5): List<Pair<String, Double>> =
            (0 until DEFS.size).filter { !perCriterion[it].isNaN() }
                .sortedBy { perCriterion[it] }.take(n)
                .map { DEFS[it].name to perCriterion[it] }
    }

    /**
     * Each score is exp(−z²/2): one spread away scores 0.607 and two spreads away 0.135. c must
     * follow the DEFS layout.
     */
    fun compare(c: DoubleArray, t: Target): Report {
        val score = DoubleArray(SIZE) { i ->
            if (c[i].isNaN() || t.mean[i].isNaN()) NAN
            else { val z = (c[i] - t.mean[i]) / t.spread[i]; exp(-0.5 * z * z) }
        }
        // LinkedHashMap keeps groups in enum order for the report.
        val groups = LinkedHashMap<Group, Double>()
        for (g in Group.entries) {
            val idx = DEFS.indices.filter { DEFS[it].group == g && !score[it].isNaN() }
            groups[g] = if (idx.isEmpty()) NAN else idx.map { score[it] }.average()
        }
        val valid = groups.filterValues { !it.isNaN() }
        // Forms a weighted mean over groups that have a value. TIMBRE 0.8 and PITCH 0.5 alone give
        // (0.192 + 0.075) / 0.39 ≈ 0.685. When every group is NaN, the 1e-9 floor makes the
        // overall score 0 rather than a division by zero.
        val wsum = valid.keys.sumOf { it.weight }.let { if (it < 1e-9) 1e-9 else it }
        var overall = 0.0
        for ((g, v) in valid) overall += v * g.weight
        return Report(overall / wsum, groups, score)
    }
}
