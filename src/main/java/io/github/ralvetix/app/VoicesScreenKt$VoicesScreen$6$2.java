/*
 * The delete dialog's confirm (through PairThunk): deleteVoice.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$VoicesScreen$6$2 {
    private VoicesScreenKt$VoicesScreen$6$2() {
    }

    public static Unit createDeleteAction(VoiceInfo info, MutableState<VoiceInfo> deleting) {
        DeleteConfirmActionKt.deleteVoice(info, deleting);
        return Unit.INSTANCE;
    }
}
