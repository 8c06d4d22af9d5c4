package X;

import androidx.compose.ui.Alignment;

/** Alignment.Companion static fields (letters by declaration order). */
public final class c_2 {
    private c_2() {}
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
}
