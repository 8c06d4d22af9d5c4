/*
 * Holds the fifteen styles of one Typography, copied once at construction.
 */
package I;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/** Snapshot of material3 Typography with R8's declaration-order field letters. */
public final class P2 {
    public final TextStyle a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public P2(Typography t) {
        a = t.getDisplayLarge(); b = t.getDisplayMedium(); c = t.getDisplaySmall();
        d = t.getHeadlineLarge(); e = t.getHeadlineMedium(); f = t.getHeadlineSmall();
        g = t.getTitleLarge(); h = t.getTitleMedium(); i = t.getTitleSmall();
        j = t.getBodyLarge(); k = t.getBodyMedium(); l = t.getBodySmall();
        m = t.getLabelLarge(); n = t.getLabelMedium(); o = t.getLabelSmall();
    }
}
