/*
 * Supplies text-button content that shows only the label "취소". It holds no state, so the one
 * INSTANCE is wrapped once by ComposableSingletons$VoicesScreenKt and reused.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import I.K2;

import L.p_2;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$732966156$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$732966156$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$732966156$1();

    @Override // Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // If changed & 17 equals 16 and x() is true, N() runs and the label is not emitted this
        // pass. Any other flag value always draws the label.
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("취소", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$VoicesScreenKt$lambda$732966156$1() {}
}
