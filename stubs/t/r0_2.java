package t;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

/** foundation-layout WindowInsetsPaddingKt: a = ModifierLocalConsumedWindowInsets (only read as a class-init trigger). */
public final class r0_2 {
    private r0_2() {}
    public static final ProvidableModifierLocal<WindowInsets> a = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
}
