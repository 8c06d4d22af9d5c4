/*
 * Supplies a stateless composable body that draws the icon returned by EditIcons.getEdit() with no
 * content description, reached through one shared INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import edit.EditIcons;

final class ComposableSingletons$ScriptEditorKt$4 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$4 INSTANCE = new ComposableSingletons$ScriptEditorKt$4();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The icon is fetched again on every call that is not skipped.
            U0_2.a(EditIcons.getEdit(), null, null, 0L, $composer, 48, 12);
        }
    }

    public ComposableSingletons$ScriptEditorKt$4() {}
}
