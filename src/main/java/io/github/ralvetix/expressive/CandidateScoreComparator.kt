/*
 * Ranks candidates best first by quality times audio size over 24000 (capped at 10), plus thirty
 * times the cosine of xv and ref.
 */
package io.github.ralvetix.expressive

import java.util.Comparator

class CandidateScoreComparator(private val ref: FloatArray) : Comparator<VoiceBank.Candidate> {
    private fun score(c: VoiceBank.Candidate) =
        c.quality * minOf(c.audio.size / 24000.0, 10.0) +
            30.0 * VoiceBank.cos(c.xv, ref)

    override fun compare(a: VoiceBank.Candidate, b: VoiceBank.Candidate) =
        score(b).compareTo(score(a))
}
