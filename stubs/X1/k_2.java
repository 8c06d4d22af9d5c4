package X1;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's letters; k0 keeps indexOf's default mask (bit 2: startIndex 0). */
public final class k_2 {
    private k_2() {}

    public static boolean e0(CharSequence text, char c) { return StringsKt.contains(text, c, false); }

    public static int k0(CharSequence text, String string, int startIndex, int defaults) {
        return StringsKt.indexOf(text, string, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static List<String> v0(CharSequence text, char[] delimiters, int defaults) { return StringsKt.split(text, delimiters, false, 0); }

    public static List<String> w0(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    public static CharSequence B0(CharSequence text) { return StringsKt.trim(text); }

    /** StringsKt.isBlank. */
    public static boolean m0(CharSequence text) { return StringsKt.isBlank(text); }

    /** StringsKt.substringAfterLast(name, '.', missing): a file name's extension. */
    public static String z0(String name, String missing) { return StringsKt.substringAfterLast(name, '.', missing); }

    /** StringsKt.take(text, n) (R8 put the count first). */
    public static String A0(int n, String text) { return StringsKt.take(text, n); }
}
