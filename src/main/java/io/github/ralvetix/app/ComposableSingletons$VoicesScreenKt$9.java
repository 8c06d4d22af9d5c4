/*
 * Supplies one shared, stateless two-argument callback whose body passes the fixed label "목소리 만들기"
 * ("create voice") to K2.b; when the skip test holds it only calls N() on the composer.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$9 implements Function2 {
    public static final ComposableSingletons$VoicesScreenKt$9 INSTANCE = new ComposableSingletons$VoicesScreenKt$9();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, 6 gives 6 & 3 == 2, so x() chooses whether to skip, while 5 gives 1 and
        // always runs K2.b.
        if (($changed & 3) != 2 || !((p_2) $composer).x()) {
            K2.b("목소리 만들기", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$9() {
    }
}
