package X;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Merged holder (ui): c = materializeModifier, a = Modifier.then. */
public final class a_2 {
    private a_2() {}
    public static Modifier c(Composer c, Modifier m) { return ComposedModifierKt.materializeModifier(c, m); }
    public static Modifier a(Modifier receiver, Modifier other) { return receiver.then(other); }
}
