/*
 * The editor field's decoration box under its compiled name: FieldLayoutContent.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The first argument is the inner field as a Function2 of composer and flags, which is the shape
 * of a decoration box.
 */
public final class ScriptEditorKt$ScriptEditor$3$1$7
        implements Function3<Function2<Composer, Integer, Unit>, Composer, Integer, Unit> {
    private final FieldLayoutContent content;

    /**
     * The field value is fixed when the wrapper is built.
     */
    public ScriptEditorKt$ScriptEditor$3$1$7(TextFieldValue field) {
        content = new FieldLayoutContent(field);
    }

    @Override
    public Unit invoke(Function2<Composer, Integer, Unit> inner, Composer composer, Integer changed) {
        // Forwards the inner composable, the composer and the flags unchanged, then returns Unit
        // to meet the interface.
        content.invoke(inner, composer, changed);
        return Unit.INSTANCE;
    }
}
