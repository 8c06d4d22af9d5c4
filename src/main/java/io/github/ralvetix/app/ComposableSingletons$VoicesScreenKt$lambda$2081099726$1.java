/*
 * Provides three-argument content for a t.i0_2 TextButton receiver; the body passes only the label
 * "삭제" ("delete") to K2.b, with no icon.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.l_2;
import L.p_2;

import O1.f_2;

import t.i0_2;

final class ComposableSingletons$VoicesScreenKt$lambda$2081099726$1 implements f_2 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$2081099726$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$2081099726$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((i0_2) scope, (l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(i0_2 $this$TextButton, l_2 $composer, int $changed) {
        // Runs before the skip test, so it is applied on skipped and non-skipped calls alike.
        P1.k_2.e($this$TextButton, "$this$TextButton");
        // Skipping is possible only for 16 or 18 (& 17 == 16); for example, 1 gives 1 and always
        // renders the label.
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            K2.b("삭제", null, 0, 0L, (K0.k_2) null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$2081099726$1() {
    }
}
