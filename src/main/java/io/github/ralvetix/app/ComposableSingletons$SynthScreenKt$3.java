/*
 * Shared, state-free Function3 that receives a RowScope, a Composer and a change mask, and hands
 * the fixed label "MP3 만들기" (make MP3) to K2.b when the early-return branch is not taken.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import I.K2;

import L.p_2;


final class ComposableSingletons$SynthScreenKt$3 implements Function3 {
    public static final ComposableSingletons$SynthScreenKt$3 INSTANCE = new ComposableSingletons$SynthScreenKt$3();

    public ComposableSingletons$SynthScreenKt$3() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts the three untyped arguments, unboxes the mask via Number.intValue, and returns
        // Unit.INSTANCE.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        // Throws NullPointerException for a null receiver; the RowScope is otherwise unused.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skip recomposition when inputs are unchanged
        if ((changed & 17) == 16) {
            // Mask 17 tests bits 0 and 4 together: changed=16 (bit 4 only) enters this branch,
            // while changed=17 or 1 does not and reaches K2.b. A non-p_2 composer makes the cast
            // throw.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("MP3 만들기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
