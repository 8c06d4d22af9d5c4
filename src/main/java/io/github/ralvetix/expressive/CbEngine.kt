/*
 * Turns text into 24 kHz speech and builds the speaker profiles (CbVoice) that synthesis needs.
 * Synthesis has two stages. generate runs the conditioning model once, then runs the language
 * model step by step with a key/value cache and two batches (conditional and unconditional) for
 * guidance; AlignmentAnalyzer and Sampler pick each token. decode feeds those tokens, with the
 * voice's prompt, to the decoder. Registration resamples and clips reference audio and runs the
 * tokenizer, mel, speaker-encoder and x-vector models. Every ONNX session loads lazily behind a
 * getter synchronized on the engine, and busy counters stop the release calls from closing
 * sessions that are in use.
 */
package io.github.ralvetix.expressive

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

import io.github.ralvetix.audio.Resampler

import java.io.Closeable
import java.io.File
import java.nio.FloatBuffer
import java.nio.LongBuffer
import java.util.Arrays
import java.util.SplittableRandom
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 텍스트 → 음성 토큰(T3 LM) → 24kHz 파형(S3Gen 디코더) 합성 엔진.
 * 모델 세션은 처음 쓸 때 지연 로드하고, 등록용과 합성용을 따로 해제할 수 있다.
 */
class CbEngine(private val dir: File, threads: Int = 4, decoderFile: String = DECODER_FAST) : Closeable {
    /**
     * One shared ONNX Runtime environment creates every session and tensor in this engine.
     */
    private val env = OrtEnvironment.getEnvironment()
    /**
     * Default options for all sessions except the tokenizer: full graph optimization, intra-op
     * threads from the constructor, and one inter-op thread.
     */
    private val opts = OrtSession.SessionOptions().apply {
        setIntraOpNumThreads(threads); setInterOpNumThreads(1)
        setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
    }
    /** 등록용 s3_tokenizer 세션은 그래프 최적화 없이 연다. */
    private val plainOpts = OrtSession.SessionOptions().apply {
        setIntraOpNumThreads(threads); setInterOpNumThreads(1)
        setOptimizationLevel(OrtSession.SessionOptions.OptLevel.NO_OPT)
    }
    /**
     * Every session slot stays null until its getter first runs, and the close helpers reset it to
     * null so that the next access reloads the file.
     */
    private var lmS: OrtSession? = null
    private var condS: OrtSession? = null
    private var tablesS: EmbeddingTables? = null
    private var tokS: OrtSession? = null      // s3_tokenizer — 등록 시에만 필요
    private var decS: OrtSession? = null      // s3gen 디코더 — 합성 시에만
    /**
     * Read only when dec loads the decoder; useDecoder changes it.
     */
    private var decName = decoderFile         // s3gen_turbo.onnx(DECODER_FAST) 또는 s3gen_hq.onnx(DECODER_HQ)
    // 등록(음성 임베딩)용 세션 — 첫 사용(등록) 시점에 지연 로딩한다.
    private var campS: OrtSession? = null   // CAM++ x-vector
    private var melS: OrtSession? = null    // s3_mel(S3)
    private var veMelS: OrtSession? = null  // VoiceEncoder mel
    private var veLstmS: OrtSession? = null // VoiceEncoder LSTM
    private var ecapaS: OrtSession? = null  // ECAPA — 등록 전용
    /**
     * Loaded eagerly, so a missing tokenizer.json makes the constructor throw.
     */
    val tokenizer = CbTokenizer(File(dir, "tokenizer.json").readText())
    /**
     * Output names of the language model, fetched the first time they are used; index 0 is logits,
     * index 1 is attention, and the rest are present key/value tensors.
     */
    private val lmOut by lazy { lm.outputNames.toList() }
    /**
     * Count of synthesis and registration calls in progress; the release methods check these
     * before they close anything.
     */
    private val synBusy = AtomicInteger()
    private val regBusy = AtomicInteger()

