/*
 * Handlers of the editor body (ScriptEditorBody, the ScriptEditor's Surface content) that the
 * merged thunks reach by this name: the overflow menu, the keyboard-hide button, the predicate of
 * the tap-below-the-text hiding and the preview.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;

public final class ScriptEditorKt$ScriptEditor$3 {
    private ScriptEditorKt$ScriptEditor$3() {
    }

    public static Unit openMenu(MutableState<Boolean> menu) {
        ScriptEditorKt.setMenuExpanded(menu, true);
        return Unit.INSTANCE;
    }

    public static Unit closeMenu(MutableState<Boolean> menu) {
        ScriptEditorKt.setMenuExpanded(menu, false);
        return Unit.INSTANCE;
    }

    public static Unit clearKeyboard(SoftwareKeyboardController keyboard) {
        if (keyboard != null) keyboard.hide();
        return Unit.INSTANCE;
    }

    /** Whether a tap below the text hides the keyboard: only while it shows and there is text. */
    public static boolean isPreviewEnabled(State<Boolean> imeVisible, TextFieldValue field) {
        return imeVisible.getValue() && field.getText().length() > 0;
    }

    public static Unit previewPart(TextFieldValue field, SoftwareKeyboardController keyboard, MainViewModel vm) {
        ScriptEditorKt.previewPart(field, keyboard, vm);
        return Unit.INSTANCE;
    }
}
