package A;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.ArrayList;

/**
 * PathBuilder inside an R8 horizontally merged class (the constructor's int is the merge class id):
 * y moveTo, w lineTo, x lineToRelative, t horizontalLineTo, u horizontalLineToRelative, I verticalLineTo,
 * J verticalLineToRelative, n curveTo, o curveToRelative, C reflectiveCurveTo, D reflectiveCurveToRelative,
 * m close; e = the node list.
 */
public final class p0_2 {
    private final PathBuilder real = new PathBuilder();
    public final ArrayList<?> e = (ArrayList<?>) real.getNodes();

    public p0_2(int classId) {}

    public p0_2 y(float x, float y) { real.moveTo(x, y); return this; }
    public p0_2 w(float x, float y) { real.lineTo(x, y); return this; }
    public p0_2 x(float dx, float dy) { real.lineToRelative(dx, dy); return this; }
    public p0_2 t(float x) { real.horizontalLineTo(x); return this; }
    public p0_2 u(float dx) { real.horizontalLineToRelative(dx); return this; }
    public p0_2 I(float y) { real.verticalLineTo(y); return this; }
    public p0_2 J(float dy) { real.verticalLineToRelative(dy); return this; }
    public p0_2 n(float x1, float y1, float x2, float y2, float x3, float y3) { real.curveTo(x1, y1, x2, y2, x3, y3); return this; }
    public p0_2 o(float x1, float y1, float x2, float y2, float x3, float y3) { real.curveToRelative(x1, y1, x2, y2, x3, y3); return this; }
    public p0_2 C(float x1, float y1, float x2, float y2) { real.reflectiveCurveTo(x1, y1, x2, y2); return this; }
    public p0_2 D(float x1, float y1, float x2, float y2) { real.reflectiveCurveToRelative(x1, y1, x2, y2); return this; }
    public p0_2 m() { real.close(); return this; }
}
