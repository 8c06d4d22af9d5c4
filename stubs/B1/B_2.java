package B1;

import java.util.Map;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under R8's letters (P takes the key first). */
public final class B_2 {
    private B_2() {}

    public static <K, V> V P(K key, Map<K, ? extends V> map) { return MapsKt.getValue(map, key); }

    public static int Q(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    /** MapsKt.toMap(Iterable<Pair>). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map U(Iterable pairs) { return MapsKt.toMap(pairs); }
}
