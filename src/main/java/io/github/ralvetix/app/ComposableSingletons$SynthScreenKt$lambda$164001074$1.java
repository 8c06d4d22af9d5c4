package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.p_2;

import O1.e_2;

final class ComposableSingletons$SynthScreenKt$lambda$164001074$1 implements e_2 {
    public static final ComposableSingletons$SynthScreenKt$lambda$164001074$1 INSTANCE = new ComposableSingletons$SynthScreenKt$lambda$164001074$1();

    public ComposableSingletons$SynthScreenKt$lambda$164001074$1() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((L.l_2) p1, ((Number) p2).intValue());
        return o_2.a;
    }

    public final void invoke(L.l_2 composer, int changed) {
        // Skip recomposition when inputs are unchanged
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("목소리", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
