/*
 * Provides three-argument TextButton content: the icon from a.a_2.x() and then the label "들어보기"
 * ("listen"), in that order. The "재생" callback uses the same icon getter but passes a string, not
 * null, as the second argument to U0_2.a.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;
import I.U0_2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$1964230173$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$1964230173$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$1964230173$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Runs before the skip test, so it is applied on skipped and non-skipped calls alike.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Only 16 or 18 (& 17 == 16) can lead to N(); any value with bit 0 set, such as 17, always
        // renders.
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            U0_2.a(a.a_2.x(), null, null, 0L, $composer, 48, 12);
            K2.b("들어보기", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$1964230173$1() {
    }
}
