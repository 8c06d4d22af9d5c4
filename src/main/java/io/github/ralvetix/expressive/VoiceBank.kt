/*
 * Keeps one speaker's voice bank in a directory: bank.json holds the metadata, each kept utterance
 * has a seg_<id>.pcm and a seg_<id>.cbv file, and there are also roomtone.pcm and gen_* sample
 * files. Audio flows through Collector.add, which resamples to 24 kHz, high-passes it, gathers
 * quiet room tone, cuts it into 3–10 s pieces, rejects noisy ones and embeds the rest. commit then
 * keeps the candidates that match one speaker, builds and stores their voices and trims the bank.
 * Bank identity is a weighted mean of the segment embeddings, which compose uses to build a
 * CbVoice. Every mutating method ends with save, and init restores the state from bank.json.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Resampler
import io.github.ralvetix.audio.VoiceAnalysis

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileFilter
import java.io.IOException

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 기기 안에 쌓이는 목소리 뱅크.
 *
 *   - 구간(segment): 발화 단위로 자른 3~10초 음성. 원본 pcm, .cbv(합성용 보이스),
 *     화자 임베딩(ve, x-vector)과 운율 프로필을 둔다.
 *   - 음색은 학습하지 않는다 — 구간 임베딩들의 (품질 × 길이) 가중 평균.
 */
class VoiceBank(val dir: File) {

    /**
     * One stored utterance. seconds and quality set its weight in every bank average, and xvec is
     * unit length because Collector normalizes it.
     */
    class Segment(
        val id: String,
        val source: String,
        val seconds: Double,
        val quality: Int,
        val ve: FloatArray,
        val xvec: FloatArray,
        val profile: VoiceAnalysis.Profile,
    ) {
        /**
         * commit writes these exact names and removal deletes them, so the id alone locates both
         * files.
         */
        val audioFile: String get() = "seg_$id.pcm"
        val voiceFile: String get() = "seg_$id.cbv"

        /** 목록에 보이는 한 줄: 출처와 길이. */
        val text: String get() = "$source · ${"%.1f".format(seconds)}초"

        /** Median pitch in Hz; profile.f0Median is in semitones above 100 Hz. */
        val f0Median: Double get() = 100.0 * 2.0.pow(profile.f0Median / 12)

        /** 중앙 음높이로 가늠한 음역: 165 Hz 미만이면 남성, 그 이상이면 여성. */
        fun genderLabel(): String = if (f0Median < 165.0) "남성" else "여성"
    }

    data class IngestReport(
        val found: Int, val kept: Int, val rejectedNoise: Int,
        val rejectedSpeaker: Int, val keptSeconds: Double, val messages: List<String>,
    )

    /**
     * audio is 16-bit PCM at SR and xv is already unit length, so later cos calls compare
     * direction only.
     */
    class Candidate(
        val audio: ShortArray, val quality: Int, val ve: FloatArray, val xv: FloatArray,
    )

    /** 뱅크에 커밋하기 전의 후보 모음(뱅크는 건드리지 않는다). */
    inner class Collector(private val engine: CbEngine) {
        /**
         * All fields accumulate across repeated add calls, so several recordings can be pooled
         * before one commit.
         */
        val candidates = ArrayList<Candidate>()
        var noisy = 0
            private set
        var pieces = 0
            private set
        val roomTone = ArrayList<FloatArray>()
        /**
         * Recomputed on every access by summing the collected room-tone pieces.
         */
        val roomToneSamples: Int get() = roomTone.sumOf { it.size }

        @Throws(InterruptedException::class)
        fun add(
            pcm: FloatArray, sampleRate: Int,
            cancel: () -> Boolean = { false },
            onPiece: (Int) -> Unit = {},
        ) {
            // Everything downstream, including stored files, assumes SR (24 kHz) samples.
            var audio = if (sampleRate == SR) pcm.copyOf()
            else Resampler.resample(pcm, sampleRate, SR)
            audio = AudioTools.highPass(audio, SR, 60.0)
            // 방 톤(비음성 구간)은 상한까지만 모은다.
            if (roomToneSamples < SR * ROOM_TONE_MAX) {
                roomTone.addAll(extractRoomTone(audio))
            }
            for (piece in cut(audio)) {
                // Cancellation is polled once per piece, before the piece is counted or reported.
                if (cancel()) throw InterruptedException()
                pieces++
                onPiece(pieces)
                val report = AudioTools.analyze(piece, SR)
                // A piece is rejected if SNR is below 12 dB, more than 1% of samples clip, or less
                // than 1.5 s is voiced. It is counted in noisy and produces no candidate.
                if (report.snrDb < 12 || report.clippedRatio > 0.01
                    || report.voicedSec < 1.5
                ) { noisy++; continue }
                // Embeddings are computed from a 16 kHz copy, while the candidate keeps the 24 kHz
                // piece.
                val mid = Resampler.resample(piece, SR, 16000)
                // SNR loses 2.5 points per dB below 30, and clipping loses 3000 per unit ratio.
                // For example, snr 20 and clipped 0.005 give 100 − 25 − 15 = 60. Given the
                // rejection limits above, the lowest value reached is 25.
                val quality = (100 - max(0.0, 30 - report.snrDb) * 2.5
                    - report.clippedRatio * 3000)
                    .coerceIn(10.0, 100.0).toInt()
                val pcm16 = AudioTools.toPcm16(piece)
                val ve = engine.veEmbed(mid)
                val xv = unit(engine.xvector(mid))
                candidates.add(Candidate(pcm16, quality, ve, xv))
            }
        }
    }

