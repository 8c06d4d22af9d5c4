/*
 * The help dialog's close (HelpLabelContent) as the merged thunks reach it.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScriptEditorKt$ScriptEditor$5 {
    private ScriptEditorKt$ScriptEditor$5() {
    }

    public static Unit dismiss(MutableState<Boolean> help) {
        ScriptEditorKt.setHelpVisible(help, false);
        return Unit.INSTANCE;
    }
}
