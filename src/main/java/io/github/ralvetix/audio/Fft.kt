/*
 * In-place radix-2 complex FFT for the spectral code: StreamingConvolver, Dsp.designEq,
 * VoiceAnalysis and VoiceCriteria. The inverse includes the 1/N scaling, so its output is read
 * directly as time-domain samples.
 */
package io.github.ralvetix.audio

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object Fft {

    /**
     * Transforms [re] and [im] in place; both must have the same power-of-two length. The forward
     * transform uses e^(-2πikn/N), the inverse e^(+2πikn/N) divided by N.
     */
    fun transform(re: DoubleArray, im: DoubleArray, inverse: Boolean = false) {
        val n = re.size
        // Bit-reversal permutation, so the butterflies below can work in place.
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                val tr = re[i]; re[i] = re[j]; re[j] = tr
                val ti = im[i]; im[i] = im[j]; im[j] = ti
            }
        }
        val sign = if (inverse) 1.0 else -1.0
        var len = 2
        while (len <= n) {
            val half = len / 2
            for (k in 0 until half) {
                // Each twiddle is computed directly rather than by recurrence, so long transforms
                // gather no rounding drift.
                val angle = sign * 2 * PI * k / len
                val wr = cos(angle)
                val wi = sin(angle)
                var start = 0
                while (start < n) {
                    val a = start + k
                    val b = a + half
                    val xr = re[b] * wr - im[b] * wi
                    val xi = re[b] * wi + im[b] * wr
                    re[b] = re[a] - xr; im[b] = im[a] - xi
                    re[a] += xr; im[a] += xi
                    start += len
                }
            }
            len = len shl 1
        }
        if (inverse) {
            for (i in 0 until n) { re[i] /= n; im[i] /= n }
        }
    }

    /** The smallest power of two that is at least [n] (1 for n ≤ 1). */
    fun nextPow2(n: Int): Int {
        var p = 1
        while (p < n) p = p shl 1
        return p
    }
}
