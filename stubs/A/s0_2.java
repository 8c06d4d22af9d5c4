package A;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * LazyListInterval (key, contentType, itemContent) as the inlined LazyListScope.items builds it; v.g_2
 * hands it to the real LazyListScope.items.
 */
@SuppressWarnings("rawtypes")
public final class s0_2 {
    public final Function1 key;
    public final Function1 type;
    public final Function4 item;

    public s0_2(Function1 key, Function1 type, Function4 item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