    /** 합성 관련 모델(t3_lm/cond/embed/s3gen)은 최초 사용 시점에 지연 로드한다. */
    private val lm: OrtSession
        /**
         * Each getter is synchronized on the engine, so concurrent first uses create only one
         * session, and a later release cannot interleave with a load.
         */
        @Synchronized get() = lmS ?: session("t3_lm.onnx").also { lmS = it }
    private val cond: OrtSession
        @Synchronized get() = condS ?: session("t3_cond.onnx").also { condS = it }
    private val tables: EmbeddingTables
        @Synchronized get() =
            tablesS ?: EmbeddingTables(File(dir, "t3_embed.bin"), File(dir, "t3_embed.json").readText()).also { tablesS = it }
    private val dec: OrtSession
        @Synchronized get() = decS ?: session(decName).also { decS = it }
    @Synchronized private fun camp(): OrtSession = campS ?: session("campplus.onnx").also { campS = it }
    @Synchronized private fun mel(): OrtSession = melS ?: session("s3_mel.onnx").also { melS = it }
    @Synchronized private fun tok(): OrtSession = tokS ?: session("s3_tokenizer.onnx", plainOpts).also { tokS = it }
    @Synchronized private fun ecapaSession(): OrtSession = ecapaS ?: session("ecapa.onnx").also { ecapaS = it }
    @Synchronized private fun veMel(): OrtSession = veMelS ?: session("ve_mel.onnx").also { veMelS = it }
    @Synchronized private fun veLstm(): OrtSession = veLstmS ?: session("ve_lstm.onnx").also { veLstmS = it }

    /**
     * Fails fast with an IllegalArgumentException before ONNX Runtime sees a missing path.
     */
    private fun session(name: String, options: OrtSession.SessionOptions = opts): OrtSession {
        val file = File(dir, name)
        require(file.exists()) { "모델 파일이 없습니다: $name" }
        return env.createSession(file.path, options)
    }

    private fun tensor(data: FloatArray, shape: LongArray): OnnxTensor =
        OnnxTensor.createTensor(env, FloatBuffer.wrap(data), shape)

    /** 사용 중 카운터를 올린 채로 block을 실행한다(해제 요청이 사용 중 세션을 닫지 않도록). */
    private inline fun <T> busy(counter: AtomicInteger, block: () -> T): T {
        // The decrement sits in finally, so an exception or a cancellation inside block still
        // releases the counter.
        counter.incrementAndGet()
        try {
            return block()
        } finally {
            counter.decrementAndGet()
        }
    }

    /**
     * Close failures are ignored so that every slot is still nulled; callers hold the engine lock.
     */
    private fun closeRegistration() {
        for (session in listOf(tokS, campS, melS, veMelS, veLstmS, ecapaS)) {
            if (session != null) runCatching { session.close() }
        }
        tokS = null
        campS = null
        melS = null
        veMelS = null
        veLstmS = null
        ecapaS = null
    }

    /**
     * Closes the language-model, conditioning and decoder sessions and the embedding tables as one
     * group, so that each reloads independently on its next use.
     */
    private fun closeSynthesis() {
        for (session in listOf(lmS, condS, decS)) {
            if (session != null) runCatching { session.close() }
        }
        runCatching { tablesS?.close() }
        lmS = null
        condS = null
        decS = null
        tablesS = null
    }

    /** 등록 모델이 사용 중이 아니면 닫고 true를 돌려준다. */
    @Synchronized
    fun releaseRegistrationModels(): Boolean {
        // Refuses while any speechTokens, s3Mel, xvector, veEmbed or ecapa call holds the counter.
        if (regBusy.get() > 0) return false
        closeRegistration()
        return true
    }

    /** 합성 모델이 사용 중이 아니면 닫고 true를 돌려준다. */
    @Synchronized
    fun releaseSynthesisModels(): Boolean {
        if (synBusy.get() > 0) return false
        closeSynthesis()
        return true
    }

    /**
     * Unlike the release methods, this closes both groups without checking the busy counters.
     */
    override fun close() {
        synchronized(this) {
            closeRegistration()
            closeSynthesis()
        }
    }

    /** 디코더 파일이 설치돼 있는지(파일 존재) — 실제 로드 여부와 무관. */
    fun hasDecoder(name: String): Boolean = File(dir, name).exists()
    /** ECAPA 등록 모델 설치 여부. */
    fun hasEcapa(): Boolean = File(dir, "ecapa.onnx").exists()

    /** 디코더 전환: 현재 디코더 세션을 닫고 다음 사용 시 새 파일을 로드한다. */
    @Synchronized
    fun useDecoder(name: String) {
        // Selecting the current name does nothing. Otherwise only the decoder session is dropped,
        // and the new file is not checked until the next decode.
        if (name == decName) return
        decS?.close(); decS = null; decName = name
    }

