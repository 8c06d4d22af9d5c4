/*
 * Hands the label "내려받기" (download) to K2.b from a shared lambda whose receiver is named
 * $this$OutlinedButton, returning early only when the flags and composer allow.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$AboutScreenKt$lambda$1718533876$1 implements Function3 {
    /**
     * Single shared instance, reused wherever this lambda is needed.
     */
    public static final ComposableSingletons$AboutScreenKt$lambda$1718533876$1 INSTANCE = new ComposableSingletons$AboutScreenKt$lambda$1718533876$1();

    public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            // Only when changed & 17 equals 16 (e.g. 16, not 0, 1 or 17) and x() is true does N()
            // run and the method return.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("내려받기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts scope and composer, unboxes changed through Number, and always returns Unit.INSTANCE; a
        // wrong argument type throws ClassCastException.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$AboutScreenKt$lambda$1718533876$1() {}
}
