/*
 * Emits a short text label as the content of a three-argument slot whose first argument is an i0_2
 * scope; the scope is only checked and is never used to lay out the text.
 */
package io.github.ralvetix.app;

import A1.Unit;

import I.TextKt;

import L.ComposerImpl;

import O1.Function3;

import P1.Intrinsics;

import t.i0_2;

final class ComposableSingletons$ScriptEditorKt$lambda$916539414$1 implements Function3 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$916539414$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$916539414$1();

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        invoke((i0_2) o1, (L.Composer) o2, ((Number) o3).intValue());
        return Unit.a;
    }

    public final void invoke(i0_2 textButtonScope, L.Composer composer, int changed) {
        // The receiver goes to Intrinsics.e under the name $this$TextButton first, before the skip
        // test and the label.
        Intrinsics.e(textButtonScope, "$this$TextButton");
        // The mask 0x11 tests bits 0 and 4. For example, changed = 16 gives 16 & 17 = 16 and may
        // skip, while changed = 17 gives 17 and always emits.
        if ((changed & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        TextKt.b("\uc9c0\uc6b0\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$916539414$1() {}
}
