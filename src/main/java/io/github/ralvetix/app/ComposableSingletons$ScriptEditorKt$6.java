/*
 * Supplies a stateless composable body that draws the icon from UndoIcons.getUndo() without a
 * content description, reached through one shared INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import history.UndoIcons;

final class ComposableSingletons$ScriptEditorKt$6 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$6 INSTANCE = new ComposableSingletons$ScriptEditorKt$6();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The getter is called on each composition that is not skipped; this lambda never
            // writes to UndoIcons, so whether the image is reused depends on that getter.
            U0_2.a(UndoIcons.getUndo(), null, null, 0L, $composer, 48, 12);
        }
    }

    public ComposableSingletons$ScriptEditorKt$6() {}
}