    val roomToneFile: File get() = File(dir, "roomtone.pcm")
    /**
     * Returns null until a commit has written room tone.
     */
    fun roomTone(): FloatArray? =
        if (roomToneFile.exists()) AudioTools.readPcm16(roomToneFile) else null

    /** 자동 학습의 한 세대: 조율, 점수들, 표본 파일 이름. */
    data class Generation(
        val round: Int,
        val tuning: Tuning,
        val score: Double, val criteria: Double, val ecapa: Double,
        val sample: String,
    )

    /**
     * before and after default to NaN, and save writes non-finite values as 0.
     */
    data class Environment(
        val eq: DoubleArray,
        val room: String = "NONE",
        val wet: Double = 0.0,
        val noiseDb: Double? = null,
        val before: Double = Double.NaN,
        val after: Double = Double.NaN,
    )

    data class Tuning(
        val params: CbParams = CbParams(),
        val pitch: Double = 0.0,
        val tilt: Double = 0.0,
        val tempo: Double = 1.0,
        val wet: Double = 0.0,
        val veBlend: Double = 0.0,
        val promptSegment: String? = null,
        val veCorrection: FloatArray? = null,
        val xvCorrection: FloatArray? = null,
        val history: List<Double> = emptyList(),
        val iterations: Int = 0,
        val endShift: Double = 0.0,
        val endStretch: Double = 1.0,
        val env: Environment? = null,
    )

    /**
     * Defaults to the directory name and is overwritten by bank.json when that file exists.
     */
    var name: String = dir.name
    val segments = ArrayList<Segment>()
    var tuning: Tuning = Tuning()
    /** 자동 학습(AutoTuner)이 만든 세대들. */
    val generations = ArrayList<Generation>()
    /**
     * -1 means no generation is selected. Otherwise it indexes generations.
     */
    var selectedGeneration: Int = -1
    /** 새 구간이 커밋되거나 자동 학습이 반영될 때마다 올라간다. */
    var generation: Int = 0
    /**
     * Assigned exactly once in init, from bank.json or from the current time for a new bank.
     */
    val createdAt: Long

    /**
     * Segment fields are read with getX, so a missing key throws JSONException. Tuning,
     * generations and selection are optional and fall back to defaults.
     */
    init {
        dir.mkdirs()
        val meta = File(dir, "bank.json")
        if (meta.exists()) {
            val json = JSONObject(meta.readText())
            name = json.optString("name", name)
            generation = json.optInt("generation", 0)
            createdAt = json.optLong("createdAt", System.currentTimeMillis())
            val arr = json.getJSONArray("segments")
            for (i in 0 until arr.length()) {
                val s = arr.getJSONObject(i)
                segments.add(
                    Segment(
                        id = s.getString("id"),
                        source = s.getString("source"),
                        seconds = s.getDouble("seconds"),
                        quality = s.getInt("quality"),
                        ve = floats(s.getJSONArray("ve")),
                        xvec = floats(s.getJSONArray("xv")),
                        profile = VoiceAnalysis.Profile.fromList(doubles(s.getJSONArray("profile"))),
                    )
                )
            }
            json.optJSONObject("tuning")?.let { tuning = tuningFrom(it) }
            json.optJSONArray("generations")?.let { gens ->
                for (i in 0 until gens.length()) {
                    val g = gens.getJSONObject(i)
                    generations.add(
                        Generation(
                            round = g.getInt("round"),
                            tuning = tuningFrom(g.getJSONObject("tuning")),
                            score = g.optDouble("score"),
                            criteria = g.optDouble("criteria"),
                            ecapa = g.optDouble("ecapa"),
                            sample = g.getString("sample"),
                        )
                    )
                }
            }
            selectedGeneration = json.optInt("selectedGeneration", -1)
        } else {
            createdAt = System.currentTimeMillis()
        }
    }

