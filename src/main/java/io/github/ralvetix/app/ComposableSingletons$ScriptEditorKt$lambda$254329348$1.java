/*
 * Emits one text label with default arguments. The string matches lambda$1900268957 exactly, yet
 * this INSTANCE is registered under key 254329348, so the two slots can change independently.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$lambda$254329348$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$254329348$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$254329348$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip rule as the other labels: only low bits equal to 2 with x() true return
        // without drawing.
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("\uc804\uccb4 \uc9c0\uc6b0\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$254329348$1() {}
}
