/*
 * Second-order IIR sections for the filter chains in Dsp, designed by the usual cookbook formulas
 * (bilinear transform with frequency pre-warping) at the given sample rate. Each factory returns a
 * fresh filter; process runs it over a whole buffer from zero state, in place, and returns that
 * buffer so calls can be chained.
 */
package io.github.ralvetix.audio

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Biquad private constructor(
    private val b0: Double, private val b1: Double, private val b2: Double,
    private val a1: Double, private val a2: Double,
) {

    /** Filters [x] in place (transposed direct form II) and returns it. */
    fun process(x: FloatArray): FloatArray {
        var z1 = 0.0
        var z2 = 0.0
        for (i in x.indices) {
            val input = x[i].toDouble()
            val y = b0 * input + z1
            z1 = b1 * input - a1 * y + z2
            z2 = b2 * input - a2 * y
            x[i] = y.toFloat()
        }
        return x
    }

    companion object {
        private const val BUTTERWORTH_Q = 0.7071067811865476

        /**
         * Normalized angular frequency. A corner at or above Nyquist, such as 6 kHz at an 8 kHz
         * rate, is held just below it so the design stays stable.
         */
        private fun omega(freqHz: Double, sampleRate: Int) = 2 * PI * min(freqHz, sampleRate * 0.49) / sampleRate

        private fun of(b0: Double, b1: Double, b2: Double, a0: Double, a1: Double, a2: Double) =
            Biquad(b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0)

        fun lowPass(freqHz: Double, sampleRate: Int): Biquad {
            val w = omega(freqHz, sampleRate)
            val c = cos(w)
            val alpha = sin(w) / (2 * BUTTERWORTH_Q)
            return of((1 - c) / 2, 1 - c, (1 - c) / 2, 1 + alpha, -2 * c, 1 - alpha)
        }

        fun highPass(freqHz: Double, sampleRate: Int): Biquad {
            val w = omega(freqHz, sampleRate)
            val c = cos(w)
            val alpha = sin(w) / (2 * BUTTERWORTH_Q)
            return of((1 + c) / 2, -(1 + c), (1 + c) / 2, 1 + alpha, -2 * c, 1 - alpha)
        }

        /** Peaking EQ: [gainDb] at [freqHz], falling back to 0 dB away from it; [q] sets the width. */
        fun peak(freqHz: Double, sampleRate: Int, gainDb: Double, q: Double = 1.0): Biquad {
            val w = omega(freqHz, sampleRate)
            val c = cos(w)
            val alpha = sin(w) / (2 * q)
            val a = 10.0.pow(gainDb / 40)
            return of(1 + alpha * a, -2 * c, 1 - alpha * a, 1 + alpha / a, -2 * c, 1 - alpha / a)
        }

        /** Shelf with slope 1: [gainDb] below [freqHz], 0 dB above. */
        fun lowShelf(freqHz: Double, sampleRate: Int, gainDb: Double): Biquad {
            val w = omega(freqHz, sampleRate)
            val c = cos(w)
            val a = 10.0.pow(gainDb / 40)
            val k = sqrt(2 * a) * sin(w)  // 2·√A·α with α = sin(w)/√2 at slope 1
            return of(
                a * ((a + 1) - (a - 1) * c + k), 2 * a * ((a - 1) - (a + 1) * c), a * ((a + 1) - (a - 1) * c - k),
                (a + 1) + (a - 1) * c + k, -2 * ((a - 1) + (a + 1) * c), (a + 1) + (a - 1) * c - k,
            )
        }

        /** Shelf with slope 1: [gainDb] above [freqHz], 0 dB below. */
        fun highShelf(freqHz: Double, sampleRate: Int, gainDb: Double): Biquad {
            val w = omega(freqHz, sampleRate)
            val c = cos(w)
            val a = 10.0.pow(gainDb / 40)
            val k = sqrt(2 * a) * sin(w)  // 2·√A·α with α = sin(w)/√2 at slope 1
            return of(
                a * ((a + 1) + (a - 1) * c + k), -2 * a * ((a - 1) + (a + 1) * c), a * ((a + 1) + (a - 1) * c - k),
                (a + 1) - (a - 1) * c + k, 2 * ((a - 1) - (a + 1) * c), (a + 1) - (a - 1) * c - k,
            )
        }
    }
}
