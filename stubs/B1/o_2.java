package B1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (mutableListOf) under R8's letters. */
public final class o_2 {
    private o_2() {}

    @SafeVarargs
    public static <T> List<T> X(T... elements) { return CollectionsKt.mutableListOf(elements); }
}
