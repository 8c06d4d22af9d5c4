/*
 * Converts float audio between sample rates with a Kaiser-windowed sinc lowpass. resample reduces
 * the rate pair by their gcd. If the reduced target factor is at most 1024, it uses polyphase,
 * which builds one FIR per output phase from the shared sinc table and caches them per ratio,
 * cutoff and width; otherwise it sums the kernel directly for each output position. Both paths
 * read the same table, cached per zero-crossing count, and lower the cutoff by the rate ratio when
 * the output rate is lower. Both caches are guarded by synchronized on the map itself and are
 * never evicted.
 */
package io.github.ralvetix.audio

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Band-limited sinc resampling (Kaiser-windowed, polyphase + interpolated
 * table). Tables and filter banks are cached.
 *
 * 2:1 output anti-aliasing is [decimate2]. General rate conversion uses a
 * polyphase interpolator keyed by the reduced ratio: each phase filter is
 * built once at its fractional offset from the interpolated sinc table and
 * evaluated by direct FIR.
 */
object Resampler {
  const val DEFAULT_ZERO_CROSSINGS = 64
  /**
   * Cutoff is a fraction of the lower of the two Nyquist rates.
   */
  const val DEFAULT_CUTOFF = 0.95

  private val tables = HashMap<Int, FloatArray>()
  private val banks = HashMap<String, Bank>()
  /**
   * The table has 512 entries per zero crossing; values between entries are linearly interpolated.
   */
  private const val TABLE_RES = 512
  private const val BETA = 8.6

  private fun besselI0(x: Double): Double {
    var s = 1.0; var term = 1.0; var k = 1
    // Sums the power series (x/2)^2k/(k!)^2 and stops once a term falls below 1e-12 of the total.
    while (term > 1e-12 * s) { term *= (x / (2 * k)).pow(2); s += term; k++ }
    return s
  }

