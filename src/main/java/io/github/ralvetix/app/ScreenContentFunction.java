/*
 * Draws one of three main screen entries (retry tabs, tabs or root) using only the captured change
 * flags, the call's composer and the unboxed force flag.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content for the main screens. */
public final class ScreenContentFunction implements Function2 {
    public ScreenContentFunction(int changed, int selector) {
        this.selector = selector;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return switch (this.selector) {
            case 0 -> MainActivityKt.mainTabsRetryEntry(this.changed, (Composer) composer, ((java.lang.Integer) (force)).intValue())
            ;
            case 1 -> MainActivityKt.mainTabsEntry(this.changed, (Composer) composer, ((java.lang.Integer) (force)).intValue())
            ;
            // Selector 2 and any unexpected value draw the root entry.
            default -> MainActivityKt.rootEntry(this.changed, (Composer) composer, ((java.lang.Integer) (force)).intValue());
        };
    }

    public final int selector;
    public final int changed;
}
