package I;

import L.Y0_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** material3 ColorSchemeKt: a = LocalColorScheme, consumed through p_2.k(Y0_2) as a Z_2. */
public final class b0_2 {
    private b0_2() {}
    public static final Y0_2 a = new Y0_2(ColorSchemeKt.getLocalColorScheme(), cs -> new Z_2((ColorScheme) cs));
}
