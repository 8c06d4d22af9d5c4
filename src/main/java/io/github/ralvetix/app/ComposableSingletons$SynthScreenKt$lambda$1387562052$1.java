/*
 * Stateless singleton Function3 taking a RowScope, a Composer and a change mask. It passes the
 * fixed label "저장" (save) to K2.b unless the early-return branch fires, so a single INSTANCE
 * serves every use.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import I.K2;

import L.p_2;


final class ComposableSingletons$SynthScreenKt$lambda$1387562052$1 implements Function3 {
    public static final ComposableSingletons$SynthScreenKt$lambda$1387562052$1 INSTANCE = new ComposableSingletons$SynthScreenKt$lambda$1387562052$1();

    public ComposableSingletons$SynthScreenKt$lambda$1387562052$1() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Bridge for the untyped call: each argument is cast, the mask is unboxed from a Number,
        // and Unit.INSTANCE is returned.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        // A null RowScope throws NullPointerException at this point; afterwards the scope is
        // ignored.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skip recomposition when inputs are unchanged
        if ((changed & 17) == 16) {
            // The branch needs (changed & 17) == 16. For example, changed=16 enters, and
            // changed=17 gives 17, so it falls through to K2.b. The cast throws unless the
            // composer is a p_2.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("저장", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
