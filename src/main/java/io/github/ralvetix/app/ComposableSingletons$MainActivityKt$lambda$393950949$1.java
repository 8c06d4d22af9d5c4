/*
 * Calls MainActivityKt.Root with the composer and 0. This is the content the themed body under key
 * -1547039302 obtains through the getter for key 393950949.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import L.p_2;

final class ComposableSingletons$MainActivityKt$lambda$393950949$1 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$lambda$393950949$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$393950949$1();

    public ComposableSingletons$MainActivityKt$lambda$393950949$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed are 2, as in 6, x() makes the choice. Otherwise Root
        // always runs.
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            MainActivityKt.Root(composer, 0);
        } else {
            ((p_2) composer).N();
        }
    }
}
