package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.p_2;

import t.i0_2;

final class ComposableSingletons$SynthScreenKt$3 implements O1.f_2 {
    public static final ComposableSingletons$SynthScreenKt$3 INSTANCE = new ComposableSingletons$SynthScreenKt$3();

    public ComposableSingletons$SynthScreenKt$3() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((i0_2) p1, (L.l_2) p2, ((Number) p3).intValue());
        return o_2.a;
    }

    public final void invoke(i0_2 $this$Button, L.l_2 composer, int changed) {
        P1.k_2.e($this$Button, "$this$Button");
        // Skip recomposition when inputs are unchanged
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("MP3 만들기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
