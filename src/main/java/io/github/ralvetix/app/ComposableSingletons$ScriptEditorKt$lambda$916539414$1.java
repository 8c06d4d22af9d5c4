/*
 * Emits a short text label as the content of a three-argument slot whose first argument is a RowScope
 * scope; the scope is only checked and is never used to lay out the text.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$ScriptEditorKt$lambda$916539414$1 implements Function3 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$916539414$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$916539414$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        // The receiver is checked first, before the skip test and the label.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The mask 0x11 tests bits 0 and 4. For example, changed = 16 gives 16 & 17 = 16 and may
        // skip, while changed = 17 gives 17 and always emits.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("\uc9c0\uc6b0\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$916539414$1() {}
}
