package io.github.ralvetix.expressive

import java.io.File
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** CbEngine end to end on the stand-in model pack (stubs/modelpack). */
class CbEnginePackTest {
    @Test
    fun buildsAVoiceFromASecondAndSpeaksKoreanText() {
        // One second at 24 kHz: a gliding, pulsing tone for the voice.
        val reference = FloatArray(24_000) { i ->
            val t = i / 24_000.0
            (0.3 * sin(2 * PI * (140 + 30 * sin(2 * PI * 3 * t)) * t) * (0.6 + 0.4 * sin(2 * PI * 4 * t))).toFloat()
        }
        CbEngine(File("stubs/modelpack"), 2).use { engine ->
            val voice = engine.buildVoice(reference, 24_000)
            assertEquals(256, voice.ve.size)
            assertEquals(192, voice.xvec.size)
            assertEquals(25, voice.t3Tokens.size)
            assertEquals(voice.genTokens.size * 2, voice.genMelFrames)
            val result = engine.synthesize("안녕하세요. 반갑습니다.", voice, CbParams(seed = 1))
            assertTrue(result.tokens > 0)
            // The decoder speaks only the generated tokens, 960 samples (1/25 s) each.
            assertEquals(result.tokens * 960, result.audio.size)
        }
    }
}
