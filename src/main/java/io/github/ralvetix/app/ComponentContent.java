/*
 * Draws one group-chart bar again from a captured label, change flags and fraction, unboxing the
 * second call argument as the force flag. The callee takes fraction before changed, the reverse of
 * the constructor.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content for one bar of a group chart. */
public final class ComponentContent implements Function2 {
    public ComponentContent(String label, int changed, double fraction) {
        this.label = label;
        this.fraction = fraction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return ComponentsKt.recomposeGroupBar(this.label, this.fraction, this.changed, (Composer) composer,
                ((Integer) force).intValue());
    }

    public final String label;
    public final double fraction;
    public final int changed;
}