    /**
     * Returns the speech tokens, plus true when AlignmentAnalyzer forced the stop token at some
     * step.
     */
    fun generate(
        text: String,
        voice: CbVoice,
        p: CbParams,
        cancel: () -> Boolean = { false }
    ): Pair<LongArray, Boolean> = busy(synBusy) { generateImpl(text, voice, p, cancel) }

    private fun generateImpl(
        text: String,
        voice: CbVoice,
        p: CbParams,
        cancel: () -> Boolean
    ): Pair<LongArray, Boolean> {
        val norm = CbTokenizer.puncNorm(text)
        val textIds = tokenizer.encodeKorean(norm)
        // Two extra slots frame the text; five text ids give trueLen 7: START_TEXT, the five ids,
        // then STOP_TEXT.
        val trueLen = textIds.size + 2
        val padded = IntArray(trueLen)
        padded[0] = START_TEXT                        // [START_TEXT, text..., STOP_TEXT]
        System.arraycopy(textIds, 0, padded, 1, textIds.size)
        padded[trueLen - 1] = STOP_TEXT

        val ve = voice.ve
        // 조건 임베딩: ve·prompt_tokens·exaggeration → [1, condLen, D]
        val condFlat = tensor(ve, longArrayOf(1, 256)).use { vT ->
            OnnxTensor.createTensor(env, LongBuffer.wrap(voice.t3Tokens), longArrayOf(1, voice.t3Tokens.size.toLong())).use { pT ->
                tensor(floatArrayOf(p.exaggeration), longArrayOf(1)).use { eT ->
                    cond.run(mapOf("speaker_emb" to vT, "prompt_tokens" to pT, "exaggeration" to eT))
                        .use { toArr((it.get(0) as OnnxTensor).floatBuffer) }
                }
            }
        }
        // The conditioning output is flattened [1, condLen, D], so its length divided by D gives
        // the number of conditioning positions.
        val condLen = condFlat.size / D

        // 2-batch: batch0 = 조건부(cond + text + START_SPEECH), batch1 = 무조건(cond + text 위치 임베딩만 + START_SPEECH).
        val maxSeq = condLen + trueLen + 1
        val term = maxSeq * D
        val inEmb = FloatArray(2 * term)
        // Both batches get the same conditioning block. Batch 1 gets only positional text
        // embeddings, which makes it the unconditional branch that guidance subtracts.
        for (b in 0 until 2) {
            val base = b * term
            System.arraycopy(condFlat, 0, inEmb, base, condLen * D)
            for (i in 0 until trueLen) {
                val at = base + (condLen + i) * D
                if (b == 0) tables.add(EmbeddingTables.TEXT, padded[i], inEmb, at)
                tables.add(EmbeddingTables.TEXT_POS, i, inEmb, at)
            }
            // The START_SPEECH slot takes the speech-token embedding plus speech position 0; later
            // steps continue at position step + 1.
            val sp = base + (condLen + trueLen) * D
            tables.add(EmbeddingTables.SPEECH, START_SPEECH, inEmb, sp)
            tables.add(EmbeddingTables.SPEECH_POS, 0, inEmb, sp)
        }

        // Attention keys in [condLen, condLen + trueLen) are the framed text, which is the span
        // the analyzer tracks.
        val analyzer = AlignmentAnalyzer(condLen, condLen + trueLen)
        val sampler = Sampler(p)
        // Seeding with START_SPEECH lets the repetition penalty and the repeat check see it. It is
        // dropped from the returned tokens.
        val generated = mutableListOf(START_SPEECH)  // repetition penalty 기준(START 포함)
        var prevInputs = HashMap<String, OnnxTensor>()   // 이번 step의 LM 입력
        var prevOut: OrtSession.Result? = null            // 직전 step의 결과(present를 다음 입력으로 넘긴다)
        // Zero-length caches shaped [2, HEADS, 0, HEAD_DIM] let the first step use the same input
        // names as later steps.
        val kvPast = ArrayList<OnnxTensor>()              // 첫 step용 빈 kv 캐시
        for (l in 0 until LAYERS) for (k in arrayOf("k", "v")) {
            val f = OnnxTensor.createTensor(env, FloatBuffer.allocate(0), longArrayOf(2L, HEADS.toLong(), 0, HEAD_DIM.toLong()))
            kvPast.add(f); prevInputs["past_${k}_$l"] = f
        }
        // Step 0 feeds the whole [2, maxSeq, D] prefill; each later step feeds only [2, 1, D].
        var curEmbT = tensor(inEmb, longArrayOf(2, maxSeq.toLong(), D.toLong())) // step0: 전체 prefill
        prevInputs["inputs_embeds"] = curEmbT
        var forced = false

        try {
            // At most maxNewTokens steps; without a stop token, the loop just ends and returns
            // what it has.
            for (step in 0 until p.maxNewTokens) {
                if (cancel()) throw InterruptedException("cancelled")
                // Cached inputs for step n are outputs of step n−1, owned by prevOut, so the old
                // result is closed only after this run has used them.
                val out = lm.run(prevInputs)
                curEmbT.close()
                prevOut?.close()
                prevOut = out
                // The empty startup caches are needed only by the first run.
                if (step == 0) for (f in kvPast) f.close()
                val raw = toArr((out.get(0) as OnnxTensor).floatBuffer)   // [2, VOCAB]
                val att = out.get(1) as OnnxTensor
                val shape = att.info.shape

                // CFG: logits = cond + w*(cond - uncond)
                val logits = FloatArray(VOCAB) { i -> raw[i] + (raw[i] - raw[i + VOCAB]) * p.cfgWeight }
                // Attention shape[1] and shape[2] are read as query and key lengths; on step 0 the
                // query length is the full prefill.
                val r = analyzer.step(toArr(att.floatBuffer), shape[1].toInt(), shape[2].toInt(), step == 0, generated)
                if (r.suppressEos) {
                    // A very low value blocks the stop token while the aligned text position is
                    // still more than three tokens from the end.
                    logits[STOP_SPEECH] = -32768f
                }
                if (r.forceEos) {
                    // Force comes after suppress, so it wins when both are set; every other logit
                    // drops to the floor and only the stop token stays high.
                    logits.fill(-32768f)                  // EOS만 남긴다
                    logits[STOP_SPEECH] = 32768f
                    forced = true
                }
                // Sampler changes logits in place.
                val tok = sampler.sample(logits, generated)
                generated.add(tok)
                if (tok == STOP_SPEECH) break

                // 다음 step 입력: 두 batch 모두 새 speech_emb + pos.
                val nextEmb = FloatArray(2 * D)
                // The new token's embedding plus speech position step + 1, because START_SPEECH
                // took position 0.
                tables.add(EmbeddingTables.SPEECH, tok, nextEmb, 0); tables.add(EmbeddingTables.SPEECH_POS, step + 1, nextEmb, 0)
                // Both batches get the same new embedding; they still differ through their
                // separate caches.
                System.arraycopy(nextEmb, 0, nextEmb, D, D)

                // input = 직전 present(kv) + 새 임베딩.
                prevInputs = HashMap()
                // Renaming each present output to past links this step's cache to the next run's
                // inputs without copying.
                for (i in 2 until lmOut.size) {
                    val nm = lmOut[i].replace("present", "past")
                    prevInputs[nm] = out.get(i) as OnnxTensor
                }
                curEmbT = tensor(nextEmb, longArrayOf(2, 1, D.toLong()))
                prevInputs["inputs_embeds"] = curEmbT
            }
        } finally {
            // Releases the last result, including its cache tensors, the last input embedding and,
            // when the first run failed, the empty startup caches, on normal exit, cancellation or
            // error.
            prevOut?.close()
            if (!curEmbT.isClosed) curEmbT.close()
            for (f in kvPast) if (!f.isClosed) f.close()
        }

        // Drops the leading START_SPEECH and keeps only ids below it, which removes the stop token
        // and any other special ids.
        val tokens = generated.drop(1).filter { it < START_SPEECH }.map { it.toLong() }.toLongArray()
        return Pair(tokens, forced)
    }

