/*
 * Draws either the about screen or the library screen, with the captured modifier and change flags.
 * The second call argument is unboxed as the force flag passed through.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** Two-argument layout content implementations. */
public final class LayoutContentFunction implements Function2 {
    public LayoutContentFunction(Modifier modifier, int changed, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // A null or non-Integer second argument fails here, before either screen is called.
        int forceFlags = (java.lang.Integer) (force);
        return switch (this.selector) {
            case 0 -> AboutScreenKt.recomposeAboutScreen(this.modifier, this.changed, (Composer) composer, forceFlags)
            ;
            default -> LibraryScreenKt.restartLibraryScreen(this.modifier, this.changed, (Composer) composer, forceFlags);
        };
    }

    public final int selector;
    public final Modifier modifier;
    public final int changed;
}
