/*
 * Searches, over several rounds, for generation settings and output shaping that make synthesized
 * speech closest to the enrolled speaker, then fits a recording-environment profile to the chosen
 * result. The run method drives the search. It scores a default baseline and, if present, the
 * stored tuning. Each round it builds parameter sets, generates tokens once per set, decodes them
 * under several correction strengths, renders several output variants of each and scores every
 * clip. All randomness comes from one generator seeded from the config, so the order of calls
 * fixes every result, and acceptance is decided afterwards on separate sentences before the
 * environment is matched.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.audio.Psola
import io.github.ralvetix.audio.Resampler
import io.github.ralvetix.audio.VoiceAnalysis
import io.github.ralvetix.audio.VoiceCriteria
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * 다세대 자율 학습.
 *
 *  - 세대마다 생성 파라미터 후보를 만들고, 후보마다 화자부호 보정 강도와 출력 변주를 바꿔 가며 평가한다.
 *  - 평가: ECAPA(있으면) + 화자 임베딩 + X-vector 유사도에 기초 지표 비교를 더하고 길이 벌점을 뺀다.
 *  - 세대의 최강자를 다음 세대의 부모로 삼아 누적 학습한다(돌연변이 폭 지수 감쇠).
 *  - 상위 후보의 X-vector 잔차로 정체성 보정 방향을 갱신한다.
 *  - 최종 검증 문장에서 기준보다 좋을 때만 채택하고, 원본 녹음 환경을 맞춘다.
 */