    /** 토큰 → 24kHz 파형(음성의 프롬프트 토큰을 앞에 붙여 디코딩). */
    fun decode(tokens: LongArray, voice: CbVoice): FloatArray {
        // Empty tokens skip the decoder, so no session loads.
        if (tokens.isEmpty()) return FloatArray(0)
        return busy(synBusy) { decodeImpl(tokens, voice) }
    }

    private fun decodeImpl(tokens: LongArray, voice: CbVoice): FloatArray {
        val promptTokens = voice.genTokens
        // The voice's prompt tokens come first and the generated tokens follow, forming one
        // sequence for the decoder.
        val full = promptTokens.copyOf(promptTokens.size + tokens.size)
        System.arraycopy(tokens, 0, full, promptTokens.size, tokens.size)
        // The decoder run is synchronized on the engine, so it cannot overlap useDecoder or a
        // release.
        return OnnxTensor.createTensor(env, LongBuffer.wrap(full), longArrayOf(1, full.size.toLong())).use { tTok ->
            tensor(voice.xvec, longArrayOf(1, 192)).use { x ->
                tensor(voice.genMel, longArrayOf(1, voice.genMelFrames.toLong(), 80)).use { prompt ->
                    synchronized(this) { dec.run(mapOf("speech_tokens" to tTok, "speaker_embeddings" to x, "speaker_features" to prompt)) }
                        .use { toArr((it.get(0) as OnnxTensor).floatBuffer) }
                }
            }
        }
    }