    /**
     * 자동 학습 결과를 반영한다: 이전 세대 표본(gen_*)을 지우고 새 세대들을 저장한다.
     * accepted=false 면 선택된 세대는 없다(-1).
     */
    @Throws(IOException::class)
    fun applyAutoLearning(res: AutoTuner.Result) {
        // Old gen_* files are deleted before the new samples are written, so samples from a
        // previous run do not remain. If listFiles returns null, nothing is deleted.
        dir.listFiles(FileFilter(::isGenerationFile))?.forEach { it.delete() }
        generations.clear()
        res.generations.forEach { g ->
            AudioTools.writePcm16(File(dir, g.generation.sample), g.audio)
            generations.add(g.generation)
        }
        tuning = res.tuning
        // When the result is accepted, the last generation in the result becomes the selected one.
        selectedGeneration = if (res.accepted) generations.lastIndex else -1
        generation++
        save()
    }

    /**
     * An index outside generations, such as -1, falls back to a default Tuning. Either way,
     * history, iterations and env are carried over.
     */
    fun useGeneration(index: Int) {
        // 이력/라운드 누적은 뱅크의 것 — 선택 전환이 이를 리셋해선 안 된다.
        tuning = if (index in generations.indices) {
            generations[index].tuning.copy(
                history = tuning.history, iterations = tuning.iterations, env = tuning.env)
        } else Tuning(history = tuning.history, iterations = tuning.iterations, env = tuning.env)
        selectedGeneration = index
        save()
    }

    val totalSeconds: Double get() = segments.sumOf { it.seconds }

    /**
     * Returns null when the sample file is missing.
     */
    fun generationAudio(g: Generation): FloatArray? =
        File(dir, g.sample).takeIf { it.exists() }?.let { AudioTools.readPcm16(it) }

    // ---- 음색: 임베딩들의 신뢰도 가중 평균 ----

    fun identityVe(): FloatArray = unit(FloatArray(256).also { acc ->
        segments.forEach { s -> val w = weight(s).toFloat(); for (i in acc.indices) acc[i] += s.ve[i] * w }
    })

    /**
     * Both identity functions sum each segment's vector scaled by weight (quality/100 × seconds
     * capped at 10), then normalize. A segment of quality 80 and 5 s counts 4.0, and one of
     * quality 100 and 12 s counts 10.0. With no segments the sum is zero and unit returns zeros.
     */
    fun identityXvec(): FloatArray = unit(FloatArray(192).also { acc ->
        segments.forEach { s -> val w = weight(s).toFloat(); for (i in acc.indices) acc[i] += s.xvec[i] * w }
    })

    /** 오디오를 발화 단위로 쪼개 뱅크에 추가한다. */
    @Throws(InterruptedException::class)
    fun ingest(
        engine: CbEngine, pcm: FloatArray, sampleRate: Int, source: String,
        progress: (Float, String) -> Unit = { _, _ -> },
        cancel: () -> Boolean = { false },
    ): IngestReport {
        progress(0f, "오디오 분석 중")
        val coll = Collector(engine)
        // Progress approaches but never reaches 0.4, which is where commit's own progress starts.
        // Five pieces give 0.4 × (1 − 1/2) = 0.2, and twenty pieces give 0.32.
        coll.add(pcm, sampleRate, cancel) { n ->
            progress(0.4f * (1f - 1f / (1f + n * 0.2f)), "구간 분석 $n")
        }
        return commit(engine, coll, source, progress, cancel)
    }

