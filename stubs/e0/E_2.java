package e0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Merged ui-graphics holder: a = RectangleShape. */
public final class E_2 {
    private E_2() {}
    public static final Shape a = RectangleShapeKt.getRectangleShape();
}
