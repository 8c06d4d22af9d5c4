package n0;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8 merge: kotlin.collections.CollectionsKt listOf(element) (I). */
public final class c_2 {
    private c_2() {}

    public static <T> List<T> I(T element) { return CollectionsKt.listOf(element); }
}
