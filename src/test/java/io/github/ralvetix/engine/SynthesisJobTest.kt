package io.github.ralvetix.engine

import de.sciss.jump3r.lowlevel.LameDecoder
import io.github.ralvetix.text.TextChunker
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.file.Files
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** The older engine (VoiceEngine + SynthesisJob) on the stand-in pack (stubs/modelpack). */
class SynthesisJobTest {
    private val root: File = Files.createTempDirectory("engine").toFile()

    @After
    fun clean() { root.deleteRecursively() }

    private fun engine(): VoiceEngine {
        val dir = File(root, "models").apply { mkdirs() }
        for (name in VoiceEngine.MODEL_FILES) File("stubs/modelpack", name).copyTo(File(dir, name), true)
        return VoiceEngine(dir, ThreadConfig(1, 1))
    }

    /** One second of a gliding tone at 22050 Hz: the target speaker. */
    private val targetWav = FloatArray(22_050) { i -> (0.3 * sin(2 * PI * (180 + 40 * i / 22_050.0) * i / 22_050)).toFloat() }

    @Test
    fun koreanTextBecomesAnMp3InTheTargetVoice() {
        engine().use { engine ->
            val target = engine.embed(targetWav)
            val job = SynthesisJob(engine, File(root, "jobs"), "안녕하세요. 오늘은 3월 1일입니다.", target, SynthParams())
            val progress = ArrayList<SynthesisJob.Progress>()
            job.render(onProgress = { progress += it })
            assertEquals(job.chunks.size, progress.last().done)
            assertEquals(job.chunks.size, job.completedChunks())

            // The chunk was converted toward the target: it differs from the base speech.
            val base = engine.baseSpeech(job.chunks[0].text, SynthParams())
            val converted = engine.convert(base, target, SynthParams())
            assertEquals(base.size / 256 * 256, converted.size)
            assertFalse(base.copyOf(converted.size).contentEquals(converted))

            val mp3 = File(root, "out.mp3")
            mp3.outputStream().use { job.assembleMp3(it, 64) }
            // MPEG-2 Layer III frames at 64 kbps back to back, which decode into sound.
            val b = mp3.readBytes()
            var pos = 0
            var frames = 0
            while (pos + 4 <= b.size) {
                val h = (0 until 4).fold(0) { acc, i -> (acc shl 8) or (b[pos + i].toInt() and 0xff) }
                assertEquals(0x7ff, h ushr 21)
                pos += 72 * 64000 / 22050 + ((h ushr 9) and 1)
                frames++
            }
            assertEquals(b.size, pos)
            // 250 ms of lead-in, the speech and its pause: well over half a second.
            assertTrue("$frames frames", frames * 576 > 22050 / 2)
            val decoder = LameDecoder(mp3.path)
            val pcm = ByteBuffer.allocate(8192)
            val sounding = (0 until frames).count {
                pcm.array().fill(0)
                decoder.decode(pcm, true)
                pcm.array().any { it != 0.toByte() }
            }
            decoder.close()
            assertTrue("$sounding of $frames frames sound", sounding > frames / 2)
        }
    }

    @Test
    fun cancelledRenderKeepsItsChunksAndAResumedJobSkipsThem() {
        engine().use { engine ->
            val text = "첫 문장입니다. 둘째 문장입니다. 셋째 문장입니다."
            fun job(se: FloatArray? = null) =
                SynthesisJob(engine, File(root, "jobs"), text, se, SynthParams(), TextChunker(20, 0, 0), pipelined = false)
            val first = job()
            assertEquals(3, first.chunks.size)
            var written = 0
            assertThrows(SynthesisJob.CancelledException::class.java) {
                first.render(isCancelled = { written == 1 }, onProgress = { written = it.done })
            }
            assertEquals(1, first.completedChunks())

            // The same inputs find the cached chunk; another voice gets its own cache.
            val again = job()
            assertEquals(first.jobDir, again.jobDir)
            val reports = ArrayList<SynthesisJob.Progress>()
            again.render(onProgress = { reports += it })
            assertEquals(listOf(1, 2, 3), reports.map { it.done })
            assertNotEquals(first.jobDir, job(engine.baseSe).jobDir)

            // Too short to convert: the same array comes back.
            val short = FloatArray(2047)
            assertSame(short, engine.convert(short, engine.baseSe, SynthParams()))

            // A chunk that can't be written fails a pipelined render at once, and its base-speech thread ends.
            val broken = SynthesisJob(engine, File(root, "broken"), text, null, SynthParams(), TextChunker(20, 0, 0))
            broken.jobDir.delete()
            broken.jobDir.writeText("")
            val started = System.currentTimeMillis()
            assertThrows(IOException::class.java) { broken.render() }
            assertTrue(System.currentTimeMillis() - started < 20_000)
            assertFalse(Thread.getAllStackTraces().keys.any { it.name == "tts-stage" })
        }
    }
}