    /** 후보(Collector)를 뱅크에 커밋한다 — 같은 화자로 판단된 후보만 .cbv 로 굽는다. */
    fun commit(
        engine: CbEngine, c: Collector, source: String,
        progress: (Float, String) -> Unit = { _, _ -> },
        cancel: () -> Boolean = { false },
    ): IngestReport {
        val messages = ArrayList<String>()
        val candidates = c.candidates
        val found = c.pieces
        // With no pieces or no candidates, nothing is written and save is not called.
        if (found == 0) return IngestReport(0, 0, 0, 0, 0.0, listOf("음성 구간을 찾지 못했습니다."))
        if (candidates.isEmpty()) {
            return IngestReport(found, 0, c.noisy, 0, 0.0,
                listOf("모든 구간이 잡음/클리핑으로 제외되었습니다. 더 깨끗한 음성을 사용해 주세요."))
        }
        // 기존 뱅크(구간 2개 이상)가 있으면 그 화자 기준, 아니면 입력 중 가장 대표적인 화자
        // (유사도 0.5를 넘는 이웃들의 점수 합이 가장 큰 후보)를 기준으로 삼는다.
        val reference = if (segments.size >= 2) identityXvec()
        else candidates.indices.maxBy { i ->
            candidates.indices.sumOf { j ->
                val sim = cos(candidates[i].xv, candidates[j].xv)
                // Each candidate scores sim + 1 for every candidate above SAME_SPEAKER, itself
                // included (about 2). With three voices at mutual 0.8 and one outlier, each of the
                // three scores 2 + 1.8 + 1.8 = 5.6 and the outlier scores 2, so one of the three
                // becomes the reference.
                if (sim > SAME_SPEAKER) sim + 1.0 else 0.0
            }
        }.let { candidates[it].xv }
        // Keeps at most 60 matching candidates, most similar first. Matches beyond 60 are neither
        // kept nor counted in otherSpeaker.
        val selected = candidates.filter { cos(it.xv, reference) > SAME_SPEAKER }
            .sortedByDescending { cos(it.xv, reference) }.take(MAX_SEGMENTS)
        val otherSpeaker = candidates.count { cos(it.xv, reference) <= SAME_SPEAKER }
        if (otherSpeaker > 0) messages.add("다른 화자로 판단된 구간 ${otherSpeaker}개를 제외했습니다.")
        if (c.noisy > 0) messages.add("잡음/클리핑/너무 짧은 구간 ${c.noisy}개를 제외했습니다.")

        var kept = 0; var keptSeconds = 0.0
        for ((i, cand) in selected.withIndex()) {
            if (cancel()) throw InterruptedException()
            progress(0.4f + 0.58f * i / selected.size, "목소리 학습 ${i + 1}/${selected.size}")
            // Converts back to floats in roughly [-1, 1] for voice building and storage.
            val audio = FloatArray(cand.audio.size) { cand.audio[it] / 32767f }
            // The id is the low 40 bits of the nanosecond clock written in base 36. It becomes the
            // stem of both segment files.
            val idStr = java.lang.Long.toString(System.nanoTime() and 0xFFFFFFFFFFL, 36)
            val voice = engine.buildVoice(audio, SR)
            File(dir, "seg_$idStr.cbv").outputStream().buffered().use { voice.write(DataOutputStream(it)) }
            AudioTools.writePcm16(File(dir, "seg_$idStr.pcm"), audio)
            // Duration comes from the sample count at SR, and the prosody profile is computed from
            // the stored audio.
            segments.add(Segment(idStr, source, audio.size.toDouble() / SR,
                cand.quality, cand.ve, cand.xv, VoiceAnalysis.analyze(audio, SR)))
            kept++; keptSeconds += audio.size.toDouble() / SR
        }
        // 총량 상한: 품질 하위의 초과분을 정리한다.
        if (segments.size > MAX_SEGMENTS) {
            // Trimming covers old and new segments alike and drops the lowest quality first.
            // Segment has identity equality, so the set and removeAll act on these exact objects.
            val excess = segments.sortedBy { it.quality }.take(segments.size - MAX_SEGMENTS).toSet()
            excess.forEach { File(dir, it.audioFile).delete(); File(dir, it.voiceFile).delete() }
            segments.removeAll(excess)
            // A prompt segment that was trimmed away must not stay referenced by tuning.
            if (tuning.promptSegment != null && segments.none { it.id == tuning.promptSegment })
                tuning = tuning.copy(promptSegment = null)
        }
        // The counter changes only when material was actually added. save still runs when nothing
        // was kept.
        if (kept > 0) generation++ // 새 재료가 들어왔다
        if (kept > 0 && c.roomToneSamples > SR) {
            // 발화 사이의 비음성 구간에서 얻은 방 톤은 별도 파일에 이어 붙인다.
            appendRoomTone(c.roomTone)
        }
        // Room tone is appended only if something was kept and the collector holds more than one
        // second (SR samples).
        save()
        progress(1f, "완료")
        return IngestReport(found, kept, c.noisy, otherSpeaker, keptSeconds, messages)
    }

