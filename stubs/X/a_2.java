package X;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Merged holder (ui): c = materializeModifier. */
public final class a_2 {
    private a_2() {}
    public static Modifier c(Composer c, Modifier m) { return ComposedModifierKt.materializeModifier(L.p_2.unwrap(c), m); }
}
