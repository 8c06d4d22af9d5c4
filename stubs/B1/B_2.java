package B1;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under R8's letters (P takes the key first). */
public final class B_2 {
    private B_2() {}

    public static <K, V> V P(K key, Map<K, ? extends V> map) { return MapsKt.getValue(map, key); }

    public static int Q(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    @SafeVarargs
    public static <K, V> Map<K, V> S(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    public static <K, V> void T(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) { MapsKt.putAll(map, pairs); }
}
