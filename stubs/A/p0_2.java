package A;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

/**
 * Stands for ui-graphics' PathBuilder inside an R8 horizontally merged class (new p0_2(18): 18 is the
 * merge class id). Each short member hands on to the real builder; e = its live node list (nodes).
 */
public final class p0_2 {
    private final PathBuilder real = new PathBuilder();
    public final List<PathNode> e = real.getNodes();

    public p0_2(int classId) {}

    /** moveTo */
    public p0_2 y(float x, float y) { real.moveTo(x, y); return this; }
    /** lineTo */
    public p0_2 w(float x, float y) { real.lineTo(x, y); return this; }
    /** lineToRelative */
    public p0_2 x(float dx, float dy) { real.lineToRelative(dx, dy); return this; }
    /** horizontalLineToRelative */
    public p0_2 u(float dx) { real.horizontalLineToRelative(dx); return this; }
    /** verticalLineToRelative */
    public p0_2 J(float dy) { real.verticalLineToRelative(dy); return this; }
    /** curveToRelative */
    public p0_2 o(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }
    /** close */
    public p0_2 m() { real.close(); return this; }

    /** horizontalLineTo */
    public p0_2 t(float x) { real.horizontalLineTo(x); return this; }

    /** verticalLineTo */
    public p0_2 I(float y) { real.verticalLineTo(y); return this; }

    /** curveTo */
    public p0_2 n(float x1, float y1, float x2, float y2, float x3, float y3) {
        real.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    /** reflectiveCurveTo */
    public p0_2 C(float x1, float y1, float x2, float y2) { real.reflectiveCurveTo(x1, y1, x2, y2); return this; }

    /** reflectiveCurveToRelative */
    public p0_2 D(float dx1, float dy1, float dx2, float dy2) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); return this; }
}
