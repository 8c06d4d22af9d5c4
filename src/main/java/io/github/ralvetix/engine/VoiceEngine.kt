/*
 * Turns Korean text into float speech at SR and can shift its timbre toward a target speaker
 * embedding, using four ONNX Runtime sessions that share one OrtEnvironment. baseSpeech runs the
 * frontend, runs the BERT session, spreads its hidden states over the phone sequence, feeds the
 * melo session and then halves the sample count with decimate2. convert then feeds that waveform,
 * a source embedding and a target embedding to the converter session. embed and extractVoice turn
 * audio into embeddings; extractVoice averages over voiced pieces. Every session and the base
 * embedding are loaded in the constructor, so a missing model file or resource makes construction
 * fail, and close releases the sessions.
 */
package io.github.ralvetix.engine

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Resampler
import io.github.ralvetix.text.G2pKo
import io.github.ralvetix.text.KoreanNormalizer
import io.github.ralvetix.text.MeloFrontend

import java.io.Closeable
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.LongBuffer

/**
 * End-to-end voice engine: Korean text -> speech, optionally converted to a target voice.
 *
 * Pipeline:
 *  1. Korean frontend builds phones/ids/tones/langs and BERT features repeated by word2ph
 *     (768 dims) -> melo model with the given synthesis params -> decimated to 22050 Hz.
 *  2. Tone-color conversion: the speech is converted from a source speaker embedding
 *     toward the target speaker embedding.
 */
