package L;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

/** An app-typed CompositionLocal: the real local plus an adapter for its value (read via p_2.k). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Y0_2 {
    public final CompositionLocal real;
    private final Function1 adapter;
    private Object lastIn, lastOut;

    public Y0_2(CompositionLocal real, Function1 adapter) { this.real = real; this.adapter = adapter; }

    synchronized Object adapt(Object value) {
        if (value != lastIn || lastOut == null) { lastIn = value; lastOut = adapter.invoke(value); }
        return lastOut;
    }
}
