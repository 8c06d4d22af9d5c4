/*
 * The rename dialog's cancel (through ActionDispatcher): cancelRename.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$VoicesScreen$5$3 {
    private VoicesScreenKt$VoicesScreen$5$3() {
    }

    public static Unit createCancelRename(MutableState<VoiceInfo> renaming) {
        RenameCancelActionKt.cancelRename(renaming);
        return Unit.INSTANCE;
    }
}
