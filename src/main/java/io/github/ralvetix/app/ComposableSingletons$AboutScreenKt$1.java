/*
 * Hands a fixed label, "임시 파일 정리" (clean up temporary files), to K2.b from a shared lambda whose
 * receiver is named $this$OutlinedButton, returning early only when the change flags and the
 * composer allow it.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$AboutScreenKt$1 implements Function3 {
    /**
     * One shared instance, so every caller reuses the same object instead of building a new
     * lambda.
     */
    public static final ComposableSingletons$AboutScreenKt$1 INSTANCE = new ComposableSingletons$AboutScreenKt$1();

    public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            // Reached only when changed & 17 equals 16, e.g. changed = 16; values such as 0, 1 or
            // 17 go straight to the label call.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("임시 파일 정리", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Generic entry point: casts scope and composer, unboxes changed through Number, and
        // always returns Unit.INSTANCE; an argument of the wrong type throws ClassCastException.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$AboutScreenKt$1() {}
}
