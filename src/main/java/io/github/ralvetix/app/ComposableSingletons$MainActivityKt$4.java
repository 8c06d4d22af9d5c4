/*
 * Button body showing 다시 시도 (try again), kept under key -1856578908. Like the download button, it
 * ignores its RowScope receiver after the null check.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import I.K2;

import L.p_2;

final class ComposableSingletons$MainActivityKt$4 implements Function3 {
    public static final ComposableSingletons$MainActivityKt$4 INSTANCE = new ComposableSingletons$MainActivityKt$4();

    public ComposableSingletons$MainActivityKt$4() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The N() branch is allowed only when bit 4 is set and bit 0 is clear, as in changed = 16,
        // and x() agrees.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("다시 시도", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
