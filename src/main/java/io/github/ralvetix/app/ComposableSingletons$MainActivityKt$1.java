/*
 * Button-content body that shows 확인 (confirm). It takes a RowScope scope first and is stored under
 * key -1366869250.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import I.K2;

import L.p_2;

final class ComposableSingletons$MainActivityKt$1 implements Function3 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    public ComposableSingletons$MainActivityKt$1() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // After Intrinsics.checkNotNullParameter checks the scope, mask 0x11 decides. A result of
        // 16 with x() true calls N(); anything else emits the text.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("확인", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
