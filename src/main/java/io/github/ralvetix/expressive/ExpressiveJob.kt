/*
 * Builds a spoken recording from marked-up Korean text in two phases that share a per-job cache
 * directory. The lazy plan parses the markup, splits narration from quoted dialogue, normalizes
 * and chunks the text, and gives each chunk a style, guessing an emotion when none is typed.
 * render() generates tokens and decodes PCM for every chunk not yet on disk, either in sequence or
 * with a producer thread, and writes one file per chunk index. assemble() reads those files back
 * in plan order, shapes, levels and adds effects to each, and streams the mix through a Timeline
 * to a WAV or MP3 sink. Every chunk must be rendered before assembly, or assembly fails at the
 * first missing file.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.audio.Mp3Encoder
import io.github.ralvetix.audio.Psola
import io.github.ralvetix.text.KoreanNormalizer
import io.github.ralvetix.text.TextChunker

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

/**
 * Turns marked-up text into speech:
 *
 *   1. [Markup] + [EmotionGuesser] produce styled chunks and pauses.
 *   2. Each chunk is synthesized with a voice composed from the [VoiceBank]'s
 *      segment for its emotion (emotion routing).
 *   3. Rendered chunks are written to a per-job cache directory, so calling
 *      render() again resumes where it stopped.
 *   4. Assembly applies tuning, effects and pauses and streams the mix out
 *      in blocks.
 */
