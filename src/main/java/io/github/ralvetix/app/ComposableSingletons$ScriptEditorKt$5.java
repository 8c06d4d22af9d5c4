/*
 * Supplies a stateless composable body that shows the fixed text "초기화", reached through one shared
 * INSTANCE whose boxed invoke casts its arguments and returns Unit.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$5 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$5 INSTANCE = new ComposableSingletons$ScriptEditorKt$5();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Anything other than a Composer and a Number fails here with ClassCastException, and a
        // null flag value fails with NullPointerException when it is unboxed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("초기화", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$5() {}
}
