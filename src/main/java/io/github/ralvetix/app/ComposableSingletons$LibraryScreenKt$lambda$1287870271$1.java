/*
 * Emits the 공유 (share) label by handing a.a_2.y() and the string to U0_2.a. It holds no state and
 * is stored under key 1287870271.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.U0_2;

import L.p_2;

import O1.e_2;

final class ComposableSingletons$LibraryScreenKt$lambda$1287870271$1 implements e_2 {
    public static final ComposableSingletons$LibraryScreenKt$lambda$1287870271$1 INSTANCE = new ComposableSingletons$LibraryScreenKt$lambda$1287870271$1();

    public ComposableSingletons$LibraryScreenKt$lambda$1287870271$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((L.l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(L.l_2 composer, int changed) {
        // With changed = 6, 6 & 3 = 2, so x() decides between emitting the label and calling N().
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            U0_2.a(a.a_2.y(), "공유", null, 0, composer, 0x30, 0xC);
        } else {
            ((p_2) composer).N();
        }
    }
}
