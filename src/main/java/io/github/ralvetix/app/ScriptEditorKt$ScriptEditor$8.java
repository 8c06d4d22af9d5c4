/*
 * The clear dialog's cancel (ConfirmClearDismissContent) as the merged thunks reach it.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScriptEditorKt$ScriptEditor$8 {
    private ScriptEditorKt$ScriptEditor$8() {
    }

    public static Unit cancel(MutableState<Boolean> confirmClear) {
        ScriptEditorKt.setConfirmClearVisible(confirmClear, false);
        return Unit.INSTANCE;
    }
}
