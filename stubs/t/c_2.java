package t;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** R8 placement of WindowInsetsHolder.Companion.current(composer) (its $changed 0 dropped). */
public final class c_2 {
    private c_2() {}
    public static p0_2 e(Composer c) { return new p0_2(WindowInsetsHolder.Companion.current(c, 0)); }
}
