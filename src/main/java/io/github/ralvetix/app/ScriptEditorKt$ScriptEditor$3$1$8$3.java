/*
 * The label of the editor's listen chip under its compiled name: ListenLabelContent.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A plain Function2 of composer and change flags, with no receiver scope.
 */
public final class ScriptEditorKt$ScriptEditor$3$1$8$3 implements Function2<Composer, Integer, Unit> {
    private final ListenLabelContent content;

    /**
     * The field value is captured once, at construction.
     */
    public ScriptEditorKt$ScriptEditor$3$1$8$3(TextFieldValue field) {
        content = new ListenLabelContent(field);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Passes the composer and flags through unchanged, then returns Unit for the interface.
        content.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
