/*
 * The label of the ready preview's play/stop button under its compiled name: PreviewToggleLabel.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adapts the label to the Function3 shape that a RowScope content slot expects, taking the row
 * scope, the composer and the change flags.
 */
public final class ScriptEditorKt$ScriptEditor$3$1$2$2 implements Function3<RowScope, Composer, Integer, Unit> {
    private final PreviewToggleLabel content;

    /**
     * The preview snapshot and the playing State are bound once, when the wrapper is built.
     */
    public ScriptEditorKt$ScriptEditor$3$1$2$2(MainViewModel.PreviewState preview, State<String> playing) {
        content = new PreviewToggleLabel(preview, playing);
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // All three arguments pass straight through, and Unit is returned here because the
        // interface needs a value.
        content.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
