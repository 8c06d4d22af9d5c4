/*
 * Supplies one shared, stateless two-argument callback that passes the icon from a.a_2.x(),
 * together with the string "재생" ("play"), to U0_2.a. Unlike the icon-and-label button contents, no
 * K2.b label follows it.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$lambda$2044186150$1 implements Function2 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$2044186150$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$2044186150$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, $changed 2 leaves skipping to x(); 1 gives 1 & 3 == 1 and always calls
        // U0_2.a.
        if (($changed & 3) != 2 || !((p_2) $composer).x()) {
            U0_2.a(a.a_2.x(), "재생", null, 0L, $composer, 48, 12);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$2044186150$1() {
    }
}
