package t;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation-layout SpacerKt: c = Spacer(modifier), R8 put the composer first and dropped $changed. */
public final class d_2 {
    private d_2() {}
    public static void c(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
}
