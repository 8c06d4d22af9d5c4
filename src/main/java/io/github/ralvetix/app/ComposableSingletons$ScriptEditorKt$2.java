/*
 * Supplies the content of a text button as a stateless lambda that receives the button's RowScope
 * and shows the label "완료"; one shared INSTANCE serves every call.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$ScriptEditorKt$2 implements Function3 {
    public static final ComposableSingletons$ScriptEditorKt$2 INSTANCE = new ComposableSingletons$ScriptEditorKt$2();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Fails fast when the row scope receiver is null, before any composer call is made.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // This three-argument form tests the mask 17 against 16, where the two-argument lambdas
        // test 3 against 2; when it holds and the composer is skipping, the label is not emitted
        // again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            K2.b("완료", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        }
    }

    public ComposableSingletons$ScriptEditorKt$2() {}
}
