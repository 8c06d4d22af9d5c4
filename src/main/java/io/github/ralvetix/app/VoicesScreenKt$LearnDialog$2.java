/*
 * The learn dialog's confirm click (through LearnDialogThunk): LearnDialogConfirmContent.learnAndClose.
 */
package io.github.ralvetix.app;

import android.net.Uri;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoicesScreenKt$LearnDialog$2 {
    private VoicesScreenKt$LearnDialog$2() {
    }

    public static Unit learnAndClose(MainViewModel vm, String voiceId, Function0<Unit> onClose, MutableState<String> name,
                                     MutableState<List<Uri>> uris, MutableState<Uri> recorded) {
        LearnDialogConfirmContent.learnAndClose(vm, voiceId, onClose, name, uris, recorded);
        return Unit.INSTANCE;
    }
}
