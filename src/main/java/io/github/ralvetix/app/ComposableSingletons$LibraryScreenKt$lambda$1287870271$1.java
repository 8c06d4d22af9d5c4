/*
 * Emits the 공유 (share) label by handing a.a_2.y() and the string to U0_2.a. It holds no state and
 * is stored under key 1287870271.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import I.U0_2;

import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$LibraryScreenKt$lambda$1287870271$1 implements Function2 {
    public static final ComposableSingletons$LibraryScreenKt$lambda$1287870271$1 INSTANCE = new ComposableSingletons$LibraryScreenKt$lambda$1287870271$1();

    public ComposableSingletons$LibraryScreenKt$lambda$1287870271$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed = 6, 6 & 3 = 2, so x() decides between emitting the label and calling N().
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            U0_2.a(a.a_2.y(), "공유", null, 0, composer, 0x30, 0xC);
        } else {
            ((p_2) composer).N();
        }
    }
}
