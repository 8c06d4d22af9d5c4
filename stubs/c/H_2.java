package c;

import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

/** androidx.activity.SystemBarStyle as built by auto(lightScrim, darkScrim, detectDarkMode), which R8 inlined. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class H_2 {
    public final SystemBarStyle real;

    public H_2(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        real = SystemBarStyle.Companion.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
