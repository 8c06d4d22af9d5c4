package Q;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Merged holder (foundation): K = rememberScrollState(), M = vertical/horizontal scroll of a modifier. */
public final class p_2 {
    private p_2() {}
    public static ScrollState K(Composer c) { return ScrollKt.rememberScrollState(0, c, 0, 1); }
    public static Modifier M(Modifier m, ScrollState state, boolean vertical) {
        return vertical ? ScrollKt.verticalScroll(m, state, true, null, false)
            : ScrollKt.horizontalScroll(m, state, true, null, false);
    }
}
