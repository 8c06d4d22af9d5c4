/*
 * Turns a text into speech chunk by chunk, caching each rendered chunk as a PCM file in a
 * directory named by a hash of the inputs, so an interrupted render resumes by skipping files that
 * already exist. render fills in the missing files, either on one thread or with a background
 * thread making base speech while the caller converts and writes. assembleMp3 and assembleWav need
 * every chunk rendered first. Both share assemble, which streams leading silence, processed chunks
 * and pauses to a sink in order.
 */
package io.github.ralvetix.engine

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Mp3Encoder
import io.github.ralvetix.text.TextChunker
import java.io.File
import java.io.OutputStream
import java.security.MessageDigest
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 청크 단위 합성 작업: 텍스트를 청크로 분할
 * → 청크별 base 합성·음색 변환 후 캐시 파일로 기록 → 캐시에서 조립.
 * 청크별 파일 캐시 덕분에 중단 후 재개 가능 (완료된 청크는 건너뜀).
 */
class SynthesisJob(
    private val engine: VoiceEngine,
    cacheRoot: File,
    private val text: String,
    private val voiceSe: FloatArray?,
    private val params: SynthParams,
    private val chunker: TextChunker = TextChunker(),
    private val pipelined: Boolean = true
) {
    /**
     * Cache files are matched to chunks by index, so resuming depends on the same text splitting
     * the same way again.
     */
    val chunks: List<TextChunker.Chunk> by lazy {
        chunker.split(engine.normalizer.normalize(text))
    }

    /**
     * Created at construction. The same text, params and voice vector map to the same directory,
     * which lets a new job reuse an earlier job's chunks.
     */
    val jobDir: File = File(cacheRoot, "job_${key()}").apply { mkdirs() }

    /**
     * Index 7 gives chunk_00007.pcm.
     */
    private fun chunkFile(i: Int) = File(jobDir, "chunk_%05d.pcm".format(i))

    /** 텍스트·파라미터·음색 벡터의 SHA-256 → 캐시 키. */
    private fun key(): String {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(text.toByteArray(Charsets.UTF_8))
        md.update(params.toString().toByteArray(Charsets.UTF_8))
        // Each float is hashed through its bit pattern as a decimal string, so any change to the
        // vector changes the key. A null vector adds nothing.
        voiceSe?.forEach { md.update(it.toBits().toString().toByteArray()) }
        // Changing this tag moves every job to a new directory and leaves old caches unused.
        md.update("v1".toByteArray())  // 버전 태그
        val digest = md.digest()
        // Lowercase hex, 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** 렌더 완료된 청크 수 */
    fun completedChunks(): Int = chunks.indices.count { chunkFile(it).exists() }

    /**
     * elapsedMs and etaMs cover only the current session. etaMs is -1 until a chunk finishes.
     */
    data class Progress(
        val done: Int,
        val total: Int,
        val elapsedMs: Long,
        val etaMs: Long,
        val currentText: String
    )

    /**
     * Chunks already written stay cached, so a later render resumes from them.
     */
    class CancelledException : RuntimeException("취소됨")

    /**
     * 아직 없는 청크들을 렌더해 캐시에 기록. 이미 있으면 건너뜀 (재개).
     *
     * pipelined=true(기본)면 2단계 파이프라인: base 합성 스레드가 청크를 내면
     * 호출 스레드가 변환·캐시 기록.
     */
    fun render(
        isCancelled: () -> Boolean = { false },
        onProgress: (Progress) -> Unit = {}
    ) {
        val total = chunks.size
        // Chunks that are already cached count toward progress from the start.
        val missing = chunks.indices.filter { !chunkFile(it).exists() }
        val sessionStart = System.currentTimeMillis()
        var doneAll = total - missing.size
        // Kept at least 1 so the total stays positive even when every chunk text is empty.
        val totalChars = chunks.sumOf { it.text.length }.coerceAtLeast(1)
        var doneChars = chunks.indices.filter { chunkFile(it).exists() }
            .sumOf { chunks[it].text.length }
        var sessionChars = 0
        // Scales this session's time per character to the characters left. Example: 10000 ms for
        // 100 chars, with 1000 total and 300 cached, gives 100 ms/char × 600 = 60000 ms.
        fun eta(elapsed: Long): Long =
            if (sessionChars == 0) -1
            else (elapsed.toDouble() / sessionChars * (totalChars - doneChars - sessionChars)).toLong()
        // The first report is sent even when everything is cached and render returns at once.
        onProgress(Progress(doneAll, total, 0, -1, ""))
        if (missing.isEmpty()) return

        if (pipelined) {
            // A capacity of 2 limits how far base synthesis can run ahead of conversion, which
            // bounds the audio held in memory.
            val queue = ArrayBlockingQueue<Pair<Int, FloatArray>>(2)
            val failure = AtomicReference<Throwable?>(null)
            // Index -1 marks the end of the stream; the consumer stops on any negative index.
            val sentinel = Pair(-1, FloatArray(0))
            val producer = Thread({ produceBaseSpeech(missing, isCancelled, failure, queue, sentinel) }, "tts-stage")
            producer.start()
            try {
                while (true) {
                // The timed poll rechecks failure, producer death and cancellation every 200 ms
                // instead of blocking.
                val res = queue.poll(200, TimeUnit.MILLISECONDS)
                if (res == null) {
                    // 생산자가 실패했거나 센티널 없이 죽었거나 취소됨 → 더 기다리지 않고 탈출
                    if (failure.get() != null || !producer.isAlive && queue.isEmpty() || isCancelled()) break
                    continue
                }
                if (res.first < 0) break  // sentinel
                // Conversion runs on this thread only when a voice vector is set. Empty base audio
                // is written unchanged.
                val wavForm = if (voiceSe != null && res.second.isNotEmpty())
                    retry { convertVoice(res.second) } else res.second
                // The file's existence is what marks the chunk done, both for resuming and for
                // assemble.
                AudioTools.writePcm16(chunkFile(res.first), wavForm)
                doneAll++
                sessionChars += chunks[res.first].text.length
                val elapsed = System.currentTimeMillis() - sessionStart
                onProgress(Progress(doneAll, total, elapsed, eta(elapsed), chunks[res.first].text))
                // Checked after the write, so the chunk just finished stays cached.
                if (isCancelled()) break
                }
            } catch (e: Throwable) {
                // Recorded, so the producer stops offering to the full queue and ends.
                failure.compareAndSet(null, e)
                producer.join(30_000)   // 실패 전파 전에 생산자 종료를 기다림 (최대 30초)
                throw e
            }
            producer.join(30_000)
            // A producer failure is reported before cancellation.
            failure.get()?.let { throw it }
            if (isCancelled()) throw CancelledException()
            return
        }

        // The same steps on one thread: synthesize, convert if a voice is set, write, report.
        for (i in missing) {
            if (isCancelled()) throw CancelledException()
            val base = retry { synthesizeChunk(i) }
            val wavForm = if (voiceSe != null && base.isNotEmpty()) retry { convertVoice(base) } else base
            AudioTools.writePcm16(chunkFile(i), wavForm)
            doneAll++
            sessionChars += chunks[i].text.length
            val elapsed = System.currentTimeMillis() - sessionStart
            onProgress(Progress(doneAll, total, elapsed, eta(elapsed), chunks[i].text))
        }
    }

    /** The base-speech stage of a pipelined render, run on its producer thread. */
    fun produceBaseSpeech(
        missing: List<Int>, isCancelled: () -> Boolean, failure: AtomicReference<Throwable?>,
        queue: ArrayBlockingQueue<Pair<Int, FloatArray>>, sentinel: Pair<Int, FloatArray>,
    ) {
        try {
            for (i in missing) {
                if (isCancelled() || failure.get() != null) break
                val base = retry { synthesizeChunk(i) }
                // 큐가 가득 차면 offer 가 실패 → 취소/실패를 재확인하며 대기 (교착 방지)
                var ok: Boolean
                do {
                    ok = queue.offer(Pair(i, base), 200, TimeUnit.MILLISECONDS)
                } while (!ok && !isCancelled() && failure.get() == null)
                // If the offer still failed, the wait ended because of cancellation or
                // failure, so production stops.
                if (!ok) break
            }
        } catch (e: Throwable) {
            // Only the first error is kept. The consumer notices it on an empty poll, and
            // render rethrows it after join.
            failure.compareAndSet(null, e)
        } finally {
            // 센티널도 같은 반압 규칙 — 실패 시 메인이 이미 빠져나갔을 수 있으니 종료 조건 확인
            while (!queue.offer(sentinel, 200, TimeUnit.MILLISECONDS) && failure.get() == null) {}
        }
    }

    private fun synthesizeChunk(i: Int): FloatArray = engine.baseSpeech(chunks[i].text, params)

    private fun convertVoice(base: FloatArray): FloatArray = engine.convert(base, voiceSe!!, params)

    /** OOM/예외 시 1회 재시도 (OOM 이면 먼저 gc). */
    private fun <T> retry(block: () -> T): T = try {
        block()
    } catch (e: OutOfMemoryError) {
        System.gc()
        block()
    } catch (e: Exception) {
        block()
    }

    /**
     * 완료된 청크들로 전체 PCM 조립.
     *
     * 청크별로 [AudioTools.trimSilence] + [AudioTools.normalizeGain] (이전 청크와 스무딩)
     * + [AudioTools.fade] + [AudioTools.limit] 를 적용. 출력: 앞 250ms 무음 +
     * 청크 + 청크별 pause 무음 ([pauseScale] 배, speed 로 나눔).
     */
    private fun assemble(pauseScale: Float, output: (FloatArray) -> Unit) {
        // Matches the rate given to both encoders below.
        val rate = VoiceEngine.SR
        // Speed is clamped for pause length. A 400 ms pause at speed 3 with scale 1 becomes 400/2
        // = 200 ms.
        val speed = params.speed.coerceIn(0.5f, 2.0f)
        output(AudioTools.silence(rate, 250))
        // A negative value means there is no earlier chunk, so the first chunk uses its own gain.
        var prevGain = -1f
        chunks.forEachIndexed { i, c ->
            val f = chunkFile(i)
            // Fails fast if render has not produced this chunk.
            check(f.exists()) { "chunk $i not rendered" }
            val pcm = AudioTools.trimSilence(AudioTools.readPcm16(f), rate)
            // A chunk that trims to nothing outputs no audio and leaves prevGain as it was, but
            // still gets its pause.
            if (pcm.isNotEmpty()) {
                val gain = AudioTools.normalizeGain(pcm, rate)
                // 청크 간 음량 스무딩 (0.6/0.4)
                val smoothedGain = if (prevGain > 0f) gain * 0.6f + prevGain * 0.4f else gain
                prevGain = smoothedGain
                for (k in pcm.indices) pcm[k] *= smoothedGain
                AudioTools.fade(pcm, rate)
                // Limiting runs last, on samples that are already gained and faded.
                AudioTools.limit(pcm)
                output(pcm)
            }
            output(AudioTools.silence(rate, (c.pauseMs * pauseScale / speed).toInt()))
        }
    }

    /** MP3 로 스트리밍 조립 (메모리 무한 버퍼 없이). */
    fun assembleMp3(
        out: OutputStream, bitrateKbps: Int = 64,
        id3: Mp3Encoder.Id3Info? = null, pauseScale: Float = 1.0f
    ) {
        // use closes the encoder when assemble returns or throws.
        Mp3Encoder(out, VoiceEngine.SR, bitrateKbps, id3 = id3).use { enc ->
            assemble(pauseScale) { enc.encode(it) }
        }
    }

    /** WAV 로 조립해 파일에 기록. */
    fun assembleWav(file: File, pauseScale: Float = 1.0f) {
        // Unlike the MP3 path, all parts are held in memory and joined into one array before
        // writing.
        val parts = ArrayList<FloatArray>()
        assemble(pauseScale) { parts.add(it) }
        val total = parts.sumOf { it.size }
        val out = FloatArray(total)
        var o = 0
        for (p in parts) { p.copyInto(out, o); o += p.size }
        AudioTools.writeWav(file, out, VoiceEngine.SR)
    }

    /** 임시 청크 캐시 삭제 */
    fun deleteCache() { jobDir.deleteRecursively() }
}
