/*
 * Button body showing 모델 다운로드 (download model), stored under key -1778588637. The RowScope receiver
 * is only null-checked, not otherwise used.
 */
package io.github.ralvetix.app;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import I.K2;

import L.p_2;

final class ComposableSingletons$MainActivityKt$3 implements Function3 {
    public static final ComposableSingletons$MainActivityKt$3 INSTANCE = new ComposableSingletons$MainActivityKt$3();

    public ComposableSingletons$MainActivityKt$3() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Under mask 0x11, a result of 16 with x() true runs N() instead of the text. For example,
        // changed = 0 always emits.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("모델 다운로드", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