    fun synthesize(
        text: String,
        voice: CbVoice,
        p: CbParams,
        cancel: () -> Boolean = { false }
    ): Result {
        val r = generate(text, voice, p, cancel)
        return Result(decode(r.first, voice), r.first.size, r.second)
    }

    class Result(val audio: FloatArray, val tokens: Int, val forcedStop: Boolean)

    // --- 레퍼런스 음성 빌드(등록) ---

    /** 참조 음성 → CbVoice. pcm16k가 없으면 24kHz 음성을 16kHz로 바꿔 화자 임베딩에 쓴다. */
    fun buildVoice(pcm: FloatArray, sr: Int, pcm16k: FloatArray? = null): CbVoice {
        /**
         * Every later step expects 24 kHz input, so other rates are resampled first.
         */
        val p = if (sr == SR) pcm else Resampler.resample(pcm, sr, SR)
        /**
         * 240,000 samples at 24 kHz is 10 s; shorter audio is kept whole rather than padded.
         */
        val clip24 = Arrays.copyOf(p, min(p.size, 240_000))              // 최대 10초
        var t24 = speechTokens(clip24)
        val mel = s3Mel(clip24)
        val melFrames = mel.size / 80
        /**
         * Keeps at most half as many tokens as mel frames and only ever shortens. For example, 498
         * frames and 250 tokens becomes 249 tokens.
         */
        if (melFrames != t24.size * 2) {
            t24 = Arrays.copyOf(t24, min(t24.size, melFrames / 2))      // 토큰 수를 mel 프레임의 절반에 맞춘다
        }
        /**
         * The conditioning prompt takes its own tokens from at most 6 s (144,000 samples), capped
         * at 150 tokens.
         */
        val clip6 = Arrays.copyOf(p, min(p.size, 144_000))              // 최대 6초
        val t3Full = speechTokens(clip6)
        val t3Tok = Arrays.copyOf(t3Full, min(t3Full.size, 150))
        val clip16c = Resampler.resample(clip24, SR, 16_000)
        /**
         * The speaker embedding uses pcm16k when it is given, otherwise the full unclipped audio
         * at 16 kHz; the x-vector uses the 10 s clip.
         */
        val ve = veEmbed(pcm16k ?: Resampler.resample(p, SR, 16_000))
        return CbVoice(ve, t3Tok, t24, mel, xvector(clip16c))
    }

    /** 16kHz 음성 → VoiceEncoder 화자 임베딩(256-d, L2 정규화). */
    fun veEmbed(wav16: FloatArray): FloatArray = busy(regBusy) { veEmbedImpl(wav16) }

