package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy (t.s_2 = its result type, renamed to MeasurePolicy in app files). */
public final class r_2 {
    private r_2() {}
    public static MeasurePolicy a(Arrangement.Vertical v, Alignment.Horizontal h, Composer c, int changed) {
        return ColumnKt.columnMeasurePolicy(v, h, c, changed);
    }
}
