package L;

import androidx.compose.runtime.Composer;

/** Composer.Companion: a = Composer.Empty. */
public final class k_2 {
    private k_2() {}
    public static final Object a = Composer.Companion.getEmpty();
}
