/*
 * Supplies one shared, stateless two-argument callback that passes the icon from R1.a_2.r(),
 * together with the string "삭제" ("delete"), to U0_2.a.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$lambda$261621364$1 implements Function2 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$261621364$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$261621364$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, $changed 2 gives 2 & 3 == 2, so x() decides; 0 always runs U0_2.a.
        if (($changed & 3) != 2 || !((p_2) $composer).x()) {
            U0_2.a(R1.a_2.r(), "삭제", null, 0L, $composer, 48, 12);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$261621364$1() {
    }
}