  private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)

  /**
   * taps[m] is the FIR for phase m, and first[m] is the input offset of its tap 0 relative to the
   * base sample.
   */
  class Bank(val taps: Array<FloatArray>, val first: IntArray)

  /** General up:down resample via a cached polyphase bank. */
  private fun polyphase(
    signal: FloatArray, up: Int, down: Int, cutoff: Double, zeroCrossings: Int,
  ): FloatArray {
    // Lower the cutoff when downsampling
    val dd = (down.toDouble() / up).coerceAtMost(1.0)
    // For 48000 to 16000, the rates reduce to up 3 and down 1. That gives dd 1/3 and alpha ≈
    // 0.317, so half ≈ 202 input samples each side.
    val alpha = dd * cutoff
    val half = zeroCrossings / alpha                   // sinc zero crossings
    val key = "$up/$down/$cutoff/$zeroCrossings"
    val bank = synchronized(banks) {
      banks.getOrPut(key) {
        val table = table(zeroCrossings)
        val span = zeroCrossings * TABLE_RES
        val taps = Array(down) { FloatArray(0) }
        val first = IntArray(down)
        for (m in 0 until down) {
          val centre = m.toDouble() / down          // position in sample units
          val lo = ceil(centre - half).toInt()
          val hi = floor(centre + half).toInt()
          first[m] = lo
          // Each tap samples the kernel at its distance from the exact output position base +
          // m/down. The distance is scaled by alpha, widening the kernel when the cutoff is
          // lowered.
          taps[m] = FloatArray(hi - lo + 1) { i ->
            val dx = abs(centre - (lo + i)) * alpha            // normalized |sinc| arg
            val ix = (dx * TABLE_RES).toInt()
            if (ix >= span) 0f
            else {
              val frac = ((dx * TABLE_RES) - ix).toFloat()
              // ix + 1 stays in bounds because the table has two entries past span.
              val s = table[ix] + (table[ix + 1] - table[ix]) * frac
              (s * alpha).toFloat()                    // scale by cutoff
            }
          }
        }
        Bank(taps, first)
      }
    }
    // Output length is the input length times down/up, rounded down.
    val outLen = floor(signal.size * (down.toDouble() / up)).toLong().toInt()
    val out = FloatArray(outLen)
    for (n in 0 until outLen) {
      // Output sample n sits at n*up/down input samples; split integer/phase
      val absPos = n.toLong() * up
      val base = (absPos / down).toInt()
      val m = (absPos % down).toInt()
      val taps = bank.taps[m]
      val first = bank.first[m]
      var acc = 0.0
      // i0 and i1 clip the taps to the signal, so samples beyond either end count as zero.
      val i0 = max(0, -(base + first))
      val i1 = min(taps.size, signal.size - (base + first))
      for (i in i0 until i1) {
        acc += signal[base + first + i] * taps[i]
      }
      out[n] = acc.toFloat()
    }
    return out
  }

  private fun table(zeroCrossings: Int): FloatArray = synchronized(tables) {
    tables.getOrPut(zeroCrossings) {
      val span = zeroCrossings * TABLE_RES
      // The two extra entries keep ix + 1 valid for every ix below span; the last entry stays 0.
      val out = FloatArray(span + 2)
      val window = besselI0(BETA)
      for (i in 0..span) {
        val t = i.toDouble() / TABLE_RES
        val sinc = if (t == 0.0) 1.0 else sin(PI * t) / (PI * t)
        val x = t / zeroCrossings
        // The window is normalised to 1 at t = 0 and falls to 0 at the last zero crossing.
        val kaiser = if (x >= 1.0) 0.0 else besselI0(BETA * sqrt(1 - x * x)) / window
        out[i] = (sinc * kaiser).toFloat()
      }
      out
    }
  }

  /** Kaiser-windowed sinc 2:1 anti-aliased downsample, cutoff = 0.95·output-Nyq. */
  fun decimate2(input: FloatArray): FloatArray =
    resample(input, 2, 1)

  /** General arbitrary-ratio resampling. Uses the polyphase path when the
   *  reduced output factor is ≤ 1024, else a direct kernel sum. */
  fun resample(input: FloatArray, fromRate: Int, toRate: Int,
               cutoff: Double = DEFAULT_CUTOFF, zeroCrossings: Int = DEFAULT_ZERO_CROSSINGS): FloatArray {
    // Equal rates or empty input return a copy, never the same array.
    if (fromRate == toRate || input.isEmpty()) return input.copyOf()
    val ratioGcd = gcd(fromRate, toRate)
    val up = fromRate / ratioGcd
    val down = toRate / ratioGcd
    if (down <= 1024) {
      return polyphase(input, up, down, cutoff, zeroCrossings)
    }
    // Very large ratios: direct position-based kernel sum
    val table = table(zeroCrossings)
    val span = zeroCrossings * TABLE_RES
    val ratio = toRate.toDouble() / fromRate
    val outputLen = floor(input.size * ratio).toLong().toInt()
    val out = FloatArray(outputLen)
    // Uses the same cutoff rule as polyphase, so alpha drops below cutoff only when downsampling.
    val dd = ratio.coerceAtMost(1.0)     // downsampling lowers cutoff (handles upsampling too)
    val alpha = dd * cutoff
    val half = zeroCrossings / alpha
    for (n in 0 until outputLen) {
      // centre is the exact input position of output n; the kernel is read from the same table.
      val centre = n / ratio
      val jlo = max(0, ceil(centre - half).toInt())
      val jhi = min(input.size - 1, floor(centre + half).toInt())
      var acc = 0.0
      for (j in jlo..jhi) {
        val dx = abs(centre - j) * alpha
        val ix = (dx * TABLE_RES).toInt()
        if (ix >= span) continue
        val frac = ((dx * TABLE_RES) - ix).toFloat()
        val s = table[ix] + (table[ix + 1] - table[ix]) * frac
        acc += s * input[j]
      }
      // Scaled by alpha, as the polyphase taps are.
      out[n] = (acc * alpha).toFloat()
    }
    return out
  }
}