class AutoTuner(
    private val engine: CbEngine,
    private val bank: VoiceBank,
    private val cfg: Config = Config()
) {
    /**
     * Sample rate of all decoder output and rendered audio; every embedding call resamples from it
     * to 16000 Hz first.
     */
    companion object { const val SR = 24000 }

    /**
     * rounds       = 세대 수.
     * candidatesPerRound = 세대당 총 합성 후보 수.
     * generativePerRound = 세대당 생성 파라미터 후보 수.
     * sentences     = 평가용 문장(한국어).
     * verifySentences = 최종 검증용 문장(한국어).
     */
    data class Config(
        val rounds: Int = 5,
        val candidatesPerRound: Int = 100,
        val generativePerRound: Int = 8,
        val sentences: List<String> = listOf("오늘은 날씨가 정말 좋네요.", "잠깐만요, 제 이야기 좀 들어 보실래요?"),
        val verifySentences: List<String> = listOf(
            "어제 서점에 들렀다가 오래 못 본 친구를 우연히 만났어요.",
            "내일 아침 일곱 시까지 역 앞으로 와 주세요.",
            "그 영화 정말 재미있었어! 너도 꼭 봐.",
            "비가 그치자 공기가 한결 맑아졌습니다."),
        val seed: Long = 1L,
        val learningRate: Double = 0.7,
        val acceptMargin: Double = 0.010,
        val criteriaMargin: Double = 0.030
    ) {
        /**
         * The presets set only rounds, candidates per round and parameter sets per round;
         * sentences, seed and margins keep their defaults.
         */
        companion object {
            /** 빠른 시험용 소형 설정 */
            val QUICK = Config(3, 30, 5)
            /** 기본: 5세대 × 100 */
            val STANDARD = Config(5, 100, 8)
            /** 정밀: 5세대 × 100, 세대당 생성 파라미터 후보 수 ↑ */
            val PRECISE = Config(5, 100, 14)
        }
    }

    /** 후보의 생성 파라미터. seg = segs 안의 참조 구간 인덱스. */
    data class Gen(val seg: Int, val ex: Double, val cfg: Double, val temp: Double, val blend: Double)
    /** 출력 변주. xs = 화자부호 보정 강도. */
    data class Variant(val xs: Double = 0.0, val tilt: Double = 0.0,
                       val endShift: Double = 0.0, val endStretch: Double = 1.0)
    /** 평가 결과 = 점수와 세부 점수 + 두 타깃 공간 임베딩 + 기초 지표. */
    class Scored(val gen: Gen, val v: Variant, val score: Double, val parts: Map<String, Double>,
                 val veOut: FloatArray, val xvOut: FloatArray, val xvDir: FloatArray?,
                 val criteria: VoiceCriteria.Report?)

    /** 진행 콜백. */
    data class Progress(val round: Int, val rounds: Int, val done: Int, val total: Int,
                        val baseline: Double, val best: Double, val message: String,
                        val groups: Map<VoiceCriteria.Group, Double> = emptyMap())

    /**
     * @param heldOut 검증 문장의 (후보, 기준) 점수 — 채택과 무관하게 항상 기록.
     * @param generations 각 세대의 생성 결과.
     */
    class Result(
        val tuning: VoiceBank.Tuning, val baseline: Double, val roundBest: List<Double>,
        val best: Scored, val evaluated: Int, val accepted: Boolean,
        val heldOut: Pair<Double?, Double?>,
        val heldOutCriteria: Pair<Double?, Double?>,
        val groupsBefore: Map<VoiceCriteria.Group, Double>,
        val groupsAfter: Map<VoiceCriteria.Group, Double>,
        val generations: List<GenerationResult>,
    )

    /** 세대 1개 = 세대 기록 + 그 세대 최고 후보의 음성 */
    class GenerationResult(val generation: VoiceBank.Generation, val audio: FloatArray)

    /**
     * Shared by mutate, mutateVariant and randomGen, so the sequence of those calls decides every
     * candidate for a given seed.
     */
    private val rnd = Random(cfg.seed)
    /**
     * Reference segments that candidates may prompt from; Gen.seg indexes this list, not
     * bank.segments.
     */
    private val segs: List<VoiceBank.Segment>
    /**
     * Unit-length identity targets that candidate embeddings are compared with by cosine.
     */
    private val veTarget: FloatArray = bank.identityVe()
    private val xvTarget: FloatArray = bank.identityXvec()
    /**
     * Null when the engine has no ECAPA model; every ECAPA branch below checks this and falls back
     * to the other two embeddings.
     */
    private val ecT: FloatArray? by lazy { computeEcapaTarget() }
    /** 참조 구간 전체의 기초 지표 목표. */
    val criteriaTarget: VoiceCriteria.Target by lazy {
        // Measured once, on first access, from every bank segment rather than only the selected
        // ones, and reused by all scoring and environment fitting.
        VoiceCriteria.Target.of(
            bank.segments.map { VoiceCriteria.measure(bank.segmentAudio(it), SR) }
        )
    }

    /**
     * Sums the 16 kHz ECAPA embedding of each bank segment into 192 values and normalizes the sum,
     * so each segment contributes one embedding whatever its length.
     */
    fun computeEcapaTarget(): FloatArray? {
        if (!engine.hasEcapa()) return null
        val acc = FloatArray(192)
        for (s in bank.segments) {
            val emb = engine.ecapa(Resampler.resample(bank.segmentAudio(s), SR, 16000))
            for (i in acc.indices) acc[i] += emb[i]
        }
        return VoiceBank.unit(acc)
    }

    /**
     * Counts calls to score, including the baseline and previous-tuning measurements; reported in
     * Result.
     */
    private var evaluated = 0

    init {
        // 3초 이상 구간을 품질 × 길이(최대 10초) 순으로 최대 8개까지 쓴다.
        val usable = bank.segments.filter { it.seconds >= 3.0 }.sortedByDescending { it.seconds.coerceAtMost(10.0) * it.quality }
        // For example, a 12 s segment of quality 70 ranks at 10 × 70 = 700, above a 6 s segment of
        // quality 90 at 540; if no segment reaches 3 s, all bank segments are used in their stored
        // order.
        segs = usable.take(8).ifEmpty { bank.segments }
    }

    private fun clamp(v: Double, lo: Double, hi: Double) = min(max(v, lo), hi)

    /** [g]로 문장별 디코더 음성을 만든다. [xvDir]가 주어지면 그 보정을 적용한다. */
    private fun decode(g: Gen, sourceTokens: List<LongArray>, xvDir: FloatArray?): List<FloatArray> {
        // Variant() has xs 0, so tuningOf gives no correction; the copy then installs xvDir
        // exactly as given, which callers pass already scaled.
        val tuning = tuningOf(g, Variant(), null).copy(xvCorrection = xvDir)
        val p = bank.compose(segs[g.seg], tuning)
        // Silence is trimmed from each sentence so that render alone sets the gaps between
        // sentences.
        return sourceTokens.map { AudioTools.trimSilence(engine.decode(it, p), SR) }
    }

    /**
     * 생성 파라미터 [g]로 문장별 토큰을 만든다.
     * 음절 수에 비해 너무 짧거나(초당 12음절 초과) 너무 긴(초당 2.8음절 미만) 결과는 최대 3번 다시 뽑고,
     * 끝내 범위를 벗어난 문장마다 0.3의 벌점을 더한다.
     */
    private fun generate(g: Gen, sentences: List<String>, seed0: Long): Pair<List<LongArray>, Double> {
        // Output shaping plays no part in token generation, so an empty Variant is enough to build
        // the prompt.
        val tuning = tuningOf(g, Variant(), null)
        val p = bank.compose(segs[g.seg], tuning)
        // maxTokens 400 caps a sentence at 16 s under the 25 tokens per second rate assumed below.
        val params = CbParams(exaggeration = g.ex.toFloat(), cfgWeight = g.cfg.toFloat(),
            temperature = g.temp.toFloat(), maxNewTokens = 400)
        val gens = ArrayList<LongArray>(sentences.size)
        var pen = 0.0
        for ((si, s) in sentences.withIndex()) {
            // Counts Hangul syllables; a sentence without any is treated as one syllable, so the
            // bounds stay nonzero.
            val toks = s.count { it in '가'..'힣' }.takeIf { it >= 1 } ?: 1
            var bestG = LongArray(0); var bestPen = Double.MAX_VALUE
            for (attempt in 0 until 3) {
                // Each attempt gets its own seed; every candidate uses the same seed0 in run, so
                // seeds match per sentence and attempt across candidates.
                val tk = engine.generate(s, p, params.copy(seed = seed0 + si * 31 + attempt * 7919L)).first
                val audioSec = tk.size / 25.0
                val minSec = toks / 12.0; val maxSec = toks / 2.8
                // Relative distance outside the range. With 10 syllables the range is 0.83–3.57 s,
                // so 100 tokens (4.0 s) give (4.0 − 3.57) / 3.57 ≈ 0.12.
                val pn = if (audioSec < minSec) (minSec - audioSec) / minSec
                         else if (audioSec > maxSec) (audioSec - maxSec) / maxSec else 0.0
                // Keeps the attempt closest to the range; a zero penalty ends the retries early.
                if (pn < bestPen) { bestPen = pn; bestG = tk }
                if (pn == 0.0) break
            }
            // The penalty is a flat 0.3 per sentence, however far out the best attempt stayed.
            if (bestPen > 0.0) pen += 0.3
            gens.add(bestG)
        }
        return gens to pen
    }

    /** 원본 녹음의 주파수 특성·울림·배경 잡음에 가까운 환경을 후보들 중에서 고른다. */
    private fun matchEnvironment(scored: Scored, tuning: VoiceBank.Tuning): VoiceBank.Environment {
        // Uses the same seed as the tuning loop, so the voice is the one scored for this parameter
        // set.
        val sourceTokens = generate(scored.gen, cfg.sentences, cfg.seed * 7919).first
        val voice = decode(scored.gen, sourceTokens, tuning.xvCorrection)
        val rendered = render(voice, scored.v)
        // normalizeGain yields one gain factor, applied here in place; render returns a fresh
        // array, so nothing else is altered.
        val shared = AudioTools.normalizeGain(rendered, SR)
        for (i in rendered.indices) rendered[i] *= shared
        val target = criteriaTarget
        // Indices of the band metrics; diff below expects ltas to return one value per such
        // metric, in the same order.
        val lidx = VoiceCriteria.DEFS.indices.filter { VoiceCriteria.DEFS[it].name.startsWith("주파수 대역") }
        val ltas = VoiceAnalysis.ltas(rendered, SR)
        // 원본 LTAS에서 현재 렌더링 LTAS를 뺀 보정 곡선을 인접 대역으로 부드럽게 만들고 ±6dB로 제한한다.
        val diff = DoubleArray(ltas.size) {
            // A NaN target or measurement means no correction for that band.
            val v = target.mean[lidx[it]] - ltas[it]
            if (v.isNaN()) 0.0 else v
        }
        val smooth = DoubleArray(diff.size) { i ->
            val lo = max(0, i - 1); val hi = min(diff.size - 1, i + 1)
            // Three-point moving average, with edge bands averaging two values; diffs 2, 8 and 14
            // smooth to 8 in the middle, which is then clamped to 6.
            diff.slice(lo..hi).average().coerceIn(-6.0, 6.0)
        }
        val noise = bank.roomTone()
        val noiseIdx = VoiceCriteria.DEFS.indexOfFirst { it.name == "배경 잡음 수준(상대)" }
        // Background noise is offered only when the target has a noise value and the room tone is
        // longer than one second; the level is kept between −60 and −15 dB.
        val noiseDb = target.mean[noiseIdx].takeIf { !it.isNaN() }
            ?.takeIf { noise != null && noise.size > SR }?.coerceIn(-60.0, -15.0)
        // Score of the unprocessed render; every alternative must beat the best so far by more
        // than 0.005.
        val orig = envScore(target, rendered)
        val ecOrig = ecapaScore(rendered)
        var bestEnv: VoiceBank.Environment? = null
        var bestScore = orig
        // At most 3 EQ amounts × 10 room and wet settings × 2 background choices = 60 trials,
        // fewer when no noise level is available; amount 0 tests room and noise without EQ.
        for (amount in listOf(0.0, 0.5, 1.0))
        for (room in listOf(Dsp.Room.NONE, Dsp.Room.STUDIO, Dsp.Room.ROOM, Dsp.Room.BATH))
        for (wet in (if (room == Dsp.Room.NONE) listOf(0.0) else listOf(0.04, 0.08, 0.14)))
        for (addBg in listOf(false, true)) {
            if (addBg && noiseDb == null) continue
            val eq = DoubleArray(smooth.size) { smooth[it] * amount }
            val withRoom = Dsp.applyEnvironment(rendered, SR, eq, room, wet)
            // Both values are non-null here, because noiseDb is null whenever noise is null and
            // such trials were skipped above.
            val test = if (addBg) Dsp.BackgroundMixer(noise!!, SR, noiseDb!!, 0.0).mix(withRoom) else withRoom
            val sc = envScore(target, test)
            if (sc <= bestScore + 0.005) continue
            // ECAPA를 쓸 수 있으면 화자 유사도가 떨어지는 환경은 버린다.
            if (ecOrig != null && ecapaScore(test)!! < ecOrig - 0.010) continue
            bestScore = sc
            bestEnv = VoiceBank.Environment(eq, room.name, wet, if (addBg) noiseDb else null)
        }
        // When nothing beats the starting score, a flat EQ with no room and no noise is stored.
        if (bestEnv == null) bestEnv = VoiceBank.Environment(DoubleArray(smooth.size), "NONE", 0.0, null)
        // The copy records the starting score and the best score reached.
        return bestEnv.copy(before = orig, after = bestScore)
    }

    /**
     * Returns null without an ECAPA target; matchEnvironment then skips the speaker check.
     */
    private fun ecapaScore(test: FloatArray): Double? {
        val ecT = this.ecT ?: return null
        return VoiceBank.cos(engine.ecapa(Resampler.resample(test, SR, 16000)), ecT)
    }

    /** 환경(0.6)과 음색(0.4) 그룹의 기초 지표 점수. */
    private fun envScore(target: VoiceCriteria.Target, audio: FloatArray): Double {
        // A group missing from the report counts as 0.
        val rep = VoiceCriteria.compare(VoiceCriteria.measure(audio, SR), target)
        return (rep.groups[VoiceCriteria.Group.ENVIRONMENT] ?: 0.0) * 0.6 +
               (rep.groups[VoiceCriteria.Group.TIMBRE] ?: 0.0) * 0.4
    }

    /**
     * Steps shrink with temp, the round's decay factor, and each field is clamped; the prompt
     * segment is redrawn with probability 0.40 in round 1 (temp 1) and about 0.23 in round 3 (temp
     * 0.4225).
     */
    private fun mutate(p: Gen, temp: Double): Gen {
        val gaussian = { std: Double -> rnd.nextGaussian() * std * temp }
        return Gen(
            seg = if (rnd.nextDouble() < 0.10 + 0.30 * temp) rnd.nextInt(segs.size) else p.seg,
            ex = clamp(p.ex + gaussian(0.20), 0.25, 1.10),
            cfg = clamp(p.cfg + gaussian(0.12), 0.20, 0.80),
            temp = clamp(p.temp + gaussian(0.10), 0.55, 0.95),
            blend = clamp(p.blend + gaussian(0.15), 0.0, 0.6)
        )
    }

    /**
     * In run, one call supplies only xs as a correction strength, and another supplies the other
     * fields with xs replaced.
     */
    private fun mutateVariant(p: Variant, temp: Double): Variant {
        val gaussian = { std: Double -> rnd.nextGaussian() * std * temp }
        return Variant(
            xs = clamp(p.xs + gaussian(0.50), 0.0, 1.5),
            tilt = clamp(p.tilt + gaussian(1.2), -3.0, 3.0),
            endShift = clamp(p.endShift + gaussian(1.0), -2.5, 2.5),
            endStretch = clamp(p.endStretch + gaussian(0.12), 0.90, 1.40)
        )
    }

    /**
     * Uniform draws: ex 0.25–1.0, cfg 0.25–0.75, temp 0.6–0.9 and blend 0–0.5, all inside the
     * clamp ranges of mutate.
     */
    private fun randomGen() = Gen(rnd.nextInt(segs.size), 0.25 + rnd.nextDouble() * 0.75,
        0.25 + rnd.nextDouble() * 0.5, 0.6 + rnd.nextDouble() * 0.3, 0.5 * rnd.nextDouble())

    /**
     * The exception unwinds run completely, and no partial Result is returned.
     */
    private fun check(cancel: () -> Boolean) { if (cancel()) throw InterruptedException("cancelled") }

    /**
     * 검증 문장으로 만든 음성의 화자 유사도(ECAPA, 없으면 화자 임베딩과 X-vector의 평균)와
     * 기초 지표 비교 보고서를 돌려준다.
     */
    private fun runVerify(cancel: () -> Boolean, g: Gen, v: Variant, xvDir: FloatArray?): Pair<Double, VoiceCriteria.Report> {
        // The seed differs from the tuning seed, so the check uses new sentences and new tokens;
        // the length penalty is discarded.
        check(cancel)
        val (gt, _) = generate(g, cfg.verifySentences, cfg.seed * 104729 + 17)
        val au = render(decode(g, gt, xvDir), v)
        val audio = Resampler.resample(au, SR, 16000)
        val ecT = this.ecT
        // Baseline and candidate both go through the same branch, so their scores stay comparable.
        val score = if (ecT != null) VoiceBank.cos(engine.ecapa(audio), ecT)
                    else (VoiceBank.cos(engine.veEmbed(audio), veTarget) +
                          VoiceBank.cos(VoiceBank.unit(engine.xvector(audio)), xvTarget)) / 2
        // Criteria are measured on the 24 kHz audio, with the 16 kHz copy also passed in.
        val meas = VoiceCriteria.measure(au, SR, audio)
        return score to VoiceCriteria.compare(meas, criteriaTarget)
    }

    /** 저장된 튜닝에 대해 환경 분석만 새로 계산한다. */
    fun fitEnvironment(t: VoiceBank.Tuning): VoiceBank.Environment {
        // A prompt segment not found among segs falls back to index 0.
        val segIdx = segs.indices.firstOrNull { segs[it].id == t.promptSegment } ?: -1
        val g = Gen(max(0, segIdx), t.params.exaggeration.toDouble(), t.params.cfgWeight.toDouble(),
            t.params.temperature.toDouble(), t.veBlend)
        // The stored correction is already scaled, and matchEnvironment passes tuning.xvCorrection
        // straight to decode; xs 1.0 only marks that a correction exists.
        val v = Variant(if (t.xvCorrection != null) 1.0 else 0.0, t.tilt, t.endShift, t.endStretch)
        // matchEnvironment reads only gen and v from this Scored.
        val stub = Scored(g, v, 0.0, emptyMap(), FloatArray(256), FloatArray(192), t.xvCorrection, null)
        return matchEnvironment(stub, t)
    }

    /** 문장별 디코더 음성 → 끝맺음 모양 → 톤 기울기, 문장 사이에 300ms 무음을 넣어 잇는다. */
    fun render(parts: List<FloatArray>, v: Variant): FloatArray {
        // Each clip is followed by 300 ms of silence, the last one included, so n sentences add n
        // × 7200 samples at 24 kHz.
        val clips = ArrayList<FloatArray>()
        for (part in parts) {
            // Each sentence is shaped separately: endings first, then tilt.
            val shaped = Psola.shapeEndings(part, SR, v.endShift, v.endStretch)
            clips.add(Dsp.tilt(shaped, SR, v.tilt))
            clips.add(AudioTools.silence(SR, 300))
        }
        val out = FloatArray(clips.sumOf { it.size })
        var pos = 0
        for (clip in clips) {
            System.arraycopy(clip, 0, out, pos, clip.size)
            pos += clip.size
        }
        return out
    }

    /**
     * 음성의 점수 = 화자 유사도 + 기초 지표 보정 − 벌점.
     * 돌려주는 값: (점수, 세부 점수, (화자 임베딩, X-vector, 기초 지표 보고서)).
     */
    fun score(x: FloatArray, pen: Double = 0.0): Triple<Double, Map<String, Double>, Triple<FloatArray, FloatArray, VoiceCriteria.Report>> {
        // All embedding models run on the same 16 kHz copy.
        val a16 = Resampler.resample(x, SR, 16000)
        val ve = engine.veEmbed(a16); val xv = VoiceBank.unit(engine.xvector(a16))
        val s1 = VoiceBank.cos(ve, veTarget)
        val s2 = VoiceBank.cos(xv, xvTarget)
        // With ECAPA the speaker part is 0.8·ECAPA + 0.1·ve + 0.1·x-vector; otherwise it is the
        // mean of the last two.
        val ecS = ecT?.let { VoiceBank.cos(engine.ecapa(a16), it) }
        // ECAPA가 있으면 그 유사도에 0.8의 가중을 둔다.
        val sp = if (ecS != null) 0.1 * s2 + (0.8 * ecS + 0.1 * s1)
                 else (s1 * 0.5 + s2 * 0.5)

        val rep = VoiceCriteria.compare(VoiceCriteria.measure(x, SR, a16), criteriaTarget)
        // Criteria move the score by at most ±0.075 around an overall of 0.5; an overall of 0.8
        // adds 0.045.
        val critAdj = (rep.overall - 0.5) * 0.15

        val score = sp + critAdj - pen
        evaluated++
        return Triple(score, mapOf("ecapa" to (ecS ?: Double.NaN), "ve" to s1, "xv" to s2, "criteria" to rep.overall, "penalty" to pen),
            Triple(ve, xv, rep))
    }

    /**
     * The correction is scaled by v.xs, so a Tuning stores the applied vector rather than the
     * direction.
     */
    fun tuningOf(g: Gen, v: Variant, xvDir: FloatArray?): VoiceBank.Tuning =
        VoiceBank.Tuning(
            params = CbParams(exaggeration = g.ex.toFloat(), cfgWeight = g.cfg.toFloat(), temperature = g.temp.toFloat()),
            tilt = v.tilt, veBlend = g.blend, promptSegment = segs[g.seg].id,
            xvCorrection = xvCorrection(xvDir, v.xs), endShift = v.endShift, endStretch = v.endStretch
        )
    /**
     * A strength below 0.001 turns correction off; the direction must have at least 192 values.
     */
    private fun xvCorrection(xvDir: FloatArray?, xs: Double): FloatArray? =
        if (xvDir == null || xs < 0.001) null else FloatArray(192) { (xvDir[it] * xs).toFloat() }

    fun run(progress: (Progress) -> Unit = {}, cancel: () -> Boolean = { false }): Result {
        require(bank.segments.any()) { "학습된 음성이 없습니다." }
        // Clips per parameter set. STANDARD gives 100 / 8 = 12 clips, 4 strengths and 3 variants,
        // so totalClips = 5·8·4·3 + 1 = 481; QUICK gives 6 clips, 2 strengths, 3 variants and a
        // total of 91. totalClips is used only as the progress total.
        val perRound = max(1, cfg.candidatesPerRound / cfg.generativePerRound)
        val perStrategy = max(1, min(4, perRound / 3))        // 생성 후보당 보정 강도 수
        val perGen = max(1, perRound / perStrategy)            // 보정 강도당 출력 변주 수
        val totalClips = cfg.rounds * cfg.generativePerRound * perStrategy * perGen + 1
        // The same token seed is used for every candidate, so sets are compared on matching seeds.
        val tokenSeed = cfg.seed * 7919

        progress(Progress(0, cfg.rounds, 0, totalClips, Double.NaN, Double.NaN, "원본 음성의 특징 ${VoiceCriteria.SIZE}가지 측정 중"))
        // Forces the lazy measurement, so it runs while the first progress message is shown.
        criteriaTarget
        // 품질·길이와 화자 유사도로 기준 구간을 고른다.
        val seg0 = segs.maxBy { (it.quality / 100.0) * minOf(1.0, it.seconds / 6.0) + 2 * VoiceBank.cos(it.xvec, xvTarget) }
        val defaultGen = Gen(max(0, segs.indexOf(seg0)), 0.5, 0.5, 0.8, 0.0)
        progress(Progress(0, cfg.rounds, 0, totalClips, Double.NaN, Double.NaN, "기준 음성 측정 중"))
        val (defGen, defPen) = generate(defaultGen, cfg.sentences, tokenSeed)
        // The baseline is scored with no correction and no output variant.
        val (baseScore, baseParts, baseInner) = score(render(decode(defaultGen, defGen, null), Variant()), defPen)
        val baseline = Scored(defaultGen, Variant(), baseScore, baseParts, baseInner.first, baseInner.second, null, baseInner.third)

        var parent = baseline
        // Every scored candidate is added, so elites are drawn from all rounds so far.
        val population = mutableListOf(baseline)
        // Correction direction; it stays null until the first round ends, unless the previous
        // tuning wins below.
        var xvd: FloatArray? = null
        val prevTuning = bank.tuning
        val roundBestList = ArrayList<Double>()
        val generations = ArrayList<GenerationResult>()

        // 이전 학습 결과가 있으면 그것도 재서 더 좋으면 출발점으로 삼는다.
        val prevIdx = segs.indexOfFirst { it.id == prevTuning.promptSegment }
        if (prevTuning.iterations > 0 && prevIdx >= 0) {
            progress(Progress(0, cfg.rounds, 1, totalClips, baseline.score, baseline.score, "이전 학습 결과 측정 중"))
            val g = Gen(prevIdx, prevTuning.params.exaggeration.toDouble(), prevTuning.params.cfgWeight.toDouble(),
                prevTuning.params.temperature.toDouble(), prevTuning.veBlend)
            val v = Variant(if (prevTuning.xvCorrection != null) 1.0 else 0.0, prevTuning.tilt, prevTuning.endShift, prevTuning.endStretch)
            val (toks, pen) = generate(g, cfg.sentences, tokenSeed)
            val (s, parts, inner) = score(render(decode(g, toks, prevTuning.xvCorrection), v), pen)
            val sc = Scored(g, v, s, parts, inner.first, inner.second, prevTuning.xvCorrection, inner.third)
            population.add(sc)
            // The stored correction becomes the direction, and xs 1.0 leaves it unscaled.
            if (sc.score > parent.score) { parent = sc; xvd = prevTuning.xvCorrection }
        }
        // Progress count of scored clips; starts at 1 to count the baseline.
        var scoredClips = 1

        repeat(cfg.rounds) { gi ->
            val gen = gi + 1
            // temp runs 1, 0.65, 0.42, 0.27, 0.18 over five rounds and scales both mutation steps
            // and the learning rate.
            val temp = 0.65.pow(gi)                      // 돌연변이 폭 지수 감쇠

            // 점수 상위이면서 생성 파라미터가 서로 다른 3개를 변이의 부모로 쓴다.
            val elite = population.sortedByDescending { it.score }.distinctBy { it.gen }.take(3)
            val gens = ArrayList<Gen>()
            // The parent's parameters are always evaluated again first, so every round has at
            // least one set.
            gens += parent.gen
            // In round 1, even slots after the first get fresh random sets and odd slots mutate an
            // elite; later rounds only mutate.
            while (gens.size < cfg.generativePerRound) gens += if (gi == 0 && gens.size % 2 == 0) randomGen()
                else mutate(elite[rnd.nextInt(elite.size)].gen, temp)

            val pool = ArrayList<Scored>()              // 출력 변주 없이 보정만 적용한 후보들
            var genParent: Scored? = null               // 이 세대 최고 후보
            var genParentAudio: FloatArray? = null
            for (g in gens) {
                check(cancel)
                progress(Progress(gen, cfg.rounds, scoredClips, totalClips, baseline.score, parent.score,
                    "${gen}회차: 새 방식으로 말하는 중 (감정 ${"%.2f".format(g.ex)}, 속도감 ${"%.2f".format(g.cfg)}, 다양성 ${"%.2f".format(g.temp)})",
                    groups = parent.criteria?.groups ?: emptyMap()))
                // Tokens are generated once per parameter set and reused for every strength and
                // variant.
                val (toks, pen) = generate(g, cfg.sentences, tokenSeed)

                // 화자부호 보정 강도 후보
                val bvList = LinkedHashSet<Double>(); bvList.add(0.0)
                // While no direction exists, only strength 0 is tried.
                if (xvd != null) {
                    // The parent's strength, raised to at least 0.5; the set drops duplicates, and
                    // at most 20 draws fill the rest.
                    bvList.add(parent.v.xs.coerceAtLeast(0.5))
                    var a = 0; while (bvList.size < perStrategy && a++ < 20) bvList.add(mutateVariant(parent.v, temp).xs)
                }
                for (bv in bvList.take(perStrategy)) {
                    check(cancel)
                    val voice = decode(g, toks, xvCorrection(xvd, bv))
                    // 출력 변주 후보: 변주 없음, 부모의 변주, 부모 변주의 변이
                    val varList = LinkedHashSet<Variant>()
                    // The plain variant comes first, so take(perGen) always keeps it.
                    varList.add(Variant(xs = bv))
                    varList.add(parent.v.copy(xs = bv))
                    // Mutated variants keep bv; the 20-draw cap ends the loop if mutations keep
                    // colliding.
                    var b = 0; while (varList.size < perGen && b++ < 20) varList.add(mutateVariant(parent.v, temp).copy(xs = bv))
                    for (variant in varList.take(perGen)) {
                        val au = render(voice, variant)
                        val (s, parts, inner) = score(au, pen)
                        // c keeps xvd, the unscaled direction, while its strength lives in
                        // variant.xs.
                        val c = Scored(g, variant, s, parts, inner.first, inner.second, xvd, inner.third)
                        // Only plain-variant clips also enter pool, so the direction update sees
                        // the correction without output shaping.
                        population.add(c)
                        scoredClips++
                        if (variant == Variant(xs = bv)) pool.add(c)
                        // genParent survives across parameter sets, so it ends as the round's best
                        // clip.
                        if (genParent == null || c.score > genParent.score) { genParent = c; genParentAudio = au }
                    }
                }
                val roundBest = genParent
                // Progress shows the criteria groups of whichever is better at the moment: the
                // round's best or the parent.
                val groupsSrc = if ((roundBest?.score ?: -9.0) > parent.score) roundBest?.criteria else parent.criteria
                progress(Progress(gen, cfg.rounds, scoredClips, totalClips, baseline.score,
                    max(parent.score, roundBest?.score ?: parent.score), "${gen}회차 진행 중",
                    groups = groupsSrc?.groups ?: emptyMap()))
            }

            // Never null, because every parameter set scores at least one clip.
            val winner = genParent!!
            roundBestList += winner.score
            // Only a strict improvement replaces the parent, so ties keep the earlier one.
            if (winner.score > parent.score) parent = winner
            // Records the parent after this round, which may date from an earlier round.
            val generation = VoiceBank.Generation(gen, tuningOf(parent.gen, parent.v, parent.xvDir), parent.score,
                parent.criteria?.overall ?: Double.NaN, parent.parts["ecapa"] ?: Double.NaN, "gen_${gen}.pcm")
            // 세대 최고가 부모가 되지 못했으면 이전 세대의 음성을 그대로 남긴다.
            val audio = if (parent === winner) genParentAudio!! else generations.lastOrNull()?.audio ?: genParentAudio!!
            generations += GenerationResult(generation, audio)

            // 상위 3개 후보의 X-vector가 목표 쪽으로 가도록 보정 방향을 갱신한다.
            val topK = pool.sortedByDescending { it.score }.take(3)
            val parentDir = parent.xvDir
            val parentXs = parent.v.xs
            // The step starts from the applied correction (direction × strength), not from the raw
            // direction.
            val oldXvec = if (parentDir != null) FloatArray(192) { (parentDir[it] * parentXs).toFloat() } else FloatArray(192)
            xvd = FloatArray(192) { i ->
                val lr = cfg.learningRate * temp
                // At gi 1, lr = 0.7 × 0.65 = 0.455, so a target of 0.10 and an average of 0.04
                // move a component by 0.027 from its old value.
                val avg = topK.sumOf { it.xvOut[i].toDouble() } / topK.size
                (oldXvec[i] + lr * (xvTarget[i] - avg)).toFloat()
            }
            progress(Progress(gen, cfg.rounds, scoredClips, totalClips, baseline.score, parent.score,
                "${gen}세대 완성: 점수 ${"%.3f".format(parent.score)} (기준 ${"%.3f".format(baseline.score)})",
                groups = parent.criteria?.groups ?: emptyMap()))
        }

        // 새 문장으로 기준과 최종 후보를 다시 재서 채택 여부를 정한다.
        progress(Progress(cfg.rounds, cfg.rounds, scoredClips, totalClips, baseline.score, parent.score, "새 문장으로 최종 검증 중"))
        // The baseline is checked with its own parameters, no variant and no correction.
        val (htBaseline, htBaselineCrit) = runVerify(cancel, baseline.gen, Variant(), null)
        val finalParent = parent
        // There is no candidate when the baseline was never beaten, so accepted stays false.
        val candidate = if (finalParent === baseline) null
            else runVerify(cancel, finalParent.gen, finalParent.v, finalParent.xvDir?.let { xvCorrection(it, finalParent.v.xs) })
        val htCandidate = candidate?.first ?: Double.NaN
        val htCandidateCrit = candidate?.second
        // 검증 점수가 충분히 오르거나, 거의 같으면서 기초 지표가 충분히 오를 때만 채택한다.
        val accepted = if (candidate == null) false else {
            val mu = htCandidate - htBaseline
            mu >= cfg.acceptMargin ||
                (mu >= -0.005 && htCandidateCrit!!.overall - htBaselineCrit.overall >= cfg.criteriaMargin)
        }
        val best = if (accepted) finalParent else baseline

        // roundBest starts with the baseline score; iterations counts completed runs on this bank.
        var tuning = tuningOf(best.gen, best.v, best.xvDir).copy(
            history = listOf(baseline.score) + roundBestList,
            iterations = bank.tuning.iterations + 1
        )
        progress(Progress(cfg.rounds, cfg.rounds, scoredClips, totalClips, baseline.score, finalParent.score, "원본 녹음 환경(마이크 색깔·울림·배경) 분석 중"))
        // The environment is fitted to the chosen tuning, whether or not the candidate was
        // accepted.
        tuning = tuning.copy(env = matchEnvironment(best, tuning))
        // Each pair puts the candidate first, then the baseline; candidate values are NaN when
        // there is no candidate.
        return Result(tuning, baseline.score, roundBestList, best, evaluated,
            accepted, Pair(htCandidate, htBaseline),
            Pair(htCandidateCrit?.overall ?: Double.NaN, htBaselineCrit.overall),
            groupsBefore = htBaselineCrit.groups,
            groupsAfter = (if (accepted) htCandidateCrit!! else htBaselineCrit).groups,
            generations = generations)
    }
}
