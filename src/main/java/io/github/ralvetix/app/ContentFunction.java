/*
 * Draws either the app theme around a captured content function or the model setup for a captured
 * model state. The captured change flags, the composer and the unboxed force flag are passed after
 * it.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable content for the app theme and the model setup.
 *
 */
public final class ContentFunction implements Function2 {
    /**
     * The int comes first and the untyped entry last. entry must be a Function2 for selector 0 and a
     * ModelManager.State otherwise.
     */
    public ContentFunction(int changed, int selector, Object entry) {
        this.selector = selector;
        this.entry = entry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return switch (this.selector) {
            case 0 -> MainActivityKt.appThemeEntry((Function2) this.entry, this.changed, (Composer) composer, ((java.lang.Integer) (force)).intValue())
            ;
            default -> MainActivityKt.modelSetupEntry((ModelManager.State) this.entry, this.changed, (Composer) composer, ((java.lang.Integer) (force)).intValue())
            ;
        };
    }

    public final int selector;
    public final int changed;
    public final Object entry;
}
