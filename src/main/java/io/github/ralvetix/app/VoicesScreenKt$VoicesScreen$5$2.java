/*
 * The rename dialog's confirm (through ScreenActionThunk, under this name despite what it does): renameVoice.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VoicesScreenKt$VoicesScreen$5$2 {
    private VoicesScreenKt$VoicesScreen$5$2() {
    }

    public static Unit selectVoice(VoiceInfo info, MutableState<String> name, MutableState<VoiceInfo> renaming) {
        RenameConfirmActionKt.renameVoice(info, name, renaming);
        return Unit.INSTANCE;
    }
}
