/*
 * Draws one of three main screen entries (retry tabs, tabs or root) using only the captured int,
 * the call's scope and the unboxed change flags.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content for the main screens. */
public final class ScreenContentFunction implements Function2 {
    public ScreenContentFunction(int extra, int selector) {
        this.selector = selector;
        this.index = extra;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        return switch (this.selector) {
            case 0 -> MainActivityKt.mainTabsRetryEntry(this.index, (Composer) scope, ((java.lang.Integer) (changed)).intValue())
            ;
            case 1 -> MainActivityKt.mainTabsEntry(this.index, (Composer) scope, ((java.lang.Integer) (changed)).intValue())
            ;
            // Selector 2 and any unexpected value draw the root entry.
            default -> MainActivityKt.rootEntry(this.index, (Composer) scope, ((java.lang.Integer) (changed)).intValue());
        };
    }

    public final int selector;
    public final int index;
}
