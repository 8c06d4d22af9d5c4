package io.github.ralvetix.app;

import A1.o_2;

import I.K2;
import I.U0_2;

import L.p_2;

import t.d_2;
import t.i0_2;

final class ComposableSingletons$SynthScreenKt$lambda$1530228097$1 implements O1.f_2 {
    public static final ComposableSingletons$SynthScreenKt$lambda$1530228097$1 INSTANCE = new ComposableSingletons$SynthScreenKt$lambda$1530228097$1();

    public ComposableSingletons$SynthScreenKt$lambda$1530228097$1() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((i0_2) p1, (L.l_2) p2, ((Number) p3).intValue());
        return o_2.a;
    }

    public final void invoke(i0_2 $this$OutlinedButton, L.l_2 composer, int changed) {
        P1.k_2.e($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when inputs are unchanged
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        U0_2.a(a.a_2.u(), null, null, 0L, composer, 48, 12);
        d_2.c(composer, androidx.compose.foundation.layout.c_2.m(4));
        K2.b("TXT", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
