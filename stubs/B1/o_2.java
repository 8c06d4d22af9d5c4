package B1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (listOf, mutableListOf) under R8's letters. */
public final class o_2 {
    private o_2() {}

    @SafeVarargs
    public static <T> List<T> W(T... elements) { return CollectionsKt.listOf(elements); }

    @SafeVarargs
    public static <T> List<T> X(T... elements) { return CollectionsKt.mutableListOf(elements); }
}
