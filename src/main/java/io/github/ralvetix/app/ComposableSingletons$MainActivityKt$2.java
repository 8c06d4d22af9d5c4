/*
 * Calls MainActivityKt.AppTheme with the body stored under key 393950949, which itself calls
 * MainActivityKt.Root. This themed entry content is kept under key -1547039302.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import L.p_2;

final class ComposableSingletons$MainActivityKt$2 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$2 INSTANCE = new ComposableSingletons$MainActivityKt$2();

    public ComposableSingletons$MainActivityKt$2() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            // Reading INSTANCE forces the static block of ComposableSingletons$MainActivityKt to
            // finish first. The getter therefore yields the assigned, non-null wrapper.
            MainActivityKt.AppTheme(ComposableSingletons$MainActivityKt.INSTANCE.getLambda$393950949$app_liteRelease(), composer, 6);
        } else {
            ((p_2) composer).N();
        }
    }
}
