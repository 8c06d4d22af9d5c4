/*
 * Draws a score chart from a captured list, a double weight, a provider and two integers, followed
 * by the composer scope and the unboxed change flags. Selector 0 calls the entry function and any
 * other value calls the wrapper, which is the reverse of the job card pairing.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Composable content for a score chart. */
public final class ComponentListContent implements Function2 {
    public ComponentListContent(List entries, double callback, Modifier virtualCount, int start, int count, int selector) {
        this.selector = selector;
        this.items = entries;
        this.weight = callback;
        this.provider = virtualCount;
        this.first = start;
        // Values are stored by position: callback becomes weight, virtualCount becomes provider,
        // and start and count become first and second.
        this.second = count;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (this.selector) {
            case 0 : {
                Composer s = (Composer) scope;
                int component2 = ((Integer) changed).intValue();
                return ComponentsKt.recomposeEmptyScoreChart(this.items, this.weight, this.provider, this.first, this.second, s, component2);
            }
            default : {
                Composer s = (Composer) scope;
                int component2 = ((Integer) changed).intValue();
                return ComponentsKt.recomposeScoreChart(this.items, this.weight, this.provider, this.first, this.second, s, component2);
            }
        }
    }

    public final int selector;
    public final List items;
    public final double weight;
    public final Modifier provider;
    public final int first;
    public final int second;
}
