/*
 * Draws one group-chart bar from a captured label, value and range, unboxing the second call
 * argument as change flags. The callee takes range before value, the reverse of the constructor.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content for one bar of a group chart. */
public final class ComponentContent implements Function2 {
    public ComponentContent(String label, int value, double range) {
        this.text = label;
        this.scale = range;
        this.size = value;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer s = (Composer) scope;
        int component2 = ((Integer) changed).intValue();
        return ComponentsKt.recomposeGroupBar(this.text, this.scale, this.size, s, component2);
    }

    public final String text;
    public final double scale;
    public final int size;
}
