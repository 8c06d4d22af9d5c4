package L0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline class (no library class behind it): inlined Updater.set and string concatenations. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    private m_2() {}
    /** Body of the inlined Updater.set(Int, block). */
    public static void q(int h1, Composer c, int h2, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(h1));
        c.apply(Integer.valueOf(h2), setter);
    }
    public static String k(String a, String b) { return a + b; }
    public static String l(String a, String b, String c) { return a + b + c; }
    /** c.p(isNode); c.S(key); return c.H(): closes the previous group, opens the next remember group and reads it. */
    public static Object h(L.p_2 c, boolean isNode, int key) {
        c.p(isNode);
        c.S(key);
        return c.H();
    }
}
