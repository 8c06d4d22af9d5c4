/*
 * Supplies one shared, stateless two-argument callback whose body passes the icon from a.a_2.q()
 * to U0_2.a with a null second argument; the "추가 학습" button content uses the same getter.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$8 implements Function2 {
    public static final ComposableSingletons$VoicesScreenKt$8 INSTANCE = new ComposableSingletons$VoicesScreenKt$8();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Only a $changed whose low two bits equal 2 lets x() decide to skip: 2 gives 2 & 3 == 2,
        // while 0 or 1 always runs U0_2.a.
        if (($changed & 3) != 2 || !((p_2) $composer).x()) {
            U0_2.a(a.a_2.q(), null, null, 0L, $composer, 48, 12);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$8() {
    }
}
