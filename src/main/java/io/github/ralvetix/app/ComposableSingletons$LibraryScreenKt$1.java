/*
 * Emits the 삭제 (delete) label by passing R1.a_2.r() and that string to U0_2.a. It is a stateless
 * body kept under key -1954060258.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import I.U0_2;

import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$LibraryScreenKt$1 implements Function2 {
    public static final ComposableSingletons$LibraryScreenKt$1 INSTANCE = new ComposableSingletons$LibraryScreenKt$1();

    public ComposableSingletons$LibraryScreenKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // x() is consulted only when the two low bits of changed equal 2. For example, changed = 2
        // with x() true calls N(), while changed = 0 or 3 always emits.
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            U0_2.a(R1.a_2.r(), "삭제", null, 0, composer, 0x30, 0xC);
        } else {
            ((p_2) composer).N();
        }
    }
}
