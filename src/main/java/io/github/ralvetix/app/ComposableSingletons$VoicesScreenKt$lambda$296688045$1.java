/*
 * Supplies one shared, stateless two-argument callback whose body passes the label "목소리 이름"
 * ("voice name") to K2.b; a skipped call only reaches N().
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$lambda$296688045$1 implements Function2 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$296688045$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$296688045$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, 6 & 3 == 2 lets x() choose skipping, while 4 & 3 == 0 always runs K2.b.
        if (($changed & 3) != 2 || !((p_2) $composer).x()) {
            K2.b("목소리 이름", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$296688045$1() {
    }
}
