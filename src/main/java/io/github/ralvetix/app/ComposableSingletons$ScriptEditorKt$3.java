/*
 * Supplies a stateless composable body that shows the fixed text "붙여넣기" through one shared
 * INSTANCE; the boxed invoke unboxes the flag number and returns Unit.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$3 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$3 INSTANCE = new ComposableSingletons$ScriptEditorKt$3();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * On a skippable recomposition with unchanged flags, the text call is left out entirely and
     * the composer jumps to the end of its group.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("붙여넣기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$3() {}
}
