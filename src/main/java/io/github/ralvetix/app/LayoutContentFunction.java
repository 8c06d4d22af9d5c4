/*
 * Draws either the about screen or the library screen, with the captured provider and index. The
 * second call argument is unboxed as the change flags passed through.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** Two-argument layout content implementations. */
public final class LayoutContentFunction implements Function2 {
    public LayoutContentFunction(Modifier provider, int index, int selector) {
        this.selector = selector;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // A null or non-Integer second argument fails here, before either screen is called.
        int current = (java.lang.Integer) (changed);
        return switch (this.selector) {
            case 0 -> AboutScreenKt.recomposeAboutScreen(this.provider, this.index, (Composer) scope, current)
            ;
            default -> LibraryScreenKt.restartLibraryScreen(this.provider, this.index, (Composer) scope, current);
        };
    }

    public final int selector;
    public final Modifier provider;
    public final int index;
}
