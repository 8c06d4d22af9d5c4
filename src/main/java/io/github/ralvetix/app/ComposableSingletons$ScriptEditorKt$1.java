/*
 * Emits the label 태그 설명 (tag description) through K2.b. It is a stateless two-argument body
 * reached through its INSTANCE singleton.
 */
package io.github.ralvetix.app;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import I.K2;

import L.p_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$1();

    public ComposableSingletons$ScriptEditorKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low bits of changed equal 2, as with 2 or 6, x() may pick N(). Any other value
        // always emits the label.
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            K2.b("태그 설명", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