    private fun veEmbedImpl(wav16: FloatArray): FloatArray {
        // Frames within 20 dB of the loudest frame are kept, so leading and trailing silence does
        // not enter the partials.
        val w = trimDb(wav16, 20.0)                                       // 앞뒤 무음 제거(top_db=20)
        var mel16 = run1(veMel(), "wav", w)                               // [T, 40]
        val T = mel16.size / 40
        // 160프레임 파셜을 80프레임 간격으로 자른다. 마지막 파셜은 160프레임의 80% 이상 찰 때만 추가한다.
        var nPartials = if (T >= 160) (T - 80) / 80 else 0
        var rest = if (T >= 160) (T - 80) % 80 else T
        // For T = 300, (300−80)/80 gives 2 partials and a remainder of 60. Adding 80 gives 140,
        // and 140/160 = 0.875 ≥ 0.8, so there are 3 partials. For T = 400 the remainder becomes
        // 80, which is 0.5, so there are 4. For T < 160 there is always one partial.
        if (nPartials != 0) {
            rest += 80
            if (rest.toDouble() / 160 >= 0.8) nPartials++
        } else {
            nPartials++
        }
        // Frames that the last partial needs. When T is short, zero frames are appended: T = 300
        // with 3 partials needs 320 frames, so 20 are padded.
        val needLen = (nPartials - 1) * 80 + 160
        if (T < needLen) mel16 = mel16.copyOf(needLen * 40)
        val partials = FloatArray(nPartials * 6400)                       // [nPartials, 160, 40]
        // Partial i starts at frame 80·i (3,200 values) and copies 160 frames of 40 (6,400
        // values), so neighbouring partials overlap by half.
        for (i in 0 until nPartials) System.arraycopy(mel16, i * 3200, partials, i * 6400, 6400)
        val raw = tensor(partials, longArrayOf(nPartials.toLong(), 160, 40L)).use { t ->
            veLstm().run(mapOf("partials" to t)).use { toArr((it.get(0) as OnnxTensor).floatBuffer) }
        }                                                                 // [nPartials, 256]
        // 파셜 임베딩의 평균을 L2 정규화한다.
        val out = FloatArray(256)
        // Dividing inside the sum gives the mean over partials before the final L2 normalization.
        for (i in 0 until nPartials) for (d in 0 until 256) out[d] += raw[i * 256 + d] / nPartials
        return normalize(out)
    }

    /**
     * Wraps the samples as a [1, N] tensor, runs the session with a single named input, and copies
     * out the first output.
     */
    private fun run1(sess: OrtSession, inName: String, data: FloatArray): FloatArray =
        tensor(data, longArrayOf(1, data.size.toLong())).use { t ->
            sess.run(mapOf(inName to t)).use { toArr((it.get(0) as OnnxTensor).floatBuffer) }
        }

    /** S3Tokenizer speech token 추출. 입력 24kHz. */
    fun speechTokens(wav24: FloatArray): LongArray = busy(regBusy) {
        // The tokenizer session uses plainOpts. The first output is copied out as 64-bit ids.
        tensor(wav24, longArrayOf(1, wav24.size.toLong())).use { t ->
            tok().run(mapOf("audio_values" to t)).use { toArr((it.get(0) as OnnxTensor).longBuffer) }
        }
    }

    /** S3Gen mel80(speaker_features). 입력 24kHz. */
    fun s3Mel(wav24: FloatArray): FloatArray = busy(regBusy) { run1(mel(), "wav", wav24) }

    /** CAM++ x-vector. 입력 16kHz. */
    fun xvector(wav16: FloatArray): FloatArray = busy(regBusy) { run1(camp(), "wav", wav16) }

    /** ECAPA 화자 임베딩(L2 정규화). 입력 16kHz. */
    fun ecapa(wav16: FloatArray): FloatArray =
        busy(regBusy) { normalize(run1(ecapaSession(), "wav", wav16)) }

    /** LM 어텐션(앞 3개 채널 평균)으로 텍스트 정렬을 추적해 EOS 억제/강제를 정한다. */
    class AlignmentAnalyzer(private val textStart: Int, private val textEnd: Int) {
        /**
         * The state persists across steps of one generation, so each generate call builds a new
         * analyzer.
         */
        private var complete = false
        private var pos = 0
        private var started = false
        private var textPos = 0
        /**
         * S is the framed text length, including START_TEXT and STOP_TEXT.
         */
        private val S = textEnd - textStart
        /**
         * One averaged attention row over the text keys per generated step, kept for the whole
         * generation.
         */
        private val rows = ArrayList<FloatArray>()
        private var completedAt = -1

