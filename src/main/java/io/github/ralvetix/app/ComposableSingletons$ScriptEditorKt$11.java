/*
 * Supplies a stateless composable body that shows one fixed text label beginning with "TXT",
 * reached through a single shared INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$11 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$11 INSTANCE = new ComposableSingletons$ScriptEditorKt$11();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Only the string and the composer carry meaning here; every other argument is zero, null or
     * false, and the default mask 131070 makes K2.b use the library defaults for them.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("TXT \ud30c\uc77c \ubd88\ub7ec\uc624\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$11() {}
}
