package n0;

import java.io.Closeable;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

/** R8 merge: kotlin.collections.CollectionsKt listOf(element) (I), kotlin.io.CloseableKt closeFinally (n). */
public final class c_2 {
    private c_2() {}

    public static <T> List<T> I(T element) { return CollectionsKt.listOf(element); }

    /** CloseableKt.closeFinally: closes, adding a close failure to the pending one. */
    public static void n(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
