/*
 * Supplies the content of a text button as a stateless lambda over the button's RowScope that
 * shows "닫기", used through one shared INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$ScriptEditorKt$9 implements Function3 {
    public static final ComposableSingletons$ScriptEditorKt$9 INSTANCE = new ComposableSingletons$ScriptEditorKt$9();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Throws when the RowScope receiver is null; the check runs even when the body is skipped
        // afterwards.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Masks with 17 and compares with 16, unlike the 3 and 2 of the two-argument lambdas; when
        // that holds and the composer is skipping, the label is left as it was.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("닫기", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$9() {}
}
