/*
 * Emits one text label, a longer sentence than the button labels in this set, through the same
 * skip test and plain-text call as the other ScriptEditor label singletons.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ScriptEditorKt$lambda$1935092894$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1935092894$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1935092894$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed & 3 equal to 2 (for example changed = 2), it asks x() and, on true, calls
        // N() and returns; any other low-bit value such as 0 or 1 always emits the text.
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b("\ub300\ubcf8\uc744 \ubaa8\ub450 \uc9c0\uc6b8\uae4c\uc694? (\uc2e4\ud589 \ucde8\uc18c\ub85c \ub418\ub3cc\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4)",
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1935092894$1() {}
}
