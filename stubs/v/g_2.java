package v;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * LazyListIntervalContent, the LazyListScope the app casts its content receiver to: a.a(count, interval)
 * is the inlined intervals.addInterval, handed to the real scope's items(count, key, contentType, item).
 */
@SuppressWarnings("unchecked")
public final class g_2 implements p_2 {
    public final Intervals a;

    public g_2(LazyListScope scope) {
        a = new Intervals(scope);
    }

    public static final class Intervals {
        private final LazyListScope scope;

        Intervals(LazyListScope scope) {
            this.scope = scope;
        }

        public void a(int count, A.s0_2 interval) {
            scope.items(count, interval.key, interval.type, interval.item);
        }
    }
}
