/*
 * Stateless, shared Function2 that takes a Composer and a change mask and hands the fixed label
 * "대본 지우기" (clear script) to K2.b unless the early-return branch is taken.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import I.K2;

import L.p_2;

final class ComposableSingletons$SynthScreenKt$lambda$1882232604$1 implements Function2 {
    public static final ComposableSingletons$SynthScreenKt$lambda$1882232604$1 INSTANCE = new ComposableSingletons$SynthScreenKt$lambda$1882232604$1();

    public ComposableSingletons$SynthScreenKt$lambda$1882232604$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer, unboxes the Number mask, and returns Unit.INSTANCE to meet the
        // Function2 contract.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when inputs are unchanged
        if ((changed & 3) == 2) {
            // Taken only when changed & 3 equals 2. For example, changed=14 gives 14 & 3 = 2 and
            // enters, while changed=0 falls through to K2.b. The cast throws for any composer that
            // is not a p_2.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("대본 지우기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