        /**
         * Appends this step's rows, updates the tracked text position, and returns whether to
         * block or force the stop token.
         */
        fun step(att: FloatArray, queryLen: Int, keyLen: Int, isFirst: Boolean, generated: List<Int>): Verdict {
            // On the first call, only queries from textEnd on (the START_SPEECH slot) are new;
            // later calls have one query.
            for (q in (if (isFirst) textEnd else 0) until queryLen) {
                val row = FloatArray(S)
                for (k in 0 until S) {
                    var sum = 0f
                    // Averages heads 0–2 of the [head, query, key] layout over keys offset by
                    // textStart.
                    for (h in 0 until 3) sum += att[(h * queryLen + q) * keyLen + textStart + k]
                    // Row n only allows text keys 0..n, so the tracked position can advance at
                    // most one text token per speech step.
                    row[k] = if (k > pos) 0f else sum / 3f
                }
                rows.add(row)
            }
            val last = rows.last()
            var argmax = 0
            for (k in 1 until S) {
                if (last[k] > last[argmax]) argmax = k
            }
            val delta = argmax - textPos
            // Jumps are accepted only from 3 back to 6 forward; with textPos 10, argmax 15 is
            // accepted and argmax 20 is ignored.
            if (delta in -3 until 7) textPos = argmax

            val n = rows.size
            var tail = 0f
            for (r in max(0, n - 2) until n) {
                for (k in max(0, S - 2) until S) tail = max(tail, rows[r][k])
            }
            var head = 0f
            for (r in 0 until n) {
                for (k in 0 until min(4, S)) head = max(head, rows[r][k])
            }
            started = started || !(tail > 0.1f || head < 0.5f)
            // Once the tracked position reaches the last three text slots, completion latches, and
            // completedAt records how many rows existed then.
            complete = complete || textPos >= S - 3
            if (complete && completedAt < 0) completedAt = n

            var longTail = false
            var revisit = false
            if (complete) {
                // 텍스트 끝에 오래 머무르는지
                var tailMass = 0f
                // longTail: one of the last three text slots has collected 5 or more total
                // attention since completion.
                for (k in max(0, S - 3) until S) {
                    var s = 0f
                    for (r in completedAt until n) s += rows[r][k]
                    tailMass = max(tailMass, s)
                }
                longTail = tailMass >= 5f
                // 끝난 뒤 앞쪽 텍스트로 되돌아가는지
                var back = 0f
                // revisit: after completion, the summed peak attention on text before the last
                // five slots exceeds 5. For S ≤ 5 this range is empty.
                for (r in completedAt until n) {
                    var m = 0f
                    for (k in 0 until max(0, S - 5)) m = max(m, rows[r][k])
                    back += m
                }
                revisit = back > 5f
            }
            // Two identical last tokens force the stop; the size check keeps the START_SPEECH seed
            // from counting alone.
            val tokenRepeat = generated.size >= 3 &&
                generated[generated.size - 1] == generated[generated.size - 2]
            pos++
            return Verdict(argmax < S - 3 && S > 5, longTail || revisit || tokenRepeat)
        }

        class Verdict(val suppressEos: Boolean, val forceEos: Boolean)
    }

    /** 반복 패널티·온도·min-p·top-p를 적용한 뒤 토큰 하나를 뽑는다. */
    class Sampler(private val p: CbParams) {
        /**
         * A fixed seed with identical inputs gives the same token sequence.
         */
        private val rng = SplittableRandom(p.seed)

        fun sample(logits: FloatArray, generated: List<Int>): Int {
            // Each distinct id is penalized once, however often it repeats. Negative logits are
            // multiplied and positive ones divided, so with a penalty above 1 both move down.
            for (id in HashSet(generated)) {
                val v = logits[id]
                logits[id] = if (v < 0f) p.repetitionPenalty * v else v / p.repetitionPenalty
            }
            // Dividing by temperature and tracking the maximum lets the exponentials be shifted so
            // that the largest becomes exactly 1.
            val temperature = p.temperature
            var maxLogit = Float.NEGATIVE_INFINITY
            for (i in logits.indices) {
                val v = logits[i] / temperature
                logits[i] = v
                if (v > maxLogit) maxLogit = v
            }
            val probs = DoubleArray(logits.size)
            var sum = 0.0
            for (i in logits.indices) {
                probs[i] = exp((logits[i] - maxLogit).toDouble())
                sum += probs[i]
            }
            // The largest shifted exponential is 1, so 1/sum is the top token's probability.
            val topProb = 1.0 / sum
            var kept = 0.0
            // Min-p drops every token below minP times the top probability. For top 0.6 and minP
            // 0.05, anything under 0.03 is zeroed. kept sums the survivors.
            for (i in probs.indices) {
                if (probs[i] / sum < p.minP * topProb) probs[i] = 0.0 else kept += probs[i]
            }
            // Top-p walks tokens from most to least likely and zeroes everything after the first
            // rank where the cumulative share passes topP. The top token always survives.
            if (p.topP < 1f) {
                var cum = 0.0
                var cut = false
                probs.indices.sortedByDescending { probs[it] }.forEachIndexed { rank, id ->
                    if (cut) probs[id] = 0.0
                    cum += probs[id] / kept
                    if (cum > p.topP && rank > 0) cut = true
                }
                kept = probs.sum()
            }
            // Draws a point in [0, kept) and subtracts weights in index order; zeroed tokens are
            // never returned.
            var r = rng.nextDouble() * kept
            for (i in probs.indices) {
                val pr = probs[i]
                r -= pr
                if (r <= 0.0 && pr > 0.0) return i
            }
            // Covers rounding that leaves r slightly above zero after the loop: it returns the
            // last token with nonzero weight.
            return probs.indices.last { probs[it] > 0.0 }
        }
    }

