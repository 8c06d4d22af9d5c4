/*
 * Emits a single text label inside a RowScope scope for a three-argument slot. It follows the same
 * receiver check, 0x11 skip test and plain-text call as lambda$916539414, with a different string.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import L.p_2;
import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$ScriptEditorKt$lambda$986187288$1 implements Function3 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$986187288$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$986187288$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Only values of changed with bit 4 set and bit 0 clear, such as 16 or 48, reach the x()
        // check; 0 or 1 always emit the label.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("\ucde8\uc18c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$986187288$1() {}
}
