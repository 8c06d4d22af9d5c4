/*
 * The editor's overflow-menu content under its compiled name: ClipboardMenuContent. Its statics are
 * the item handlers that the merged thunks reach by this name.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScriptEditorKt$ScriptEditor$3$1$1$4$3 implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final ClipboardMenuContent content;

    public ScriptEditorKt$ScriptEditor$3$1$1$4$3(ClipboardManager clipboard, TextFieldValue field, MainViewModel vm,
            Function0<Unit> onOpenTxt, MutableState<Boolean> menu, MutableState<Boolean> help,
            MutableState<Boolean> confirmClear) {
        content = new ClipboardMenuContent(clipboard, field, vm, onOpenTxt, menu, help, confirmClear);
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        content.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }

    /** Paste: the clipboard text goes in at the caret (or over the selection). */
    public static Unit onSubmit(ClipboardManager clipboard, MutableState<Boolean> menu, TextFieldValue field, MainViewModel vm) {
        ScriptEditorKt.setMenuExpanded(menu, false);
        AnnotatedString text = clipboard.getText();
        if (text != null) ScriptEditorKt.applyScriptEdit(field, vm, text.getText(), null);
        return Unit.INSTANCE;
    }

    /** Open a TXT file. */
    public static Unit onActionClick(Function0<Unit> onOpenTxt, MutableState<Boolean> menu) {
        ScriptEditorKt.setMenuExpanded(menu, false);
        onOpenTxt.invoke();
        return Unit.INSTANCE;
    }

    /** Tag description: close the menu, show the help. */
    public static Unit onDismiss(MutableState<Boolean> menu, MutableState<Boolean> help) {
        ScriptEditorKt.setMenuExpanded(menu, false);
        ScriptEditorKt.setHelpVisible(help, true);
        return Unit.INSTANCE;
    }

    /** Clear all: close the menu, ask first. */
    public static Unit onConfirm(MutableState<Boolean> menu, MutableState<Boolean> confirmClear) {
        ScriptEditorKt.setMenuExpanded(menu, false);
        ScriptEditorKt.setConfirmClearVisible(confirmClear, true);
        return Unit.INSTANCE;
    }
}
