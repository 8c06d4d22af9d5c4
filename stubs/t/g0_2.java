package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy (t.h0_2 = its result type, renamed to MeasurePolicy in app files). */
public final class g0_2 {
    private g0_2() {}
    public static MeasurePolicy a(Arrangement.Horizontal h, Alignment.Vertical v, Composer c, int changed) {
        return RowKt.rowMeasurePolicy(h, v, c, changed);
    }
}
