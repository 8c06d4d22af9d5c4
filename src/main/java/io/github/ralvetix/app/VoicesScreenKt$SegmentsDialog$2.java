/*
 * The segment list's item key (through SingleArgRouter): SegmentsDialogContent.segmentKey.
 */
package io.github.ralvetix.app;

import io.github.ralvetix.expressive.VoiceBank;

public final class VoicesScreenKt$SegmentsDialog$2 {
    private VoicesScreenKt$SegmentsDialog$2() {
    }

    public static Object segmentKey(VoiceBank.Segment segment) {
        return SegmentsDialogContent.segmentKey(segment);
    }
}
