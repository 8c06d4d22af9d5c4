/*
 * Streams mono float audio into a constant-bitrate MP3 with jump3r's LAME port. Blocks of any
 * length go through encode as they are produced, so a whole job is never held in memory. An
 * optional ID3v2.3 tag with the title and artist is written before the first frame. close flushes
 * the encoder's last frames but leaves the caller's stream open.
 */
package io.github.ralvetix.audio

import de.sciss.jump3r.lowlevel.LameEncoder
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.OutputStream
import javax.sound.sampled.AudioFormat

class Mp3Encoder(
    private val out: OutputStream,
    sampleRate: Int,
    bitrateKbps: Int,
    id3: Id3Info? = null,
) : Closeable {

    /** Tag fields shown by players and file managers; a null artist is left out. */
    data class Id3Info(val title: String, val artist: String? = null)

    /**
     * 16-bit little-endian mono PCM in. LAME picks the nearest bitrate its MPEG version allows,
     * e.g. 160 for 192 at 22050 Hz.
     */
    private val lame = LameEncoder(
        AudioFormat(sampleRate.toFloat(), 16, 1, true, false),
        bitrateKbps, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false,
    )
    private val pcm = ByteArray(lame.getPCMBufferSize())
    private val mp3 = ByteArray(lame.getMP3BufferSize())
    private var closed = false

    init {
        if (id3 != null) out.write(id3Tag(id3))
    }

    /** Encodes [samples] (−1…1, clipped beyond) and writes whatever frames are complete. */
    fun encode(samples: FloatArray) {
        var i = 0
        while (i < samples.size) {
            val n = minOf(samples.size - i, pcm.size / 2)
            for (k in 0 until n) {
                val v = (samples[i + k].coerceIn(-1f, 1f) * 32767f).toInt()
                pcm[2 * k] = v.toByte()
                pcm[2 * k + 1] = (v shr 8).toByte()
            }
            val written = lame.encodeBuffer(pcm, 0, 2 * n, mp3)
            out.write(mp3, 0, written)
            i += n
        }
    }

    override fun close() {
        if (closed) return
        closed = true
        val written = lame.encodeFinish(mp3)
        out.write(mp3, 0, written)
        lame.close()
        out.flush()
    }

    private companion object {
        /** ID3v2.3: a 10-byte header with a syncsafe size, then one text frame per field. */
        fun id3Tag(info: Id3Info): ByteArray {
            val frames = ByteArrayOutputStream()
            textFrame(frames, "TIT2", info.title)
            info.artist?.let { textFrame(frames, "TPE1", it) }
            val body = frames.toByteArray()
            val tag = ByteArrayOutputStream()
            tag.write("ID3".toByteArray(Charsets.ISO_8859_1))
            tag.write(byteArrayOf(3, 0, 0))
            for (shift in intArrayOf(21, 14, 7, 0)) tag.write((body.size shr shift) and 0x7f)
            tag.write(body)
            return tag.toByteArray()
        }

        /** Text encoding 1: UTF-16 with a byte-order mark, so Korean titles survive. */
        private fun textFrame(to: ByteArrayOutputStream, id: String, text: String) {
            val data = byteArrayOf(1, 0xFF.toByte(), 0xFE.toByte()) + text.toByteArray(Charsets.UTF_16LE)
            to.write(id.toByteArray(Charsets.ISO_8859_1))
            for (shift in intArrayOf(24, 16, 8, 0)) to.write((data.size shr shift) and 0xff)
            to.write(byteArrayOf(0, 0))
            to.write(data)
        }
    }
}