class ExpressiveJob(
    private val engine: CbEngine,
    private val bank: VoiceBank,
    cacheRoot: File,
    private val text: String,
    private val opt: Options = Options(),
) {
    private val normalizer = KoreanNormalizer()

    /**
     * Only the fields passed to key() feed the cache directory name, so changing any other field,
     * such as pauseScale or mastering, reuses the chunks already rendered.
     */
    data class Options(
        val base: Style = Style(),
        val autoEmotion: Boolean = true,
        val emotionRouting: Boolean = true,
        val dictionary: Map<String, String> = emptyMap(),
        val pauseScale: Float = 1f,
        val background: FloatArray? = null,   // mono 24 kHz, mixed under the speech
        val backgroundDb: Double = -22.0,
        val mastering: Boolean = false,      // compressor on the final mix
        val retries: Int = 2,                // extra generation attempts per chunk
        val maxChunkChars: Int = 70,
        val useTuning: Boolean = true,
        val pipelined: Boolean = false,      // overlap next-chunk generation with decode
        val recreateEnvironment: Boolean = false,  // reference room/EQ + noise floor (opt-in)
    ) {
        // Cache key component.
        fun key(): String =
            listOf(base, autoEmotion, emotionRouting, dictionary.toSortedMap(),
                maxChunkChars, useTuning).toString()
    }

    // ---- plan & resumable rendering -------------------------------------

    sealed class Entry

    /** A chunk of text rendered as one continuous utterance. */
    data class Chunk(val text: String, val style: Style, val pauseMs: Int, val dialogue: Boolean) : Entry()

    /**
     * A silence of ms milliseconds from the markup; assembly advances the timeline by it without
     * reading any chunk file.
     */
    data class Pause(val ms: Int) : Entry()

    /**
     * Snapshot passed to render's callback; the first report has etaMs -1 and counts chunks
     * already cached as done.
     */
    data class Progress(
        val done: Int,
        val total: Int,
        val elapsedMs: Long,
        val etaMs: Long,
        val currentText: String,
    )

    /**
     * Filled with the parser's warnings when plan is first read, so it stays empty until then.
     */
    val warnings = ArrayList<String>()

    /** The ordered plan of chunks and pauses. */
    val plan: List<Entry> by lazy {
        val parsed = Markup.parse(text, opt.base, opt.dictionary)
        warnings += parsed.warnings
        val chunker = TextChunker(opt.maxChunkChars, 55, 12)
        val out = ArrayList<Entry>()
        for (item in parsed.items) {
            when (item) {
                is Markup.Pause -> out += Pause(item.ms)
                is Markup.Text -> {
                    // Split into narration and quoted dialogue spans.
                    for ((seg, inQuotes) in EmotionGuesser.dialogueSpans(item.text)) {
                        val norm = normalizeKeepingTags(seg)
                        if (norm.isBlank()) continue
                        for (chunk in chunker.split(norm)) {
                            // A chunk counts as speech only if a Hangul syllable remains after
                            // tags are removed; chunks with neither Hangul nor a tag, such as
                            // punctuation or Latin text alone, are dropped.
                            val hasKorean = NV_TAG.replace(chunk.text, "").any { it in '가'..'힣' }
                            if (hasKorean) {
                                // The guess uses the chunk text and whether it sits inside quotes,
                                // and replaces only emotion and intensity.
                                val style = if (opt.autoEmotion && !item.style.explicitEmotion) {
                                    val g = EmotionGuesser.guess(chunk.text, inQuotes)
                                    item.style.copy(emotion = g.emotion, intensity = g.intensity)
                                } else item.style
                                out += Chunk(chunk.text, style, chunk.pauseMs, inQuotes)
                            } else if (NV_TAG.containsMatchIn(chunk.text)) {
                                // Chunks holding only non-verbal tags keep the typed style.
                                out += Chunk(chunk.text, item.style, chunk.pauseMs, inQuotes)
                            }
                        }
                    }
                }
            }
        }
        out
    }

    /** Chunks only, in order. */
    val chunks: List<Chunk>
        get() = plan.filterIsInstance<Chunk>()

    /** How many chunks already exist on disk. */
    fun completedChunks(): Int = chunks.indices.count { chunkFile(it).exists() }

    /**
     * Named by the SHA-256 key, so any change to the text, keyed options, bank identity,
     * generation or tuning points to a fresh directory. mkdirs runs only on first access, so
     * render calls it again after deleteCache.
     */
    val jobDir: File by lazy {
        File(cacheRoot, "xjob_${key()}").apply { mkdirs() }
    }

    /**
     * jobDir keeps its path, so the next render recreates the directory and renders every chunk
     * again.
     */
    fun deleteCache() {
        jobDir.deleteRecursively()
    }

    /**
     * Index 7 becomes c_00007.pcm; the index counts only Chunk entries, not pauses.
     */
    private fun chunkFile(i: Int) = File(jobDir, "c_%05d.pcm".format(i))

    /**
     * Hashes the text, the keyed options, the bank directory name, its generation, its tuning JSON
     * and a constant string in that order, then hex-encodes the 32 digest bytes into 64 lowercase
     * characters.
     */
    private fun key(): String {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(text.toByteArray(Charsets.UTF_8))
        md.update(opt.key().toByteArray(Charsets.UTF_8))
        md.update(bank.dir.name.toByteArray(Charsets.UTF_8))
        md.update(bank.generation.toString().toByteArray(Charsets.UTF_8))
        md.update(VoiceBank.tuningJson(bank.tuning).toString().toByteArray(Charsets.UTF_8))
        md.update("x2".toByteArray(Charsets.UTF_8))
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    /** Normalizes the text between non-verbal tags, keeping the tags themselves. */
    private fun normalizeKeepingTags(s: String): String {
        // Each tag is copied unchanged with a space on each side while the text around it is
        // normalized; spaces and tabs are then collapsed and the ends trimmed, so X[sigh]Y becomes
        // norm(X) [sigh] norm(Y) with single spaces.
        val sb = StringBuilder()
        var last = 0
        for (m in NV_TAG.findAll(s)) {
            sb.append(normalizer.normalize(s.substring(last, m.range.first)))
            sb.append(' ')
            sb.append(m.value)
            sb.append(' ')
            last = m.range.last + 1
        }
        sb.append(normalizer.normalize(s.substring(last)))
        return Regex("[ \\t]+").replace(sb.toString(), " ").trim()
    }

    /**
     * Render every chunk to the cache directory (resumable, cancellable between
     * chunks — calling render() again never redoes finished chunks).
     *
     * @param onProgress called on the rendering thread after each chunk
     */
    fun render(isCancelled: () -> Boolean = { false }, onProgress: (Progress) -> Unit = {}) {
        // Only indices without a file are rendered, but progress is measured in characters over
        // all chunks; doneCharsStart removes cached characters so the ETA rests only on time spent
        // in this call.
        jobDir.mkdirs()
        val chunks = this.chunks
        val todo = chunks.indices.filter { !chunkFile(it).exists() }
        val totalChars = max(1, chunks.sumOf { it.text.length })
        val doneCharsStart = chunks.indices.filter { chunkFile(it).exists() }.sumOf { chunks[it].text.length }
        var doneChars = 0
        val t0 = System.currentTimeMillis()
        onProgress(Progress(chunks.size - todo.size, chunks.size, 0, -1, ""))
        var doneChunks = chunks.size - todo.size

        @Throws(IOException::class)
        fun finished(i: Int, pcm: FloatArray) {
            AudioTools.writePcm16(chunkFile(i), pcm)
            doneChunks++
            doneChars += chunks[i].text.length
            val elapsed = System.currentTimeMillis() - t0
            // Elapsed time is scaled by remaining over finished characters; e.g. 10 s for 100
            // characters, with 500 in total and none cached, gives 10 × 400 / 100 = 40 s.
            val eta = (elapsed.toDouble() / doneChars * (totalChars - doneCharsStart - doneChars)).toLong()
            onProgress(Progress(doneChunks, chunks.size, elapsed, eta, chunks[i].text))
        }

        // Compose every voice still needed up front, then free the models used
        // for composing before generation starts.
        for (style in todo.map { chunks[it].style }.distinct()) voiceFor(style)
        // Composing every needed voice first fills the cache, so voiceFor calls during generation
        // find their voice and never compose after the release.
        engine.releaseRegistrationModels()

        if (opt.pipelined) {
            // Generate the next chunk's tokens on a background thread while this
            // thread decodes + writes; the queue holds at most two token sets.
            val queue = ArrayBlockingQueue<Triple<Int, CbVoice, LongArray>>(2)
            // Holds the first error from either stage; both loops check it to stop, and it is
            // rethrown on this thread after the join.
            val failure = AtomicReference<Throwable?>(null)
            val producer = Thread({ produceTokens(todo, isCancelled, failure, chunks, queue) }, "t3-stage")
            producer.start()
            try {
                while (true) {
                    // The timeout lets the consumer stop on failure or cancellation, and also
                    // leave if the producer has died without the end marker reaching an empty
                    // queue.
                    val item = queue.poll(200, TimeUnit.MILLISECONDS)
                    if (item == null) {
                        if (failure.get() != null || isCancelled() || (!producer.isAlive && queue.isEmpty())) break
                        continue
                    }
                    // Index -1 is the end marker from the producer's finally block; its empty
                    // voice is never decoded.
                    if (item.first < 0) break
                    finished(item.first, engine.decode(item.third, item.second))
                    if (isCancelled()) break
                }
            } catch (e: Throwable) {
                // Recorded, so the producer stops offering to the full queue and ends.
                failure.compareAndSet(null, e)
                throw e
            } finally {
                // Waits up to 30 s so an error the producer records late is still seen below.
                producer.join(30000)
            }
            failure.get()?.let { throw it }
            // Chunks finished before cancellation stay on disk and are skipped by the next call.
            if (isCancelled()) throw CancelledException()
            return
        }

        // Cancellation is checked before each chunk, so a chunk already decoding is still written;
        // tokensFor also checks between attempts.
        for (i in todo) {
            if (isCancelled()) throw CancelledException()
            val (voice, tokens) = tokensFor(chunks[i], i, isCancelled)
            finished(i, engine.decode(tokens, voice))
        }
    }

    /** The token stage of a pipelined render, run on its producer thread. */
    fun produceTokens(
        todo: List<Int>, isCancelled: () -> Boolean, failure: AtomicReference<Throwable?>,
        chunks: List<Chunk>, queue: ArrayBlockingQueue<Triple<Int, CbVoice, LongArray>>,
    ) {
        try {
            for (pos in todo) {
                if (isCancelled() || failure.get() != null) break
                val (voice, tokens) = tokensFor(chunks[pos], pos, isCancelled)
                // offer with a 200 ms timeout instead of put lets a blocked producer
                // notice cancellation or failure while the queue is full.
                while (!queue.offer(Triple(pos, voice, tokens), 200, TimeUnit.MILLISECONDS)) {
                    if (isCancelled() || failure.get() != null) return
                }
            }
        } catch (e: Throwable) {
            failure.compareAndSet(null, e)
        } finally {
            // End marker (index -1) for the decode loop.
            while (!queue.offer(
                    Triple(-1, CbVoice(FloatArray(0), LongArray(0), LongArray(0), FloatArray(0), FloatArray(0)), LongArray(0)),
                    200, TimeUnit.MILLISECONDS,
                ) && failure.get() == null && !isCancelled()
            ) {
            }
        }
    }

    /**
     * Thrown by render and tokensFor when isCancelled returns true.
     */
    class CancelledException : RuntimeException("취소됨")

    // ---- streaming assembly (bounded memory) ----------------------------
    //
    // Tracks are summed into a buffer at absolute sample positions; everything
    // behind the cursor is final, so it is post-processed and handed to the
    // sink in blocks and the buffer only holds what is still being mixed.
    class Timeline(
        private val sink: (FloatArray) -> Unit,
        private val post: (FloatArray) -> FloatArray,   // background + mastering
    ) {
        /**
         * Where the next chunk starts; it moves by dry lengths and pauses, never by effect tails.
         */
        var cursor = 0L
            private set
        private var origin = 0L                   // sample index of buf[0]
        /**
         * Starts with 30 seconds of samples and grows in add when a track runs past its end.
         */
        private var buf = FloatArray(SR * 30)

        /** Sum a track into the mix at [at] (timeline-absolute sample). */
        fun add(x: FloatArray, at: Long = cursor) {
            // Positions are relative to origin, so a track must start at or after the last flush
            // point; overlapping tracks are summed.
            val start = (at - origin).toInt()
            val end = start + x.size
            if (end > buf.size) {
                // Growth at least doubles the buffer and leaves one second past the track end;
                // e.g. a 720000-sample buffer given a track ending at 800000 grows to 1440000.
                buf = buf.copyOf(max(buf.size * 2, end + SR))
            }
            for (i in x.indices) buf[start + i] += x[i]
        }

        /** Emits everything before [at] once at least two seconds have accumulated. */
        private fun flush(at: Long) {
            // Nothing is emitted until at least 2 s (48000 samples) lie before at. Samples past
            // at, such as effect tails, stay in the buffer and are padded back to at least 30 s,
            // so the next chunk is summed onto them.
            val finalEnd = (at - origin).toInt()
            if (finalEnd < SR * 2) return
            sink(post(buf.copyOf(finalEnd)))
            buf = if (finalEnd >= buf.size) FloatArray(SR * 30)
                  else buf.copyOfRange(finalEnd, buf.size).copyOf(max(buf.size - finalEnd, SR * 30))
            origin = at
        }

        fun advance(samples: Int) {
            cursor += samples
            flush(cursor)
        }

        /**
         * Emits the rest from origin to the cursor plus extraTail, capped at the buffer size, so
         * the final effect decay is kept.
         */
        fun finish(extraTail: Int) {
            val keep = ((cursor - origin).toInt() + extraTail).coerceAtMost(buf.size)
            if (keep > 0) sink(post(buf.copyOf(keep)))
        }
    }

    /**
     * Blocks are encoded as assemble emits them, so the full mix is never held in memory; use
     * closes the encoder even when assembly throws on a missing chunk.
     */
    @Throws(IOException::class)
    fun assembleMp3(out: OutputStream, bitrateKbps: Int = 96, id3: Mp3Encoder.Id3Info? = null) {
        Mp3Encoder(out, SR, bitrateKbps, id3 = id3).use { enc ->
            assemble { enc.encode(it) }
        }
    }

    /**
     * Build the final waveform from the rendered chunks, in order.
     * @throws IllegalStateException if [render] has not finished all chunks
     */
    fun assembleWav(file: File) {
        // Unlike the MP3 path, every block is kept and joined, so the whole waveform is in memory
        // before writing.
        val blocks = ArrayList<FloatArray>()
        assemble { blocks.add(it) }
        val merged = FloatArray(blocks.sumOf { it.size })
        var off = 0
        for (b in blocks) { b.copyInto(merged, off); off += b.size }
        AudioTools.writeWav(file, merged, SR)
    }

    /**
     * Walks the plan once and reads chunk files in order; tuning, background and environment setup
     * are fixed before the loop and shared by every chunk.
     */
    private fun assemble(sink: (FloatArray) -> Unit) {
        // Tuning from the voice bank's calibration (identity when disabled).
        val t = if (opt.useTuning) bank.tuning else VoiceBank.Tuning()
        val bg = opt.background?.let { Dsp.BackgroundMixer(it, SR, opt.backgroundDb) }
        // Optional recreation of the reference recording environment.
        val env = if (opt.recreateEnvironment) t.env else null
        // The EQ is only applied when some band deviates by more than 0.2 dB.
        val envImpulse = env?.eq
            ?.takeIf { it.any { v -> abs(v) > 0.2 } }?.let { Dsp.designEq(it, SR) }
        val envRoom = env?.let { Dsp.Room.of(it.room) } ?: Dsp.Room.NONE
        // The bank's room tone (longer than one second) laid under the mix at
        // the measured noise floor.
        val envBed = env?.noiseDb?.let { db ->
            bank.roomTone()?.takeIf { it.size > SR }
                ?.let { Dsp.BackgroundMixer(it, SR, db, 0.0) }
        }
        // Runs on each emitted block rather than on each chunk, so the bed, background and
        // compression run without a break across chunk boundaries and pauses.
        val post: (FloatArray) -> FloatArray = { y ->
            // Room-tone bed, then background, then optional compression and a final limiter.
            val withEnvBed = envBed?.mix(y) ?: y
            val withBed = bg?.mix(withEnvBed) ?: withEnvBed
            val final = if (opt.mastering) Dsp.compress(withBed, SR, -20.0, 2.5) else withBed
            AudioTools.limit(final)
            final
        }
        val tl = Timeline(sink, post)
        // The opener is added without moving the cursor; 6000 samples equal 250 ms at 24 kHz, so
        // the first chunk starts right after it.
        tl.add(AudioTools.silence(SR, 250))
        // Lead-in of 6000 samples after the 250 ms opener.
        tl.advance(6000)
        var i = 0
        // -1 means there is no earlier chunk, so the first chunk's gain is used unsmoothed.
        var prevGain = -1f
        // Holds only the last chunk's effect tail, for finish.
        var tail = 0
        for (entry in plan) {
            when (entry) {
                is Pause -> tl.advance(entry.ms * SR / 1000)
                is Chunk -> {
                    // Chunk index i is the i-th Chunk in the plan, matching the cache file names.
                    check(chunkFile(i).exists()) { "chunk $i not rendered" }
                    // i advances even when trimming leaves nothing, which keeps file indices in
                    // step with plan order.
                    val pcm = AudioTools.readPcm16(chunkFile(i++))
                    val trimmed = AudioTools.trimSilence(pcm, SR)
                    // An all-silent chunk adds nothing and does not advance the cursor, so its
                    // pause is dropped as well.
                    if (trimmed.isEmpty()) continue
                    // Tempos multiply and pitches add; e.g. a style tempo of 1.1 with a tuning
                    // tempo of 0.9 gives 0.99.
                    val tempo = entry.style.totalTempo * t.tempo
                    val pitch = entry.style.totalPitch + t.pitch
                    val pcmShaped = Psola.shapeEndings(
                        trimmed, SR,
                        t.endShift + entry.style.endShift,
                        t.endStretch * entry.style.endStretch,
                    )
                    // Tempo and pitch change first, then the bank's spectral tilt, then the
                    // style's tone.
                    var out = Dsp.tone(
                        Dsp.tilt(Dsp.tempoPitch(pcmShaped, SR, tempo, pitch), SR, t.tilt),
                        SR, entry.style.effectiveTone,
                    )
                    var gain = AudioTools.normalizeGain(out, SR)
                    // Smooth the level against the previous chunk's gain.
                    if (prevGain > 0f) gain = prevGain * 0.4f + gain * 0.6f
                    // e.g. gain 2.0 after a previous 1.0 smooths to 0.4 + 1.2 = 1.6, and volumeDb
                    // -6 scales that by about 0.501, to about 0.80.
                    val scale = (10.0.pow(entry.style.volumeDb / 20) * gain).toFloat()
                    for (k in out.indices) out[k] *= scale
                    AudioTools.fade(out, SR)
                    // Length before reverb, environment and state effects, which may lengthen the
                    // signal; the cursor moves by this length so effect tails overlap what
                    // follows.
                    val dryLen = out.size
                    // The bank's reverb is skipped at wet levels of 0.005 or less.
                    if (t.wet > 0.005) out = Dsp.reverb(out, SR, Dsp.Room.ROOM, t.wet, 0.3)
                    val withEnv = env?.let { Dsp.applyEnvironment(out, SR, null, envRoom, it.wet, envImpulse) }
                        ?: out
                    val shaped = Dsp.state(withEnv, SR, entry.style.state)
                    val roomed = if (entry.style.room != Dsp.Room.NONE)
                        Dsp.reverb(shaped, SR, entry.style.room, entry.style.wet ?: entry.style.room.defaultWet, 2.5)
                    else shaped
                    tl.add(roomed)
                    // Effect tail beyond the dry length; the cursor only advances by the dry length plus the pause.
                    tail = max(0, roomed.size - dryLen)
                    // The pause is scaled by pauseScale and divided by tempo, so faster speech
                    // pauses less; e.g. 400 ms at scale 1 and tempo 1.25 gives 320 ms, or 7680
                    // samples, added to the dry length.
                    tl.advance((opt.pauseScale * entry.pauseMs.toFloat() / tempo).toInt() * SR / 1000 + dryLen)
                    // Stores the smoothed gain, so each chunk is blended against a level that was
                    // itself already blended.
                    prevGain = gain
                }
            }
        }
        // Extends past the cursor by the last chunk's effect tail plus 6000 samples (250 ms).
        tl.finish(tail + 6000)
    }

    /**
     * Renders one chunk without touching the cache, with the same tokens render would produce at
     * that position.
     */
    fun synthChunk(c: Chunk, pos: Int, isCancelled: () -> Boolean = { false }): FloatArray {
        val (voice, tokens) = tokensFor(c, pos, isCancelled)
        return engine.decode(tokens, voice)
    }

    /**
     * One chunk's tokens, with the length retry loop shared by the sequential
     * and pipelined paths. Seeds depend only on the chunk and the attempt, so
     * both paths generate the same tokens. The attempt whose duration
     * (25 tokens per second) lies closest to the range expected from its
     * syllable and tag count is kept.
     */
    fun tokensFor(c: Chunk, pos: Int, isCancelled: () -> Boolean = { false }): Pair<CbVoice, LongArray> {
        val voice = voiceFor(c.style)
        val params = c.style.params(bank.tuning.params)
        // The expected duration comes from the Hangul syllable count (at least 1): from chars/12 s
        // up to chars/2.8 s plus 1.5 s per tag. E.g. 28 syllables and one tag expect about 2.33 to
        // 11.5 s, or 58 to 287 tokens.
        val chars = c.text.count { it in '가'..'힣' }.coerceAtLeast(1)
        val minSeconds = chars / 12.0
        val tags = NV_TAG.findAll(c.text).count()
        val maxSeconds = tags * 1.5 + chars / 2.8
        var bestTokens = LongArray(0)
        val retries = opt.retries
        // A negative retries makes no attempt and returns an empty token array; zero makes exactly
        // one attempt.
        if (retries >= 0) {
            var bestDeviation = Double.MAX_VALUE
            var attempt = 0
            while (true) {
                if (isCancelled()) throw CancelledException()
                // Per-chunk deterministic seeds; each retry advances the stream.
                val seedValue = attempt * 7919L + (pos * 31L + (c.text.hashCode().toLong() shl 8))
                // The token budget is 12 per syllable plus 60, capped at 1000; e.g. 28 syllables
                // allow 396.
                val maxTokens = (chars * 12 + 60).coerceAtMost(1000)
                val candidate = engine.generate(
                    c.text, voice,
                    params.copy(maxNewTokens = maxTokens, seed = seedValue),
                    isCancelled,
                ).first
                val seconds = candidate.size / 25.0
                // Relative distance outside the expected range, zero inside it; e.g. 2 s against a
                // 4 s minimum gives 0.5.
                val deviation = when {
                    seconds < minSeconds -> (minSeconds - seconds) / minSeconds
                    seconds > maxSeconds -> (seconds - maxSeconds) / maxSeconds
                    else -> 0.0
                }
                // Only a strictly smaller deviation wins, so among ties the earliest attempt is
                // kept; an attempt inside the range ends the loop at once.
                if (deviation < bestDeviation) { bestTokens = candidate; bestDeviation = deviation }
                if (deviation == 0.0 || attempt == retries) break
                attempt++
            }
        }
        return voice to bestTokens
    }

    /** Composed voices are cached per bank segment. */
    @Synchronized
    private fun voiceFor(style: Style): CbVoice {
        // With routing, arousal times intensity picks the bank segment; without routing, or with
        // no segment, every style shares the default voice. Synchronized because voiceFor runs on
        // render's producer thread as well as on callers' threads, and the HashMap has no locking
        // of its own.
        val segment = if (opt.emotionRouting) bank.segmentForArousal(style.emotion.arousal * style.intensity) else null
        val key = segment?.id ?: "default"
        return voiceCache.getOrPut(key) { bank.compose(segment) }
    }

    /**
     * Lives as long as the job, so voices composed before releaseRegistrationModels serve every
     * later call.
     */
    private val voiceCache = HashMap<String, CbVoice>()

    companion object {
        // Timeline sizes and every millisecond-to-sample conversion here are computed from this
        // rate.
        const val SR = 24000
        // Matches the seven bracketed non-verbal tags; the Hangul check, tag-preserving
        // normalization and the duration estimate all use it.
        val NV_TAG = Regex("""\[(laughter|sigh|cough|gasp|cry|humming|whisper)\]""")
    }
}