    /** 조각들을 짧은 크로스페이드로 이어 방 톤 파일을 다시 쓴다(최대 ROOM_TONE_MAX 초). */
    @Throws(IOException::class)
    fun appendRoomTone(pieces: List<FloatArray>) {
        // Existing room tone comes first, then the new pieces in order.
        val all = ArrayList<FloatArray>()
        roomTone()?.let { all.add(it) }
        all.addAll(pieces)
        var acc = FloatArray(0)
        for (p in all) {
            if (acc.isEmpty()) { acc = p.copyOf(); continue }
            // The crossfade is at most 120 samples (5 ms at SR) and shrinks to the shorter piece.
            val fade = min(120, min(p.size, acc.size))
            // The new length is acc + p − fade. copyOf pads zeros, and the overlap is overwritten
            // below.
            val joined = acc.copyOf(acc.size + p.size - fade)
            for (i in 0 until fade) {
                val w = i.toFloat() / fade
                // The weight rises linearly from 0, so at i = 60 of 120 the old and new samples
                // each contribute half.
                joined[acc.size - fade + i] = p[i] * w + (1 - w) * acc[acc.size - fade + i]
            }
            System.arraycopy(p, fade, joined, acc.size, p.size - fade)
            acc = joined
            // Joining stops once SR × ROOM_TONE_MAX (480000) samples are reached, so later pieces
            // are dropped.
            if (joined.size >= SR * ROOM_TONE_MAX) break
        }
        // The result is truncated to exactly 20 s, which also applies when one piece alone exceeds
        // it.
        AudioTools.writePcm16(roomToneFile, acc.copyOf(min(acc.size, SR * ROOM_TONE_MAX)))
    }

    /** VAD 구간을 발화 단위(3~10초)로 묶고, 긴 것은 가장 조용한 곳에서 자른다. */
    private fun cut(x: FloatArray): List<FloatArray> {
        val spans = AudioTools.vad(x, SR, 300, 600, 120)
        val out = ArrayList<FloatArray>()
        var start = -1
        var end = -1
        fun flush() {
            var from = start
            if (from < 0) return
            // A group longer than MAX_SEC × SR (240000 samples) is split repeatedly until the rest
            // fits.
            while (end - from > SR * MAX_SEC) {
                // 5초 지점부터 (끝-2초, 10초) 사이에서 20ms 창 에너지가 가장 작은 곳의 가운데
                var scan = from + SR * 5
                var cutAt = from + SR * MAX_SEC
                // Windows of 480 samples (20 ms) are scanned in steps of 240. Only windows ending
                // before the 10 s mark and at least 2 s before the group end are candidates for
                // the cut.
                val limit = min(end - SR * 2, cutAt)
                if (limit > scan) {
                    var quietest = Double.MAX_VALUE
                    while (scan + 480 < limit) {
                        var energy = 0.0
                        for (k in scan until scan + 480) { val v = x[k]; energy += v * v }
                        // The cut lands at the centre of the quietest window. For a 14 s group,
                        // the search covers 5–10 s, and a cut at 7.3 s leaves a 6.7 s remainder.
                        if (energy < quietest) { cutAt = scan + 240; quietest = energy }
                        scan += 240
                    }
                }
                out.add(x.copyOfRange(from, cutAt))
                from = cutAt
            }
            // Remainders and whole groups shorter than MIN_SEC (3 s) are discarded.
            if (end - from >= SR * MIN_SEC) out.add(x.copyOfRange(from, end))
            start = -1
        }
        for (s in spans) {
            // 0.6초 미만의 틈은 이어 붙이되, 묶음이 10초를 넘지 않게 한다
            if (start >= 0 && s.start - end < SR * 0.6 && s.end - start <= SR * MAX_SEC) {
                end = s.end
                continue
            }
            flush()
            start = s.start
            end = s.end
        }
        // Emits the last open group.
        flush()
        return out
    }

    /**
     * Worked example: quality 60 and 3 s gives 0.6 × 3 = 1.8, and length beyond 10 s adds no
     * weight.
     */
    private fun weight(s: Segment): Double = (s.quality / 100.0) * minOf(s.seconds, 10.0)

