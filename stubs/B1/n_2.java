/*
 * o0 takes no limit or truncated argument, always passing -1 and "...", and reads only mask bits
 * 1, 2, 4 and 32.
 */
package B1;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt under R8's letters; o0 keeps joinToString's default mask; r0 plus. */
public final class n_2 {
    private n_2() {}

    public static <T> List<T> i0(List<? extends T> list) { return CollectionsKt.dropLast(list, 1); }

    public static <T> String o0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.plus(Collection, Iterable), whose result is an ArrayList (as R8 typed it). */
    public static <T> java.util.ArrayList<T> r0(Collection<? extends T> items, Iterable<? extends T> more) {
        return (java.util.ArrayList<T>) CollectionsKt.plus(items, more);
    }

    /** CollectionsKt.drop(items, 1) (n = 1 removed), first(list), toList(items). */
    public static <T> List<T> h0(Iterable<? extends T> items) { return CollectionsKt.drop(items, 1); }

    public static <T> T j0(List<? extends T> list) { return CollectionsKt.first(list); }

    public static <T> List<T> A0(Iterable<? extends T> items) { return CollectionsKt.toList(items); }
}
