package t;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement statics: a = Start, c = Top. (Real objects: rowMeasurePolicy compares them with ==.) */
public final class k_2 {
    private k_2() {}
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
