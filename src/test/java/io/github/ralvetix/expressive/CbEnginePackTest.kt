/*
 * Runs CbEngine on the model files under stubs/modelpack. One test builds a voice from a reference
 * tone and speaks Korean text with it; the other runs a pipelined ExpressiveJob whose cache path
 * is a plain file. Each test opens the engine in use, so it is closed when the block ends.
 */
package io.github.ralvetix.expressive

import java.io.File
import java.io.IOException
import java.nio.file.Files
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** CbEngine end to end on the stand-in model pack (stubs/modelpack). */
class CbEnginePackTest {
    /** [seconds] at 24 kHz: a gliding, pulsing tone for the voice. */
    private fun reference(seconds: Int) = FloatArray(seconds * 24_000) { i ->
        val t = i / 24_000.0
        (0.3 * sin(2 * PI * (140 + 30 * sin(2 * PI * 3 * t)) * t) * (0.6 + 0.4 * sin(2 * PI * 4 * t))).toFloat()
    }

    @Test
    fun buildsAVoiceFromASecondAndSpeaksKoreanText() {
        CbEngine(File("stubs/modelpack"), 2).use { engine ->
            val voice = engine.buildVoice(reference(1), 24_000)
            // The voice's parts have fixed sizes: 256 values in ve, 192 in xvec, and 25 prompt
            // tokens from one second of audio.
            assertEquals(256, voice.ve.size)
            assertEquals(192, voice.xvec.size)
            assertEquals(25, voice.t3Tokens.size)
            // Two mel frames for each generated token.
            assertEquals(voice.genTokens.size * 2, voice.genMelFrames)
            val result = engine.synthesize("안녕하세요. 반갑습니다.", voice, CbParams(seed = 1))
            assertTrue(result.tokens > 0)
            // The decoder speaks only the generated tokens, 960 samples (1/25 s) each.
            assertEquals(result.tokens * 960, result.audio.size)
        }
    }

    @Test
    fun aPipelinedRenderThatCannotWriteFailsAtOnceAndItsTokenThreadEnds() {
        CbEngine(File("stubs/modelpack"), 2).use { engine ->
            val bank = VoiceBank(Files.createTempDirectory("bank").toFile())
            bank.ingest(engine, reference(5), 24_000, "test")
            // createTempFile makes a regular file, so the job cannot use it as a cache directory.
            val notADirectory = File.createTempFile("cache", "")
            val job = ExpressiveJob(engine, bank, notADirectory, "첫째 문장입니다.\n둘째 문장입니다.\n셋째 문장입니다.",
                ExpressiveJob.Options(pipelined = true))
            // Three sentences on separate lines give three Chunk entries in the plan.
            assertEquals(3, job.plan.count { it is ExpressiveJob.Chunk })
            val started = System.currentTimeMillis()
            assertThrows(IOException::class.java) { job.render() }
            // The failure must come within 20 s and leave no thread named t3-stage, so the token
            // stage is stopped rather than left waiting.
            assertTrue(System.currentTimeMillis() - started < 20_000)
            assertFalse(Thread.getAllStackTraces().keys.any { it.name == "t3-stage" })
        }
    }
}
