/*
 * Draws a score chart again from the captured scores, baseline, modifier, change flags and default
 * bits, followed by the composer and the unboxed force flag. Selector 0 (no valid score) and any
 * other value call the two restart bodies, which have the same code.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Composable content for a score chart. */
public final class ComponentListContent implements Function2 {
    public ComponentListContent(List scores, double baseline, Modifier modifier, int changed, int defaults, int selector) {
        this.selector = selector;
        this.scores = scores;
        this.baseline = baseline;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.selector) {
            case 0 :
                return ComponentsKt.recomposeEmptyScoreChart(this.scores, this.baseline, this.modifier, this.changed, this.defaults,
                        (Composer) composer, ((Integer) force).intValue());
            default :
                return ComponentsKt.recomposeScoreChart(this.scores, this.baseline, this.modifier, this.changed, this.defaults,
                        (Composer) composer, ((Integer) force).intValue());
        }
    }

    public final int selector;
    public final List scores;
    public final double baseline;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
}