    fun targetProfile(): VoiceAnalysis.Profile {
        val ps = segments.map(Segment::profile)
        val ws = segments.map(::weight)
        val wsum = ws.sum()
        fun avg(sel: (VoiceAnalysis.Profile) -> Double): Double =
            ps.indices.sumOf { ws[it] * sel(ps[it]).let { v -> if (v.isNaN()) 0.0 else v } } / wsum
        return VoiceAnalysis.Profile(
            avg { it.f0Median }, avg { it.f0Std },
            avg { it.voicedRatio }, avg { it.energyStd }, avg { it.onsetRate },
            DoubleArray(24) { band -> ps.indices.sumOf { ws[it] * ps[it].ltas[band] } / wsum },
            avg { it.tailRatio },
        )
    }

    /**
     * 목표 각성도(arousal)에 가장 가까운 구간을 고른다.
     * 구간 각성도를 같은 화자 구간들(평균 x-vector 와 cos>0.6, 3초 이상) 안의 z-score 로 보고
     * 목표는 arousal × 1.2, 품질이 높을수록 조금 유리하다.
     * 구간이 3개 미만이거나 |arousal|<0.2 면 명시 선택 구간/최상 구간으로 폴백.
     */
    fun segmentForArousal(arousal: Double): Segment {
        // The fallback takes the tuning's prompt segment if it still exists, otherwise
        // bestSegment.
        if (segments.size < 3 || abs(arousal) < 0.2) {
            return tuning.promptSegment?.let { id -> segments.find { it.id == id } } ?: bestSegment()
        }
        val ref = identityXvec()
        // If no segment is at least 3 s long with cos > 0.6 to the bank identity, all segments are
        // used.
        val pool = segments.filter { it.seconds >= 3.0 && cos(it.xvec, ref) > 0.6 }
            .ifEmpty { segments }
        val values = pool.map { it.profile.arousal }
        val mean = values.average()
        // Population standard deviation, floored at 1e-6 so identical arousals do not divide by
        // zero.
        val sd = sqrt(values.sumOf { (it - mean) * (it - mean) } / values.size)
            .coerceAtLeast(1e-6)
        // Lower is better. The distance between a segment's z-score and 1.2 × arousal is reduced
        // by quality/400. For arousal 0.5 the target is 0.6, so z 0.7 with quality 80 scores 0.1 −
        // 0.2 = −0.1 and beats z 0.6 with quality 20 (−0.05).
        return pool.minBy { abs((it.profile.arousal - mean) / sd - 1.2 * arousal) - it.quality / 400.0 }
    }

    /** 평균 x-vector 와의 유사도(×2)와 길이·품질로 대표 구간을 고른다. */
    fun bestSegment(): Segment {
        val ref = identityXvec()
        // For example, cos 0.9, 6 s and quality 80 score 1.8 + 1.0 × 0.8 = 2.6, and length stops
        // adding after 6 s. maxBy throws when segments is empty, so there must be at least one
        // segment.
        return segments.maxBy { cos(it.xvec, ref) * 2.0 + minOf(1.0, it.seconds / 6.0) * (it.quality / 100.0) }
    }

    /** 구간의 보이스에 뱅크 평균 음색(ve, x-vector)과 조율 보정을 입힌다. */
    fun compose(segment: Segment? = null, t: Tuning = tuning): CbVoice {
        // Precedence is the explicit argument, then the tuning's prompt segment if it still
        // exists, then bestSegment.
        val seg = segment
            ?: t.promptSegment?.let { id -> segments.find { it.id == id } }
            ?: bestSegment()
        val voice = segmentVoice(seg)
        var ve = identityVe()
        // veBlend 0.3 mixes 30% of the segment's ve with 70% of the bank mean, then renormalizes.
        if (t.veBlend > 0.0) {
            val base = ve
            ve = unit(FloatArray(256) { i -> (t.veBlend * voice.ve[i] + (1 - t.veBlend) * base[i]).toFloat() })
        }
        t.veCorrection?.let { corr ->
            val base = ve
            // The correction is added to the unit vector and the sum is renormalized, so only the
            // direction changes.
            ve = unit(FloatArray(256) { i -> base[i] + corr[i] })
        }
        // x-vector 는 방향만 뱅크 평균을 따르고 크기는 구간 보이스의 것을 유지한다
        val scale = norm(voice.xvec)
        var xv = identityXvec()
        t.xvCorrection?.let { corr ->
            val base = xv
            xv = unit(FloatArray(192) { i -> base[i] + corr[i] })
        }
        // Tokens and mel come unchanged from the segment's stored voice. Only the speaker vectors
        // are replaced.
        return CbVoice(ve, voice.t3Tokens, voice.genTokens, voice.genMel,
            FloatArray(192) { i -> (xv[i] * scale).toFloat() })
    }

