/*
 * Draws one icon for a two-argument composable slot, fetching the vector from a.a_2.u() on every
 * call and passing no content description.
 */
package io.github.ralvetix.app;

import A1.Unit;

import I.IconKt;

import L.ComposerImpl;

import O1.Function2;

final class ComposableSingletons$ScriptEditorKt$lambda$1914364643$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1914364643$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1914364643$1();

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((L.Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

    public final void invoke(L.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Unlike lambda$2064828069, no local cache is kept here and null is passed where that icon
        // passes a label string.
        IconKt.a(a.a_2.u(), null, null, 0L, composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1914364643$1() {}
}
