/*
 * Draws either the app theme around a captured content function or the model setup for a captured
 * model state. The captured int, the scope and the unboxed change flags are passed after it.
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
     * The int comes first and the untyped entry last. entry must be an Function2 for selector 0 and a
     * ModelManager.State otherwise.
     */
    public ContentFunction(int extra, int selector, Object entry) {
        this.selector = selector;
        this.entry = entry;
        this.index = extra;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        return switch (this.selector) {
            case 0 -> MainActivityKt.appThemeEntry((Function2) this.entry, this.index, (Composer) scope, ((java.lang.Integer) (changed)).intValue())
            ;
            default -> MainActivityKt.modelSetupEntry((ModelManager.State) this.entry, this.index, (Composer) scope, ((java.lang.Integer) (changed)).intValue())
            ;
        };
    }

    public final int selector;
    public final int index;
    public final Object entry;
}
