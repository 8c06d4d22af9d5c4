/*
 * Changes the pitch and tempo of a mono float signal by pitch-synchronous overlap-add. track
 * estimates a per-frame period track, and marks places analysis marks on signal peaks from that
 * track. modify walks an input position and an output position over those marks. At each output
 * position it adds a Hann-windowed grain copied from the nearest mark, then divides by the summed
 * window weight. pitchShift, tempoPitch and shapeEndings supply per-sample semitone and stretch
 * functions to modify, and shapeEndings also uses phraseEnds to choose where to reshape and
 * splices the pieces back.
 */
package io.github.ralvetix.audio

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Pitch-synchronous overlap-add: read grains at *input* pitch marks spaced
 * one (local) pitch period apart, re-stamp them at *output* marks spaced by
 * the shifted period. Changing spacing while keeping grain
 * content = pitch shift; changing how fast input marks are consumed, or
 * duplicating/dropping marks = tempo.
 *
 * Marks sit at the max |signal| within each pitch period; unvoiced frames
 * are marked at a fixed rate.
 */
object Psola {

  /** Per-frame pitch periods in samples; frame k is centred at
   *  [offset] + k * [hop]. */
  class Track(val period: DoubleArray, val hop: Int, val offset: Int) {
    fun periodAt(idx: Int): Double {
      // Rounds to the nearest frame and clamps into range, so positions outside the track reuse
      // the edge period. For example, hop 441, offset 882 and idx 2000 give 1118/441 ≈ 2.54, which
      // is frame 3. An empty track yields 0.0, which is read as unvoiced.
      val i = ((idx - offset).toDouble() / hop).roundToInt().coerceIn(0, maxOf(0, period.size - 1))
      if (period.isEmpty()) return 0.0
      return period[i]
    }
  }

  /** Analyze input f0 after resampling to the analyzer rate. */
  fun track(x: FloatArray, sampleRate: Int): Track {
    // Pitch analysis always runs on a 16 kHz copy; the caller's rate is used again below when
    // converting to periods.
    val base = if (sampleRate == 16000) x
               else Resampler.resample(x, sampleRate, 16000)
    val frames = VoiceAnalysis.yin(base, 16000)
    val sm = DoubleArray(frames.size)
    for (i in frames.indices) {
      if (frames[i] <= 0.0) { sm[i] = 0.0; continue }
      // Takes a three-point median over voiced neighbours only, so the list holds one to three
      // values. With two values the higher is taken, e.g. [200, 220] gives 220. Unvoiced frames
      // stay 0 and never borrow from a neighbour.
      val trio = listOf(frames.getOrNull(i - 1)?.takeIf { it > 0 },
                        frames[i],
                        frames.getOrNull(i + 1)?.takeIf { it > 0 }).filterNotNull().sorted()
      sm[i] = trio[trio.size / 2]
    }
    // Frames are taken as 10 ms apart at the caller's rate, with the first centred at 20 ms.
    val hop = sampleRate / 100
    val period = DoubleArray(sm.size)
    // Converts f0 to a period in input samples, e.g. 200 at 44100 Hz gives 220.5; 0 keeps the
    // frame unvoiced.
    for (i in sm.indices) period[i] = if (sm[i] > 0) sampleRate.toDouble() / sm[i] else 0.0
    return Track(period, hop, offset = (sampleRate * 0.02).toInt())
  }

