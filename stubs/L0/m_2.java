package L0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import L.p_2;

/** R8 outline class (no library class behind it). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    private m_2() {}
    /** Body of the inlined Updater.set(Int, block). */
    public static void q(int h1, Composer c, int h2, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(h1));
        c.apply(Integer.valueOf(h2), setter);
    }
    public static String l(String a, String b, String c) { return a + b + c; }

    public static String k(String a, String b) { return a + b; }

    public static String u(String a, String b) { return a + b; }

    public static String v(String a, String b, String c) { return a + b + c; }

    /** Ends the open replace group, opens the next one and reads its remembered slot. */
    public static Object h(p_2 c, boolean isNode, int key) {
        c.p(isNode);
        c.S(key);
        return c.H();
    }
}
