/*
 * Passes a_2.y() to U0_2.a and then the label "공유" (share) to K2.b from a shared lambda whose
 * receiver is named $this$OutlinedButton, with the same early return as the other label lambdas.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import I.K2;
import I.U0_2;

import L.p_2;

import a.a_2;

final class ComposableSingletons$ComponentsKt$lambda$197596812$1 implements Function3 {
    /**
     * One shared instance, reused wherever this lambda is needed.
     */
    public static final ComposableSingletons$ComponentsKt$lambda$197596812$1 INSTANCE = new ComposableSingletons$ComponentsKt$lambda$197596812$1();

    public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            // Only when changed & 17 equals 16 (e.g. 16, not 0, 1 or 17) and x() is true does N()
            // run and the method return, skipping both calls below.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Runs before the label call, so U0_2.a always comes first; flags 48 and 12 are passed as
        // they are.
        U0_2.a(a_2.y(), null, null, 0L, composer, 48, 12);
        K2.b("공유", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts, unboxes changed through Number and always returns Unit.INSTANCE; wrong types throw
        // ClassCastException.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$ComponentsKt$lambda$197596812$1() {}
}
