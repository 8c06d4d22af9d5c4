/*
 * Supplies a stateless composable body that shows the fixed text "읽는법", used through one shared
 * INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$8 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$8 INSTANCE = new ComposableSingletons$ScriptEditorKt$8();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips to the group end when the flags masked with 3 equal 2 and the composer reports
     * skipping; otherwise it emits the text again.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("읽는법", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$8() {}
}
