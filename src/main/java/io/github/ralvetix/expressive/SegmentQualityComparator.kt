/*
 * Orders segments ascending by quality times seconds, so the largest product sorts last.
 */
package io.github.ralvetix.expressive

import java.util.Comparator

object SegmentQualityComparator : Comparator<VoiceBank.Segment> {
    override fun compare(a: VoiceBank.Segment, b: VoiceBank.Segment) =
        (a.quality * a.seconds).compareTo(b.quality * b.seconds)
}
