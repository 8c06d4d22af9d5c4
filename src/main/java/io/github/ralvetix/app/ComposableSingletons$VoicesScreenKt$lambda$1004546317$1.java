/*
 * Provides three-argument content for a RowScope receiver named $this$TextButton; the body passes
 * the label "저장" ("save") to K2.b and shows no icon.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$1004546317$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$1004546317$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$1004546317$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // This runs before the skip test, so it sees the receiver on every call, including calls
        // that end in N().
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Mask 17 tests bits 0 and 4: only 16 or 18 (both & 17 == 16) let x() skip; 17 gives 17
        // and always runs K2.b.
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            K2.b("저장", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$1004546317$1() {
    }
}