  /**
   * Build grains at pre-period marks, place them at marks with the
   * corresponding output period, and overlap-add. Returns the retuned/time
   * stretched float signal at the same sample rate.
   */
  fun modify(x: FloatArray, sampleRate: Int,
             semitones: (Int) -> Double,
             stretch: (Int) -> Double,
             tr: Track = track(x, sampleRate)): FloatArray {
    // Inputs under 50 ms, or inputs with no marks, come back as the same array, not a copy.
    if (x.size < sampleRate / 20) return x                     // < 50 ms
    val (marks, spans) = marks(x, tr, sampleRate)
    if (marks.isEmpty()) return x

    // Grains are written into an oversized buffer, which is trimmed to the final output position
    // at the end.
    val outLen = (x.size * 2.2).toInt() + sampleRate   // generous room
    val out = DoubleArray(outLen)
    val weight = DoubleArray(outLen)
    // posIn is the read position in the input and posOut the write position; both start at the
    // first mark.
    var posOut = marks[0].toDouble()
    var index = 0
    var posIn = marks[0].toDouble()

    while (posIn < x.size) {
      // Moves forward to the mark nearest posIn, and index never goes back. A slow posIn reuses
      // the same mark, which lengthens the output, and a fast one skips marks, which shortens it.
      while (index + 1 < marks.size && abs(marks[index + 1] - posIn) < abs(marks[index] - posIn))
        index++
      val voiced = tr.periodAt(marks[index]) > 0
      val period = spans[index]
      // Semitones apply only on voiced marks, so unvoiced grains are only time-stretched. For
      // example, +12 gives pitch 2.0.
      val pitch = if (voiced) 2.0.pow(semitones(marks[index]) / 12) else 1.0
      // stretch is a duration factor, clamped to 0.25..4.
      val st = stretch(marks[index]).coerceIn(0.25, 4.0)

      // The grain spans dt = -half..half-1 with a Hann window peaking at the mark; the 16-sample
      // floor avoids tiny grains.
      var half = period.toInt()
      if (half < 16) half = 16                 // short overlap-add window (PSOLA standard)
      val centre = posOut.roundToInt()
      for (dt in -half until half) {
        val ii = marks[index] + dt             // read window around input mark
        val oo = centre + dt
        // Samples outside either buffer are skipped, so grains at the edges are truncated, not
        // wrapped.
        if (ii < 0 || ii >= x.size || oo < 0 || oo >= outLen) continue
        val hann = 0.5 + 0.5 * cos(PI * dt / half)
        out[oo] += hann * x[ii]
        weight[oo] += hann
      }

      // Output marks step one shifted period, and the input advances that step divided by st. With
      // period 100, +12 semitones and st 1, both advance 50, grains overlap four-fold and the
      // length is kept. With st 2, posIn advances 25 and the output is about twice as long.
      posIn += period / pitch / st
      posOut += period / pitch
    }

    val n = minOf(outLen, posOut.roundToInt())
    val result = FloatArray(n)
    for (i in 0 until n)
      // Dividing by the summed window weight brings overlapping grains back to the source level.
      // The 0.5 floor caps the boost at low-weight edges to twofold, and samples no grain reached
      // become silence.
      result[i] = if (weight[i] > 1e-6) (out[i] / maxOf(weight[i], 0.5)).toFloat() else 0f
    return result
  }

  /** Uniform pitch shift by [semitones]. */
  fun pitchShift(x: FloatArray, sampleRate: Int, semitones: Double): FloatArray {
    // Shifts under 0.05 semitones return the input array unchanged.
    if (abs(semitones) < 0.05) return x
    return modify(x, sampleRate,
        { pitchSemitones(semitones, it) }, { 1.0 })
  }

  /** Uniform tempo change by [rate] combined with a pitch shift by [semitones]. */
  fun tempoPitch(x: FloatArray, sampleRate: Int,
                 rate: Double, semitones: Double): FloatArray {
    if (abs(semitones) < 0.05 && abs(rate - 1.0) < 0.005) return x
    // stretch is a duration factor, so rate 2 becomes 0.5 and halves the length.
    return modify(x, sampleRate,
        { tempoSemitones(semitones, it) }, { tempoStretch(rate, it) })
  }

  /** The semitone function of [pitchShift]: the same shift at every index. */
  @JvmStatic
  fun pitchSemitones(semitones: Double, idx: Int): Double = semitones

  /** The semitone function of [tempoPitch]: the same shift at every index. */
  @JvmStatic
  fun tempoSemitones(semitones: Double, idx: Int): Double = semitones

