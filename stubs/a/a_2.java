package a;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;

/** R8 merge: kotlin.comparisons.ComparisonsKt compareValues (k) and kotlin.collections.SetsKt setOf (D). */
public final class a_2 {
    private a_2() {}

    public static int k(int first, int second) { return ComparisonsKt.compareValues(first, second); }

    @SafeVarargs
    public static <T> Set<T> D(T... elements) { return SetsKt.setOf(elements); }
}
