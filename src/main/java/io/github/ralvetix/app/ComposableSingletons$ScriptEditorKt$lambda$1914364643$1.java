/*
 * Draws one icon for a two-argument composable slot, fetching the vector from a.a_2.u() on every
 * call and passing no content description.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$lambda$1914364643$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1914364643$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1914364643$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Unlike lambda$2064828069, no local cache is kept here and null is passed where that icon
        // passes a label string.
        U0_2.a(a.a_2.u(), null, null, 0L, composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1914364643$1() {}
}
