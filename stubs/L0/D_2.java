package L0;

import androidx.compose.ui.text.input.VisualTransformation;

/** R8-merged class; d = VisualTransformation.None. */
public final class D_2 {
    private D_2() {}
    public static final VisualTransformation d = VisualTransformation.Companion.getNone();
}