    companion object {
        /**
         * Width of every embedding row and of each conditioning position.
         */
        const val D = 1024
        const val DECODER_FAST = "s3gen_turbo.onnx"
        const val DECODER_HQ = "s3gen_hq.onnx"
        const val HEADS = 16
        const val HEAD_DIM = 64
        const val LAYERS = 30
        const val SR = 24000
        /**
         * The generate filter treats ids below START_SPEECH as speech tokens.
         */
        const val START_SPEECH = 6561
        const val START_TEXT = 255
        const val STOP_SPEECH = 6562
        const val STOP_TEXT = 0
        /**
         * Logits per batch row; batch 1 starts at this offset in the raw output.
         */
        const val VOCAB = 8194

        /**
         * Lists the default decoder but not DECODER_HQ.
         */
        val MODEL_FILES: List<String> = listOf(
            "t3_lm.onnx", "t3_cond.onnx", "t3_embed.bin", "t3_embed.json", "tokenizer.json",
            "s3_tokenizer.onnx", "campplus.onnx", "s3_mel.onnx", "ve_mel.onnx", "ve_lstm.onnx",
            "ecapa.onnx", "s3gen_turbo.onnx"
        )

        /**
         * Copies only from the buffer's position to its limit, and advances the position.
         */
        private fun toArr(buffer: FloatBuffer): FloatArray {
            val out = FloatArray(buffer.remaining())
            buffer.get(out)
            return out
        }

        private fun toArr(buffer: LongBuffer): LongArray {
            val out = LongArray(buffer.remaining())
            buffer.get(out)
            return out
        }

        /**
         * Computes the sum of squares in double and multiplies by the reciprocal of its root,
         * returning a new array.
         */
        fun normalize(v: FloatArray): FloatArray {
            var s = 0.0
            for (f in v) s += (f * f).toDouble()
            val inv = (1 / sqrt(s)).toFloat()
            return FloatArray(v.size) { v[it] * inv }
        }

        /** 2048 창/512 홉 RMS가 최대값 대비 topDb 이내인 구간만 남긴다. */
        fun trimDb(y: FloatArray, topDb: Double): FloatArray {
            // One frame per 512-sample hop, plus one, so 16,000 samples give 32 frames.
            val frames = y.size / 512 + 1
            val rms = DoubleArray(frames)
            for (i in 0 until frames) {
                var s = 0.0
                for (j in 0 until 2048) {
                    // Each window of 2,048 samples is centred on its hop; samples outside the
                    // signal count as zero.
                    val idx = i * 512 + j - 1024
                    val x = if (idx >= 0 && idx < y.size) y[idx].toDouble() else 0.0
                    s += x * x
                }
                rms[i] = sqrt(s / 2048)
            }
            // Levels are in dB relative to the loudest frame, with floors that keep silent input
            // free of log10(0).
            val ref = rms.max().coerceAtLeast(1e-10)
            val db = rms.map { log10(max(it, 1e-10)) * 20 - log10(ref) * 20 }
            // The first and last frames above −topDb bound the kept region.
            val start = db.indexOfFirst { it > -topDb }
            val end = db.indexOfLast { it > -topDb }
            if (start < 0) return y
            val s0 = start * 512
            // Cuts from the start hop to the end of the last kept hop, clamped to the signal and
            // never shorter than one sample.
            return y.copyOfRange(s0, max(s0 + 1, min(y.size, (end + 1) * 512)))
        }
    }
}
