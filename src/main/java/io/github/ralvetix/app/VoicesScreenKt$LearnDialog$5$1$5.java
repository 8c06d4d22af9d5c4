/*
 * The recording card's level and stop button (through ActionThunk): RecordingCardContent's companion.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class VoicesScreenKt$LearnDialog$5$1$5 {
    private VoicesScreenKt$LearnDialog$5$1$5() {
    }

    public static Float clampedLevel(State<Float> level) {
        return RecordingCardContent.clampedLevel(level);
    }

    public static Unit stopRecording(VoiceRecorder recorder) {
        RecordingCardContent.stopRecording(recorder);
        return Unit.INSTANCE;
    }
}
