/*
 * Hands the label "취소" (cancel) to K2.b from a shared lambda whose receiver is named
 * $this$OutlinedButton, returning early only when the flags and composer allow.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.l_2;
import L.p_2;

import O1.f_2;

import t.i0_2;

final class ComposableSingletons$ComponentsKt$lambda$1007878400$1 implements f_2 {
    /**
     * One shared instance, reused wherever this lambda is needed.
     */
    public static final ComposableSingletons$ComponentsKt$lambda$1007878400$1 INSTANCE = new ComposableSingletons$ComponentsKt$lambda$1007878400$1();

    public final void invoke(i0_2 $this$OutlinedButton, l_2 composer, int changed) {
        P1.k_2.e($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            // Only when changed & 17 equals 16 (e.g. 16, not 0, 1 or 17) and x() is true does N()
            // run and the method return.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("취소", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts, unboxes changed through Number and always returns o_2.a; wrong types throw
        // ClassCastException.
        invoke((i0_2) scope, (l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public ComposableSingletons$ComponentsKt$lambda$1007878400$1() {}
}
