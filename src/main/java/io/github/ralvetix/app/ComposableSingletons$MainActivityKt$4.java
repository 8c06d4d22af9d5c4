/*
 * Button body showing 다시 시도 (try again), kept under key -1856578908. Like the download button, it
 * ignores its t.i0_2 receiver after the null check.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.p_2;

import t.i0_2;

final class ComposableSingletons$MainActivityKt$4 implements O1.f_2 {
    public static final ComposableSingletons$MainActivityKt$4 INSTANCE = new ComposableSingletons$MainActivityKt$4();

    public ComposableSingletons$MainActivityKt$4() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((i0_2) scope, (L.l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(i0_2 $this$Button, L.l_2 composer, int changed) {
        P1.k_2.e($this$Button, "$this$Button");
        // The N() branch is allowed only when bit 4 is set and bit 0 is clear, as in changed = 16,
        // and x() agrees.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("다시 시도", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