  /** The stretch function of [tempoPitch]: a duration factor of 1 / [rate] at every index. */
  @JvmStatic
  fun tempoStretch(rate: Double, idx: Int): Double = 1.0 / rate

  /**
   * The semitone function of [shapeEndings]: 0 before [start], then [extraSemitones] times the
   * square of the progress through the [length] samples from [start].
   */
  @JvmStatic
  fun endingSemitones(start: Int, extraSemitones: Double, length: Int, idx: Int): Double {
    if (idx < start) return 0.0
    val phase = ((idx - start).toDouble() / length).coerceIn(0.0, 1.0)
    return extraSemitones * phase * phase
  }

  /**
   * Shape each phrase ending in one [modify] pass: over the last [msTail] ms
   * the pitch moves towards [extraSemitones] and the step rate ramps towards
   * [tail]; each shaped segment is stitched back with a 10 ms crossfade.
   */
  fun shapeEndings(x: FloatArray, sampleRate: Int,
                   extraSemitones: Double, tail: Double,
                   msTail: Int = 320): FloatArray {
    if (abs(extraSemitones) < 0.05 && abs(tail - 1.0) < 0.01) return x
    // Progress through the tail, clamped to 0..1
    fun clampedPhase(start: Int, length: Int, idx: Int): Double =
        ((idx - start).toDouble() / length).coerceIn(0.0, 1.0)
    val t = track(x, sampleRate)
    val ends = phraseEnds(t, x.size, sampleRate)
    if (ends.isEmpty()) return x
    // The tail length in samples, e.g. 320 ms at 16 kHz is 5120.
    val tailLen = msTail * sampleRate / 1000
    val pre = sampleRate / 25                         // 40 ms before boundary
    val post = sampleRate / 8                         // 125 ms after
    val guard = sampleRate / 100
    val pieces = ArrayList<FloatArray>()
    var cursor = 0
    for (p in ends) {
      // Each segment starts tailLen plus 40 ms before the phrase end, never before audio already
      // consumed, and runs 125 ms past it. Segments shorter than tailLen/2 are left untouched.
      val s = maxOf(cursor, p - tailLen - pre); val e = minOf(x.size, p + post)
      if (e - s < tailLen / 2) continue
      val seg = x.copyOfRange(s, e)
      // Re-tracking the segment makes its periods and the lambda positions relative to the segment
      // start; onset and boundary are sample offsets on that scale.
      val segTr = track(seg, sampleRate)            // segment-local frame indices
      val boundary = p - s
      val onset = boundary - tailLen                 // tailLen before phrase-final boundary
      // Pitch follows a quadratic ramp, so a quarter of extraSemitones applies halfway through the
      // tail and the full value at the boundary. Because the phase is scaled by 1.6, stretch
      // reaches tail at 0.625 of the tail (200 of 320 ms). It returns to 1.0 from 20 ms after the
      // boundary.
      val out = modify(seg, sampleRate,
          { frameIdx -> endingSemitones(onset, extraSemitones, tailLen, frameIdx) },
          { frameIdx -> if (frameIdx < onset || frameIdx > boundary + sampleRate / 50) 1.0
                        else 1.0 + (tail - 1.0) * (1.6 * clampedPhase(onset, tailLen, frameIdx)).coerceAtMost(1.0) },
          tr = segTr)
      // Crossfade the start of the shaped segment into the preceding audio
      val dst = x.copyOfRange(cursor, s + guard)
      // dst holds the unshaped audio up to 10 ms past the segment start. Its last n samples fade
      // linearly into the first n shaped samples, which are then dropped from out so they are not
      // repeated.
      val n = minOf(guard, out.size)
      for (q in 0 until n) {
        val ramp = q.toFloat() / n
        val tailIdx = dst.size - n + q
        dst[tailIdx] = dst[tailIdx] * (1 - ramp) + out[q] * ramp
      }
      pieces.add(dst); pieces.add(out.copyOfRange(n, out.size))
      // Unshaped audio resumes at e, so a segment's changed length shifts everything after it.
      cursor = e
    }
    pieces.add(x.copyOfRange(cursor, x.size))
    val tot = pieces.sumOf { it.size }; val outSig = FloatArray(tot)
    var w = 0
    for (p in pieces) { System.arraycopy(p, 0, outSig, w, p.size); w += p.size }
    return outSig
  }

