/*
 * Calls MainActivityKt.Root with the composer and 0. This is the content the themed body under key
 * -1547039302 obtains through the getter for key 393950949.
 */
package io.github.ralvetix.app;

import A1.o_2;

import L.p_2;

import O1.e_2;

final class ComposableSingletons$MainActivityKt$lambda$393950949$1 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$lambda$393950949$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$393950949$1();

    public ComposableSingletons$MainActivityKt$lambda$393950949$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((L.l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(L.l_2 composer, int changed) {
        // When the low two bits of changed are 2, as in 6, x() makes the choice. Otherwise Root
        // always runs.
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            MainActivityKt.Root(composer, 0);
        } else {
            ((p_2) composer).N();
        }
    }
}
