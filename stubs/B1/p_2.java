package B1;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (collectionSizeOrDefault with its default 10) under R8's letters. */
public final class p_2 {
    private p_2() {}

    public static int b0(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