class VoiceEngine(
    modelDir: File,
    threads: ThreadConfig = ThreadConfig.auto(),
    allowSpinning: Boolean = true,
) : Closeable {
    private val env: OrtEnvironment = OrtEnvironment.getEnvironment()
    val frontend = MeloFrontend()
    val normalizer = KoreanNormalizer(G2pKo())

    /** The base speaker embedding (256). Used as the default converter source timbre. */
    val baseSe: FloatArray = loadBaseSe()

    /**
     * The text-to-speech sessions use ttsThreads and the converter sessions use convertThreads for
     * intra-op parallelism.
     */
    private val bert = loadSession(modelDir, env, allowSpinning, "bert_kr.onnx", threads.ttsThreads)
    private val melo = loadSession(modelDir, env, allowSpinning, "melo_kr.onnx", threads.ttsThreads)
    // Converter sessions
    private val extract = loadSession(modelDir, env, allowSpinning, "tone_extract.onnx", threads.convertThreads)
    private val convert = loadSession(modelDir, env, allowSpinning, "tone_convert.onnx", threads.convertThreads)

    /**
     * Synthesize the base (pre-conversion) speech waveform for [text] with the given
     * synthesis params. Returns float PCM at [SR].
     */
    fun baseSpeech(text: String, p: SynthParams): FloatArray {
        val f = frontend.process(text)
        // A phone list of two or fewer entries yields empty audio, which synthesizeChunk then
        // returns without conversion.
        if (f.phones.size <= 2) return FloatArray(0)

        // ts is the length of the phone-level sequences fed to melo; tb is the number of BERT
        // tokens.
        val ts = f.ids.size
        val tb = f.bertIds.size

        // ja_bert [1,768,T]: BERT hidden states are repeated by word2ph along time.
        val hidden = OnnxTensor.createTensor(env, LongBuffer.wrap(f.bertIds), longArrayOf(1, tb.toLong())).use { t ->
            bert.run(mapOf("input_ids" to t)).use { outputFloats(it) } // [tb*768]
        }
        // ja is channel-major, with channel c at step t stored at c * ts + t. For example, word2ph
        // [1, 2] gives tb = 2 and ts = 3: token 0 fills step 0, and token 1 fills steps 1 and 2.
        val ja = FloatArray(768 * ts)
        var ti = 0
        for (w in 0 until tb) {
            val reps = f.word2ph[w]
            for (r in 0 until reps) {
                for (c in 0 until 768) ja[c * ts + ti] = hidden[w * 768 + c]
                ti++
            }
        }
        // The word2ph counts must add up to exactly ts, or synthesis stops with an
        // IllegalStateException.
        check(ti == ts) { "word2ph mismatch: $ti != $ts" }

        // Each tensor sits in its own use block, so all of them are closed after melo runs, even
        // if it throws. length_scale is 1 / speed, with speed clamped to 0.5..2: speed 2 gives
        // 0.5, and speed 4 also gives 0.5.
        return OnnxTensor.createTensor(env, LongBuffer.wrap(f.ids), longArrayOf(1, ts.toLong())).use { tIds ->
            OnnxTensor.createTensor(env, LongBuffer.wrap(f.tones), longArrayOf(1, ts.toLong())).use { tTones ->
                OnnxTensor.createTensor(env, LongBuffer.wrap(f.langs), longArrayOf(1, ts.toLong())).use { tLangs ->
                    OnnxTensor.createTensor(env, FloatBuffer.wrap(ja), longArrayOf(1, 768, ts.toLong())).use { tBert ->
                        OnnxTensor.createTensor(env, p.noiseScale).use { tNs ->
                            OnnxTensor.createTensor(env, 1f / p.speed.coerceIn(0.5f, 2.0f)).use { tLs ->
                                OnnxTensor.createTensor(env, p.noiseScaleW).use { tNw ->
                                    OnnxTensor.createTensor(env, p.sdpRatio).use { tSdp ->
                                        val inputs = mapOf(
                                            "ids" to tIds, "tones" to tTones, "langs" to tLangs, "ja_bert" to tBert,
                                            "noise_scale" to tNs, "length_scale" to tLs, "noise_scale_w" to tNw, "sdp_ratio" to tSdp,
                                        )
                                        // The samples are copied out of output 0 before the Result
                                        // is closed, so the returned array outlives it.
                                        melo.run(inputs).use { r -> Resampler.decimate2(outputFloats(r)) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Synthesize [text], converted to the target voice [refSe]. If [refSe] is null, the base output
     * is returned as-is (no timbre conversion).
     */
    fun synthesizeChunk(text: String, refSe: FloatArray?, p: SynthParams): FloatArray {
        val speech = baseSpeech(text, p)
        // Passing srcSe = null lets convert choose between the adaptive source and baseSe.
        return if (refSe != null && speech.isNotEmpty()) convert(speech, refSe, p, srcSe = null)
        else speech
    }

    /**
     * Convert 22050 wav's timbre toward [targetSe]. If [srcSe] is null, the source is the embedding
     * of [wav22] when adaptive source is on and the wav is long enough, else [baseSe].
     */
    fun convert(wav22: FloatArray, targetSe: FloatArray, p: SynthParams, srcSe: FloatArray? = null): FloatArray {
        // Inputs shorter than 2048 samples are returned as the same array, unconverted.
        if (wav22.size < 2048) return wav22
        // An explicit srcSe wins. Otherwise the adaptive source needs more than 11025 samples,
        // which is half a second at 22050 Hz.
        val src = srcSe ?: if (p.adaptiveSource && wav22.size > 11025) embed(wav22) else baseSe
        // Timbre-strength interpolation between source and target SE.
        val tgt = if (p.timbreStrength == 1f) targetSe else FloatArray(256) { i -> (src[i] + (targetSe[i] - src[i]) * p.timbreStrength) }
        // With timbreStrength 0.5, a source value of 0.2 and a target value of 1.0 give 0.6; a
        // strength of 1 passes targetSe through unchanged. Both embeddings are shaped [1, 256, 1].
        return OnnxTensor.createTensor(env, FloatBuffer.wrap(wav22), longArrayOf(1, wav22.size.toLong())).use { tWav ->
            OnnxTensor.createTensor(env, FloatBuffer.wrap(src), longArrayOf(1, 256, 1)).use { tSrc ->
                OnnxTensor.createTensor(env, FloatBuffer.wrap(tgt), longArrayOf(1, 256, 1)).use { tTgt ->
                    OnnxTensor.createTensor(env, p.tau).use { tTau ->
                        val inputs = mapOf("wav" to tWav, "src_se" to tSrc, "tgt_se" to tTgt, "tau" to tTau)
                        convert.run(inputs).use { r -> outputFloats(r) }
                    }
                }
            }
        }
    }

    /** Extract a speaker embedding (256) from a 22050 PCM float buffer. */
    fun embed(wav22: FloatArray): FloatArray {
        // The whole buffer goes to the extractor with no length check; the embedding is read from
        // output 0.
        return OnnxTensor.createTensor(env, FloatBuffer.wrap(wav22), longArrayOf(1, wav22.size.toLong())).use { tIn ->
            extract.run(mapOf("wav" to tIn)).use { r -> outputFloats(r) }
        }
    }

    /** Extract a speaker embedding (256) from sampled PCM: resampled to 22050, high-passed and
     * peak-normalized; voiced pieces are embedded and averaged weighted by length.
     * Also returns the analysis report of the sample. */
    fun extractVoice(pcm: FloatArray, sampleRate: Int): Pair<FloatArray, AudioTools.SampleReport> {
        var x = if (sampleRate == SR) pcm else Resampler.resample(pcm, sampleRate, SR)
        x = AudioTools.highPass(x, SR)
        val peak = x.fold(0f) { m, v -> maxOf(m, kotlin.math.abs(v)) }
        // Gain is applied only above a 1e-4 peak, so near-silence is not blown up. A peak of 0.5
        // gives a gain of 1.9.
        if (peak > 1e-4f) {
            val gain = 0.95f / peak
            for (i in x.indices) x[i] *= gain
        }
        val report = AudioTools.analyze(x, SR)
        val anchors = AudioTools.voicedPieces(x, SR)
        // Each piece is weighted by its sample count, so a 3000-sample piece counts three times as
        // much as a 1000-sample piece.
        val avgSe = FloatArray(256)
        var totalWeight = 0.0
        for (anchor in anchors) {
            val se = embed(anchor); val weight = anchor.size.toDouble()
            for (i in 0 until 256) avgSe[i] += (se[i] * weight).toFloat()
            totalWeight += weight
        }
        // With no voiced pieces, totalWeight stays 0 and every entry becomes 0/0, that is, NaN.
        for (i in 0 until 256) avgSe[i] = (avgSe[i] / totalWeight).toFloat()
        return avgSe to report
    }

    override fun close() {
        // Each close is wrapped in runCatching, so one failing session does not stop the others
        // from closing; env itself is not closed.
        for (s in listOf(bert, melo, extract, convert)) runCatching { s.close() }
    }

    companion object {
        /** Output sample rate of the speech (22050). */
        const val SR = 22050

        /**
         * These are the names loadSession looks for in modelDir.
         */
        val MODEL_FILES = listOf("bert_kr.onnx", "melo_kr.onnx", "tone_extract.onnx", "tone_convert.onnx")

        /**
         * A missing file raises IllegalArgumentException through require, before any session is
         * created for it.
         */
        private fun loadSession(dir: File, env: OrtEnvironment, allowSpinning: Boolean, name: String, intraThreads: Int): OrtSession {
            val f = File(dir, name)
            require(f.exists()) { "모델 파일이 없습니다: ${f.path}" }
            return sessionOptions(allowSpinning, intraThreads).use { env.createSession(f.path, it) }
        }

        /**
         * Uses a single inter-op thread, sequential node execution and every graph optimization.
         * Turning spinning off stops idle intra-op threads from busy-waiting.
         */
        private fun sessionOptions(allowSpinning: Boolean, intraThreads: Int): OrtSession.SessionOptions {
            val options = OrtSession.SessionOptions()
            options.setIntraOpNumThreads(intraThreads)
            options.setInterOpNumThreads(1)
            options.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
            options.setExecutionMode(OrtSession.SessionOptions.ExecutionMode.SEQUENTIAL)
            if (!allowSpinning) options.addConfigEntry("session.intra_op.allow_spinning", "0")
            return options
        }

        private fun loadBaseSe(): FloatArray {
            // The embedding is read from the classpath; if the resource is absent, construction
            // fails with IllegalStateException.
            val bytes = VoiceEngine::class.java.getResourceAsStream("/ralvetix/kr_base_se.bin")?.use { it.readBytes() }
                ?: throw IllegalStateException("kr_base_se.bin missing")
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            // The first 256 little-endian floats are read, so the resource must hold at least 1024
            // bytes, or a BufferUnderflowException is thrown.
            return FloatArray(256) { buffer.float }
        }

        /**
         * Copies the floats from the buffer's current position to its limit, advancing the
         * position.
         */
        private fun FloatBuffer.toArray(): FloatArray = FloatArray(remaining()).also { get(it) }

        /**
         * Only the first output is used, and it must be a float tensor, or the cast or buffer
         * access fails.
         */
        private fun outputFloats(result: OrtSession.Result): FloatArray =
            (result.get(0) as OnnxTensor).floatBuffer.toArray()
    }
}
