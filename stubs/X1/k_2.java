package X1;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's letters. */
public final class k_2 {
    private k_2() {}

    public static boolean e0(CharSequence text, char c) { return StringsKt.contains(text, c, false); }
}
