/*
 * Provides three-argument TextButton content: the icon from a.a_2.q() and then the label "추가 학습"
 * ("additional training"). The $8 callback draws the same icon through the same getter, so
 * changing q() changes both places.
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

final class ComposableSingletons$VoicesScreenKt$lambda$1968419796$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$1968419796$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$1968419796$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Runs before the skip test, so it is applied on skipped and non-skipped calls alike.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // For example, 18 & 17 == 16 lets x() choose skipping, while 17 & 17 == 17 forces the icon
        // and label calls.
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            U0_2.a(a.a_2.q(), null, null, 0L, $composer, 48, 12);
            K2.b("추가 학습", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$1968419796$1() {
    }
}
