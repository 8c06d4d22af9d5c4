package X1;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt (the StringsJVM part: replace, startsWith) under R8's letters. */
public final class r_2 {
    private r_2() {}

    public static String c0(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    public static boolean d0(String text, String prefix) { return StringsKt.startsWith(text, prefix, false); }
}
