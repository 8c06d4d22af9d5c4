/*
 * Stateless singleton Function3 with a RowScope receiver, a Composer and a change mask. Unless the
 * early-return branch fires, it makes three calls on the same composer in a fixed order: U0_2.a
 * with the value from a.a_2.u(), then d_2.c with c_2.m(4), and last K2.b with the label "TXT".
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import I.K2;
import I.U0_2;

import L.p_2;

import t.d_2;

final class ComposableSingletons$SynthScreenKt$lambda$1530228097$1 implements Function3 {
    public static final ComposableSingletons$SynthScreenKt$lambda$1530228097$1 INSTANCE = new ComposableSingletons$SynthScreenKt$lambda$1530228097$1();

    public ComposableSingletons$SynthScreenKt$lambda$1530228097$1() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts scope and composer, unboxes the Number mask, and returns Unit.INSTANCE.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
        // A null receiver throws NullPointerException; the scope is not passed to any later call.
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // Skip recomposition when inputs are unchanged
        if ((changed & 17) == 16) {
            // Entered only for masks with bit 4 set and bit 0 clear. changed=16 enters, while
            // changed=1 gives 1 & 17 = 1 and runs the three calls below. A non-p_2 composer makes
            // the cast throw.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // These three calls share one composer and run in this sequence, so reordering them
        // changes the sequence the composer receives. Only the K2.b call carries the text.
        U0_2.a(a.a_2.u(), null, null, 0L, composer, 48, 12);
        d_2.c(composer, androidx.compose.foundation.layout.c_2.m(4));
        K2.b("TXT", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }
}
