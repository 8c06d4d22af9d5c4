package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** SizeKt (R8 kept the package, renamed the class): b = fillMaxSize(), c = fillMaxWidth(fraction). */
public final class c_2 {
    private c_2() {}
    public static final Modifier b = SizeKt.fillMaxSize(Modifier.Companion, 1f);
    public static Modifier c(Modifier m, float fraction) { return SizeKt.fillMaxWidth(m, fraction); }
}
