/*
 * Decodes the first audio track of a URI into mono float samples, using MediaExtractor to pull
 * compressed packets and MediaCodec to decode them. decodeWindows feeds and drains the codec in
 * one loop, averages each frame's channels into a growable FloatList, and hands the list to a
 * callback whenever it reaches the window length or decoding stops. decode runs decodeWindows with
 * a window as long as its limit and joins whatever arrives into one Decoded result. The extractor
 * and codec are released on every exit path, and a stream that yields no samples ends in an
 * IllegalStateException.
 */
package io.github.ralvetix.app

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import java.nio.ByteOrder

/**
 * 미디어(오디오/영상)를 모노 float PCM 으로 디코딩합니다.
 * MediaCodec + MediaExtractor 기반.
 */
object AudioDecoder {

    /**
     * Growable float buffer that starts at 65,536 slots and doubles when full; clear() only resets
     * size, so the capacity is reused for the next window, and toArray() copies out exactly size
     * values.
     */
    class FloatList {
        private var values = FloatArray(1 shl 16)
        var size = 0
            private set

        fun add(v: Float) {
            if (size == values.size) values = values.copyOf(values.size * 2)
            values[size++] = v
        }

        fun clear() { size = 0 }
        fun toArray(): FloatArray = values.copyOf(size)
    }

    /**
     * truncated is true when decoding stopped at the length limit rather than at the end of the
     * stream.
     */
    class Decoded(val samples: FloatArray, val sampleRate: Int, val truncated: Boolean)

    // 한 번에 메모리에 다 올리지 않고 [windowSeconds] 단위로 잘라 [onWindow]로 넘깁니다.
    fun decodeWindows(
        context: Context,
        uri: Uri,
        windowSeconds: Int = 60,
        maxSeconds: Int = 1200,
        onWindow: (FloatArray, Int, Boolean) -> Unit,
    ) {
        val extractor = MediaExtractor()
        try {
            // If opening through the Context fails, an asset file descriptor from the content
            // resolver is tried; a null descriptor becomes an IllegalStateException carrying the
            // first failure, and any failure here releases the extractor before rethrowing.
            extractor.setDataSource(context, uri, null)
        } catch (e: Exception) {
            try {
                context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                    extractor.setDataSource(afd)
                } ?: throw IllegalStateException("파일을 열 수 없습니다", e)
            } catch (e2: Exception) {
                extractor.release()
                throw e2
            }
        }

