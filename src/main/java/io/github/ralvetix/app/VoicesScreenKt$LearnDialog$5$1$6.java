/*
 * The learn dialog's source buttons (through ValueThunk and LearnDialogThunk): RecordingActionsContent's
 * companion.
 */
package io.github.ralvetix.app;

import android.content.Context;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class VoicesScreenKt$LearnDialog$5$1$6 {
    private VoicesScreenKt$LearnDialog$5$1$6() {
    }

    public static Unit pickAudio(ActivityResultLauncher<String[]> picker) {
        RecordingActionsContent.pickAudio(picker);
        return Unit.INSTANCE;
    }

    public static Unit pickVideo(ActivityResultLauncher<String[]> picker) {
        RecordingActionsContent.pickVideo(picker);
        return Unit.INSTANCE;
    }

    public static Unit startRecordingIfPermitted(Context context, ActivityResultLauncher<String> micPermission, CoroutineScope scope,
                                                 MutableState<Boolean> recording, VoiceRecorder recorder, MutableState<Uri> recorded) {
        RecordingActionsContent.startRecordingIfPermitted(context, micPermission, scope, recording, recorder, recorded);
        return Unit.INSTANCE;
    }
}