    fun removeSegment(id: String) {
        segments.find { it.id == id }?.let { s ->
            File(dir, s.audioFile).delete()
            File(dir, s.voiceFile).delete()
            segments.remove(s)
        }
        // Clears a matching prompt id even when no segment had that id. save runs in every case.
        if (tuning.promptSegment == id) tuning = tuning.copy(promptSegment = null)
        save()
    }

    fun segmentAudio(s: Segment): FloatArray = AudioTools.readPcm16(File(dir, s.audioFile))

    /**
     * Reads the .cbv written by commit. This throws if the file is missing.
     */
    fun segmentVoice(s: Segment): CbVoice =
        File(dir, s.voiceFile).inputStream().buffered().use { CbVoice.read(DataInputStream(it)) }

    /** bank.json 을 임시 파일에 쓴 뒤 이름을 바꿔 교체한다. */
    fun save() {
        val json = JSONObject()
        json.put("name", name)
        json.put("generation", generation)
        json.put("createdAt", createdAt)
        json.put("version", 2)
        val arr = JSONArray()
        for (s in segments) {
            arr.put(JSONObject().apply {
                put("id", s.id)
                put("source", s.source)
                put("seconds", s.seconds)
                put("quality", s.quality)
                put("ve", JSONArray(s.ve.map(Float::toDouble)))
                put("xv", JSONArray(s.xvec.map(Float::toDouble)))
                // JSON cannot hold NaN, so NaN profile values are stored as 0, which init reads
                // back as 0 rather than NaN.
                put("profile", JSONArray(s.profile.toList().map { v -> if (v.isNaN()) 0.0 else v }))
            })
        }
        json.put("segments", arr)
        json.put("tuning", tuningJson(tuning))
        val gens = JSONArray()
        for (g in generations) {
            gens.put(JSONObject().apply {
                put("round", g.round)
                put("tuning", tuningJson(g.tuning))
                // finite stores NaN and infinite scores as 0 for the same reason.
                put("score", finite(g.score))
                put("criteria", finite(g.criteria))
                put("ecapa", finite(g.ecapa))
                put("sample", g.sample)
            })
        }
        json.put("generations", gens)
        json.put("selectedGeneration", selectedGeneration)
        // The full text is written to the temporary file first, and only then renamed over
        // bank.json.
        val tmp = File(dir, "bank.json.tmp")
        tmp.writeText(json.toString())
        tmp.renameTo(File(dir, "bank.json"))
    }

