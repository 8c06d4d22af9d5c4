/*
 * Text-button body labelled 내용 복사 (copy contents), stored under key 786237568. The generic invoke
 * delegates to the typed overload and then returns Unit.INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import I.K2;

import L.p_2;

final class ComposableSingletons$MainActivityKt$lambda$786237568$1 implements Function3 {
    public static final ComposableSingletons$MainActivityKt$lambda$786237568$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$786237568$1();

    public ComposableSingletons$MainActivityKt$lambda$786237568$1() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        // Intrinsics.checkNotNullParameter runs before the mask test, so the receiver is checked
        // even when the N() branch is taken.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("내용 복사", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
