/*
 * Hands the label "닫기" (close) to K2.b from a shared lambda whose receiver is named
 * $this$TextButton, returning early only when the flags and composer allow.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import I.K2;

import L.p_2;

final class ComposableSingletons$ComponentsKt$1 implements Function3 {
    /**
     * One shared instance, reused by every caller.
     */
    public static final ComposableSingletons$ComponentsKt$1 INSTANCE = new ComposableSingletons$ComponentsKt$1();

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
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
        K2.b("닫기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts, unboxes changed through Number and always returns Unit.INSTANCE; wrong types throw
        // ClassCastException.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$ComponentsKt$1() {}
}