    companion object {
        /**
         * Every stored file and every sample count in this class uses this rate.
         */
        const val SR = 24000
        const val MIN_SEC = 3
        const val MAX_SEC = 10
        const val MAX_SEGMENTS = 60
        const val ROOM_TONE_MAX = 20     // 초
        const val SAME_SPEAKER = 0.5

        private fun doubles(array: JSONArray): List<Double> = List(array.length(), array::getDouble)
        private fun floats(array: JSONArray): FloatArray = FloatArray(array.length()) { array.getDouble(it).toFloat() }

        /**
         * The 1e-20 term keeps a zero vector from dividing by zero, giving 0. Iteration follows a,
         * so b must be at least as long.
         */
        fun cos(a: FloatArray, b: FloatArray): Double {
            var dot = 0.0; var aa = 0.0; var bb = 0.0
            for (i in a.indices) { dot += a[i] * b[i]; aa += a[i] * a[i]; bb += b[i] * b[i] }
            return dot / sqrt(aa * bb + 1e-20)
        }

        /**
         * 20ms 프레임 레벨이 하위 10% 분위 +4dB 아래로 ±5프레임 내내 머무는 구간(200ms 이상)을
         * 방 톤으로 뽑는다. 프레임이 적거나 동적 범위(10~90% 분위)가 15dB 미만이면 없음.
         */
        fun extractRoomTone(x: FloatArray): List<FloatArray> {
            // Frames of 480 samples are 20 ms at SR.
            val db = AudioTools.frameDb(x, 480)
            // Fewer than 20 frames (0.4 s) yields nothing.
            if (db.size < 20) return emptyList()
            val sorted = db.sorted()
            // floor is the 10th-percentile frame level. The check on the next line requires the
            // 90th percentile to sit at least 15 dB above it.
            val floor = sorted[sorted.size / 10]
            if (sorted[(sorted.size * 0.9).toInt()] - floor < 15.0) return emptyList()
            val quiet = BooleanArray(db.size) { db[it] < 4 + floor }
            // A frame is stable only if every frame within ±5 is quiet. Near the edges, the window
            // is clipped to the array.
            val stable = BooleanArray(db.size) { i ->
                (max(0, i - 5)..min(db.size - 1, i + 5)).all { quiet[it] }
            }
            val out = ArrayList<FloatArray>()
            var i = 0
            while (i < stable.size) {
                if (!stable[i]) { i++; continue }
                var j = i
                while (j < stable.size && stable[j]) j++
                if (j - i >= 10) out.add(x.copyOfRange(i * 480, min(x.size, j * 480)))
                i = j
            }
            return out
        }

        fun finite(v: Double): Double = if (v.isFinite()) v else 0.0

        /** Generation samples are the gen_* files that applyAutoLearning writes. */
        @JvmStatic
        fun isGenerationFile(f: File): Boolean = f.name.startsWith("gen_")

        @Throws(JSONException::class)
        fun tuningJson(t: Tuning): JSONObject = JSONObject().apply {
            put("exaggeration", t.params.exaggeration.toDouble())
            put("cfg", t.params.cfgWeight.toDouble())
            put("temperature", t.params.temperature.toDouble())
            put("seed", t.params.seed)
            put("pitch", t.pitch); put("tilt", t.tilt); put("tempo", t.tempo)
            put("wet", t.wet); put("veBlend", t.veBlend)
            t.promptSegment?.let { put("prompt", it) }
            t.veCorrection?.let { put("veCorr", JSONArray(it.map(Float::toDouble))) }
            t.xvCorrection?.let { put("xvCorr", JSONArray(it.map(Float::toDouble))) }
            put("history", JSONArray(t.history.map(::finite)))
            put("iterations", t.iterations)
            put("endShift", t.endShift); put("endStretch", t.endStretch)
            t.env?.let { e ->
                put("env", JSONObject().apply {
                    put("eq", JSONArray(e.eq.map(::finite)))
                    put("room", e.room); put("wet", e.wet)
                    e.noiseDb?.let { put("noiseDb", it) }
                    put("before", finite(e.before)); put("after", finite(e.after))
                })
            }
        }

        /**
         * Missing keys fall back to fixed defaults. When env is present, its eq array is required.
         */
        fun tuningFrom(o: JSONObject) = Tuning(
            params = CbParams(
                exaggeration = o.optDouble("exaggeration", 0.5).toFloat(),
                cfgWeight = o.optDouble("cfg", 0.5).toFloat(),
                temperature = o.optDouble("temperature", 0.8).toFloat(),
                seed = o.optLong("seed", 0),
            ),
            pitch = o.optDouble("pitch", 0.0), tilt = o.optDouble("tilt", 0.0),
            tempo = o.optDouble("tempo", 1.0), wet = o.optDouble("wet", 0.0),
            veBlend = o.optDouble("veBlend", 0.0),
            promptSegment = if (o.has("prompt")) o.getString("prompt") else null,
            veCorrection = o.optJSONArray("veCorr")?.let { floats(it) },
            xvCorrection = o.optJSONArray("xvCorr")?.let { floats(it) },
            history = o.optJSONArray("history")?.let { doubles(it) } ?: emptyList(),
            iterations = o.optInt("iterations", 0),
            endShift = o.optDouble("endShift", 0.0),
            endStretch = o.optDouble("endStretch", 1.0),
            env = o.optJSONObject("env")?.let { e ->
                Environment(
                    eq = doubles(e.getJSONArray("eq")).toDoubleArray(),
                    room = e.optString("room", "NONE"), wet = e.optDouble("wet", 0.0),
                    noiseDb = if (e.has("noiseDb")) e.getDouble("noiseDb") else null,
                    before = e.optDouble("before", Double.NaN), after = e.optDouble("after", Double.NaN),
                )
            },
        )

        /**
         * The norm is floored at 1e-12, so a zero vector maps to zeros instead of NaN.
         */
        fun unit(a: FloatArray): FloatArray {
            val n = norm(a).coerceAtLeast(1e-12)
            return FloatArray(a.size) { (a[it] / n).toFloat() }
        }

        fun norm(a: FloatArray): Double {
            var sq = 0.0; for (v in a) sq += v * v; return sqrt(sq)
        }
    }
}
