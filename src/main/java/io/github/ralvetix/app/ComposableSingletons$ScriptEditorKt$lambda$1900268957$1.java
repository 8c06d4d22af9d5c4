/*
 * Emits a single text label with default arguments for a two-argument composable slot. Its string
 * is identical to the one in lambda$254329348, but it is a distinct INSTANCE under its own key.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$lambda$1900268957$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1900268957$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1900268957$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // The flags 6, 0 and 131070 match those of the other plain labels in this set, so a change
        // to one should be mirrored in the rest.
        K2.b("\uc804\uccb4 \uc9c0\uc6b0\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1900268957$1() {}
}
