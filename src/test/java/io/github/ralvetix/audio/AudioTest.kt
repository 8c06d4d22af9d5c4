package io.github.ralvetix.audio

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlin.math.sqrt

class AudioTest {
    private fun tone(freq: Double, sr: Int, n: Int = sr) = FloatArray(n) { (0.3 * sin(2 * PI * freq * it / sr)).toFloat() }

    private fun rms(x: FloatArray, from: Int = x.size / 10, to: Int = x.size - x.size / 10) =
        sqrt((from until to).sumOf { x[it].toDouble() * x[it] } / (to - from))

    @Test
    fun mp3EncoderWritesTaggedCbrFramesAndLeavesTheStreamOpen() {
        val sr = 22050
        var closed = false
        val out = object : ByteArrayOutputStream() { override fun close() { closed = true } }
        val x = tone(440.0, sr)
        val enc = Mp3Encoder(out, sr, 64, id3 = Mp3Encoder.Id3Info("제목"))
        enc.encode(x.copyOfRange(0, 1000))
        enc.encode(x.copyOfRange(1000, sr))
        val beforeClose = out.size()
        enc.close()
        assertFalse(closed)
        assertTrue(out.size() > beforeClose)
        val b = out.toByteArray()

        // ID3v2.3 tag with a UTF-16 title frame.
        assertEquals("ID3", String(b, 0, 3, Charsets.ISO_8859_1))
        assertEquals(3, b[3].toInt())
        val tagEnd = 10 + ((b[6].toInt() shl 21) or (b[7].toInt() shl 14) or (b[8].toInt() shl 7) or b[9].toInt())
        assertEquals("TIT2", String(b, 10, 4, Charsets.ISO_8859_1))
        assertArrayEquals(byteArrayOf(1, -1, -2) + "제목".toByteArray(Charsets.UTF_16LE), b.copyOfRange(20, tagEnd))

        // Then only MPEG-2 Layer III frames at 64 kbps and 22050 Hz, back to back to the end.
        var pos = tagEnd
        var frames = 0
        while (pos + 4 <= b.size) {
            val h = (0 until 4).fold(0) { acc, i -> (acc shl 8) or (b[pos + i].toInt() and 0xff) }
            assertEquals(0x7ff, h ushr 21)
            assertEquals(2, (h ushr 19) and 3)      // MPEG-2
            assertEquals(1, (h ushr 17) and 3)      // Layer III
            assertEquals(8, (h ushr 12) and 15)     // 64 kbps
            assertEquals(0, (h ushr 10) and 3)      // 22050 Hz
            pos += 72 * 64000 / sr + ((h ushr 9) and 1)
            frames++
        }
        assertEquals(b.size, pos)
        // 576 samples a frame: the second of tone plus the encoder's delay and end padding.
        assertTrue("$frames frames", frames * 576 >= sr && frames * 576 < sr + 6 * 576)
    }

    @Test
    fun resamplerKeepsThePassBandAndRemovesWhatNoLongerFits() {
        val low = Resampler.resample(tone(1000.0, 48000), 48000, 16000)
        assertEquals(16000, low.size)
        val ideal = tone(1000.0, 16000)
        for (i in 1000 until 15000) assertEquals(ideal[i], low[i], 0.01f)
        // 10 kHz is above the new Nyquist frequency of 8 kHz.
        assertTrue(rms(Resampler.resample(tone(10000.0, 48000), 48000, 16000)) < 0.003)
    }

    @Test
    fun dspFiltersShapeTones() {
        val sr = 48000
        // DARK is a -5 dB shelf above 3 kHz.
        val high = tone(9000.0, sr)
        val low = tone(200.0, sr)
        assertEquals(0.56, rms(Dsp.tone(high, sr, Dsp.Tone.DARK)) / rms(high), 0.03)
        assertEquals(1.0, rms(Dsp.tone(low, sr, Dsp.Tone.DARK)) / rms(low), 0.03)

        // PHONE goes through 8 kHz and a 320 Hz high-pass: speech band stays, hum goes.
        val speech = tone(1000.0, sr)
        val phone = Dsp.state(speech, sr, Dsp.State.PHONE)
        assertEquals(speech.size, phone.size)
        assertTrue(rms(phone) > 0.8 * rms(speech))
        assertTrue(rms(Dsp.state(tone(60.0, sr), sr, Dsp.State.PHONE)) < 0.02 * rms(speech))

        // A flat +6 dB EQ through the FFT-designed FIR doubles the tone without shifting it.
        val eq = Dsp.applyEnvironment(speech, sr, DoubleArray(10) { 6.0 }, Dsp.Room.NONE, 0.0)
        assertEquals(speech.size, eq.size)
        for (i in 2000 until sr - 2000) assertEquals(1.995f * speech[i], eq[i], 0.01f)
    }
}
