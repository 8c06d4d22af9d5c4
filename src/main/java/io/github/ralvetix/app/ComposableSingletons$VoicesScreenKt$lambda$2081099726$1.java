/*
 * Provides three-argument content for a RowScope TextButton receiver; the body passes only the label
 * "삭제" ("delete") to K2.b, with no icon.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$2081099726$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$2081099726$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$2081099726$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Runs before the skip test, so it is applied on skipped and non-skipped calls alike.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skipping is possible only for 16 or 18 (& 17 == 16); for example, 1 gives 1 and always
        // renders the label.
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            K2.b("삭제", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$2081099726$1() {
    }
}
