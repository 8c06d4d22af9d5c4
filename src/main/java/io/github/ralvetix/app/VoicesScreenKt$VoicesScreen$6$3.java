/*
 * The delete dialog's cancel (through ActionDispatcher): cancelDelete.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$VoicesScreen$6$3 {
    private VoicesScreenKt$VoicesScreen$6$3() {
    }

    public static Unit createCancelDelete(MutableState<VoiceInfo> deleting) {
        DeleteCancelActionKt.cancelDelete(deleting);
        return Unit.INSTANCE;
    }
}
