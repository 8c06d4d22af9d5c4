package L0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline class (no library class behind it): q = body of the inlined Updater.set(Int, block). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    private m_2() {}
    public static void q(int h1, Composer c, int h2, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(h1));
        c.apply(Integer.valueOf(h2), setter);
    }
}
