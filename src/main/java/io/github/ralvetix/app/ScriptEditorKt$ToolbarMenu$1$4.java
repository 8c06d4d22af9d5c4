/*
 * A tag menu item's click (ToolbarMenuContent) as the merged thunks reach it: the tag goes in,
 * then the menu closes.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptEditorKt$ToolbarMenu$1$4 {
    private ScriptEditorKt$ToolbarMenu$1$4() {
    }

    public static Unit pickItem(Function1<String, Unit> onPick, String tag, MutableState<Boolean> open) {
        onPick.invoke(tag);
        ScriptEditorKt.setToolbarOpen(open, false);
        return Unit.INSTANCE;
    }
}
