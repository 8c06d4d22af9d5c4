package X;

import androidx.compose.ui.Alignment;

/** Alignment.Companion static fields (letters by declaration order): p = Start. */
public final class c_2 {
    private c_2() {}
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
}
