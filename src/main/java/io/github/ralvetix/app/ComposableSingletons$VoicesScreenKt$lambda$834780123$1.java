/*
 * Supplies text-button content that shows only the label "시작". The body has no fields, so its
 * single INSTANCE is wrapped once by ComposableSingletons$VoicesScreenKt and reused.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import I.K2;

import L.p_2;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$834780123$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$834780123$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$834780123$1();

    @Override // Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Example: changed = 16 gives 16 & 17 = 16, so if x() is true the label is skipped through
        // N(). Changed = 17 gives 17, so the label is drawn.
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("시작", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$VoicesScreenKt$lambda$834780123$1() {}
}