        val format: MediaFormat
        val codec: MediaCodec
        try {
            var audioIndex = -1
            // Only the first track whose MIME type starts with audio/ is used; other tracks, such
            // as video, are never selected.
            for (i in 0 until extractor.trackCount) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    audioIndex = i; break
                }
            }
            if (audioIndex == -1) throw IllegalStateException("오디오 트랙을 찾을 수 없습니다")
            extractor.selectTrack(audioIndex)
            format = extractor.getTrackFormat(audioIndex)
            val mime = format.getString(MediaFormat.KEY_MIME)
                ?: throw IllegalStateException("오디오 형식을 알 수 없습니다")

            // A failed decoder creation is replaced by an IllegalStateException that names the
            // MIME type.
            codec = runCatching { MediaCodec.createDecoderByType(mime) }.getOrNull()
                ?: throw IllegalStateException("이 기기에서 지원하지 않는 오디오 형식입니다 ($mime)")
            try {
                codec.configure(format, null, null, 0)
                codec.start()
            } catch (e: Exception) {
                codec.release()
                throw e
            }
        } catch (e: Exception) {
            // Covers every failure from track lookup to codec start; by this point a codec that
            // failed to configure or start has already been released in the inner catch.
            extractor.release()
            throw e
        }

        /**
         * These start as the track's values and are replaced when the codec reports its output
         * format; channels stay at 1 or more, so the per-frame division below never divides by
         * zero.
         */
        var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT).coerceAtLeast(1)
        /**
         * Until the output format reports PCM float, output is read as 16-bit signed samples.
         */
        var floatOutput = false

        val buffer = FloatList()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        var truncated = false
        var totalSamples = 0L

        try {
            while (!outputDone) {
                if (!inputDone) {
                    // At most one input buffer is fed per pass, and each wait is bounded to 10,000
                    // microseconds, so feeding and draining stay interleaved on one thread.
                    val inIndex = codec.dequeueInputBuffer(10_000)
                    if (inIndex >= 0) {
                        val inBuf = codec.getInputBuffer(inIndex)!!
                        val size = extractor.readSampleData(inBuf, 0)
                        if (size < 0) {
                            // An empty buffer with the end-of-stream flag tells the codec that no
                            // more input follows; draining continues until the codec echoes that
                            // flag on an output buffer.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }

                when (val outIndex = codec.dequeueOutputBuffer(info, 10_000)) {
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        val outFmt = codec.outputFormat
                        sampleRate = outFmt.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = outFmt.getInteger(MediaFormat.KEY_CHANNEL_COUNT).coerceAtLeast(1)
                        floatOutput = outFmt.containsKey(MediaFormat.KEY_PCM_ENCODING) &&
                                outFmt.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT
                    }
                    MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED,
                    MediaCodec.INFO_TRY_AGAIN_LATER -> Unit
                    else -> {
                        if (outIndex >= 0) {
                            val outBuf = codec.getOutputBuffer(outIndex)!!
                            // Only the valid region described by info is read, in native byte
                            // order.
                            outBuf.order(ByteOrder.nativeOrder())
                            outBuf.position(info.offset)
                            outBuf.limit(info.offset + info.size)
                            if (floatOutput) {
                                val fb = outBuf.asFloatBuffer()
                                // Integer division drops any trailing values that do not form a
                                // whole frame.
                                val frames = fb.remaining() / channels
                                for (f in 0 until frames) {
                                    var sum = 0f
                                    for (c in 0 until channels) sum += fb.get()
                                    buffer.add(sum / channels)
                                }
                            } else {
                                val sb = outBuf.asShortBuffer()
                                val frames = sb.remaining() / channels
                                for (f in 0 until frames) {
                                    var sum = 0f
                                    // Shorts are scaled by 1/32768 into [-1, 1) and averaged
                                    // across channels; for example, stereo values 16384 and 0 give
                                    // (0.5 + 0) / 2 = 0.25.
                                    for (c in 0 until channels) sum += sb.get() / 32768f
                                    buffer.add(sum / channels)
                                }
                            }
                            codec.releaseOutputBuffer(outIndex, false)

                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true

                            // 최대 길이(maxSeconds)를 넘으면 디코딩을 멈추고 잘렸음을 표시합니다.
                            if (totalSamples + buffer.size > maxSeconds.toLong() * sampleRate) {
                                // The limit is checked only after a whole output buffer is added,
                                // so the last window can pass the limit by up to one buffer; at
                                // 44,100 Hz the default 1200-second limit is 52,920,000 samples.
                                outputDone = true
                                truncated = true
                            }

                            // A window is flushed once it holds windowSeconds worth of samples,
                            // for example 2,880,000 for 60 seconds at 48,000 Hz, or when decoding
                            // stops; it goes out with the sample rate current at flush time and is
                            // counted into totalSamples before the buffer is reused.
                            if (buffer.size >= windowSeconds.toLong() * sampleRate || outputDone) {
                                if (buffer.size > 0) {
                                    onWindow(buffer.toArray(), sampleRate, truncated)
                                }
                                totalSamples += buffer.size
                                buffer.clear()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures from stop() are ignored so that both releases always run, and the original
            // error is rethrown afterwards.
            runCatching { codec.stop() }
            codec.release()
            extractor.release()
            throw e
        }

        runCatching { codec.stop() }
        codec.release()
        extractor.release()

        if (buffer.size > 0) {
            onWindow(buffer.toArray(), sampleRate, truncated)
            totalSamples += buffer.size
        }

        /**
         * Zero means the callback never received a sample, for example when the decoder produced
         * no output before end of stream.
         */
        if (totalSamples == 0L) throw IllegalStateException("오디오를 해석할 수 없습니다")
    }

    fun decode(context: Context, uri: Uri, maxSeconds: Int = 300): Decoded {
        val allSamples = mutableListOf<FloatArray>()
        var rate = 0
        var truncated = false
        // With windows as long as the limit, the samples usually arrive in one call, but the list
        // still collects and joins any number of windows.
        decodeWindows(context, uri, windowSeconds = maxSeconds, maxSeconds = maxSeconds) { samples, windowRate, windowTruncated ->
            allSamples.add(samples)
            // The last window's rate and truncation flag win.
            rate = windowRate
            truncated = windowTruncated
        }
        val total = allSamples.sumOf { it.size }
        val out = FloatArray(total)
        var offset = 0
        for (s in allSamples) {
            System.arraycopy(s, 0, out, offset, s.size)
            offset += s.size
        }
        if (total == 0) throw IllegalStateException("오디오를 해석할 수 없습니다")
        return Decoded(out, rate, truncated)
    }

    /**
     * Wildcard MIME types for audio and video, matching the decoder's acceptance of any source
     * that has an audio track.
     */
    val PICK_TYPES = arrayOf("audio/*", "video/*")
}