  /** Periods + pre-pitch marks: floor marks (max |signal| per period). */
  private fun marks(x: FloatArray, t: Track, sampleRate: Int): Pair<IntArray, DoubleArray> {
    val marks = ArrayList<Int>()
    val spans = ArrayList<Double>()
    val none = sampleRate / 200                            // 5 ms when period unknown
    var pos = 0
    while (pos < x.size) {
      val period = t.periodAt(pos)
      if (period > 0) {
        val end = minOf(x.size, pos + period.toInt())
        var peak = -1f; var idx = pos
        // The candidate mark is the largest absolute sample within one period from pos.
        for (i in pos until end) if (abs(x[i]) > peak) { peak = abs(x[i]); idx = i }
        // A peak closer than half a period to the previous mark is rejected, and the search jumps
        // to one period past that mark. An accepted mark restarts the search 0.75 period after it,
        // near the expected next cycle.
        if (marks.isEmpty() || (idx - marks.last()).toDouble() >= period * 0.5) {
          marks.add(idx); spans.add(period)
          pos = idx + maxOf(1, (period * 0.75).toInt())
        } else {
          pos = marks.last() + period.toInt()
        }
      } else {
        // Unvoiced stretches get marks every 5 ms, each with a 5 ms span.
        marks.add(pos); spans.add(none.toDouble())
        pos += none
      }
    }
    // Use the actual mark spacing where it stays within 0.7..1.3 of the period
    for (i in 0 until marks.size - 1) {
      val gap = (marks[i + 1] - marks[i]).toDouble()
      // With period 100, a gap of 90 replaces the span but a gap of 140 keeps 100. The last mark
      // always keeps its tracked span.
      if (t.periodAt(marks[i]) > 0 && gap >= spans[i] * 0.7 && gap <= spans[i] * 1.3)
        spans[i] = gap
    }
    return marks.toIntArray() to spans.toDoubleArray()
  }

  /**
   * Sample positions of phrase endings: voiced runs of at least 8 frames
   * followed by 15 unvoiced frames. Unvoiced gaps < 3 frames are merged
   * into the run.
   */
  fun phraseEnds(t: Track, sampleCount: Int, sampleRate: Int): List<Int> {
    val voiced = t.period.map { it > 0 }
    val ends = ArrayList<Int>()
    var pos = 0
    while (pos < voiced.size) {
      if (!voiced[pos]) { pos++; continue }
      var end = pos
      // Run: contiguous, unvoiced gaps < 3 frames are merged into this run
      run {
        var probe = pos + 1
        // Keeps extending while the next voiced frame is at most 3 frames past the last one,
        // bridging up to 2 unvoiced frames. Voiced frames 10 and 13 join, but 10 and 14 do not.
        while (probe < voiced.size && probe - end <= 3) {
          if (voiced[probe]) end = probe
          probe++
        }
      }
      // The 15 frames after the run must be unvoiced, or the track must end, for the run to count
      // as a phrase end.
      val voicedSoon = (end + 1 until minOf(voiced.size, end + 16)).any { voiced[it] }
      // The run must span at least 9 frames. Its end is reported at the sample just past the last
      // voiced frame, capped at sampleCount.
      if (end - pos >= 8 && !voicedSoon)
        ends.add(minOf(sampleCount, t.offset + (end + 1) * t.hop))
      // Scanning resumes after the run, so runs never overlap.
      pos = end + 1
    }
    return ends
  }
}
