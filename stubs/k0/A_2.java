package k0;

import androidx.compose.ui.graphics.vector.VectorKt;

/** ui VectorKt: a = DefaultFillType (PathFillType.NonZero). */
public final class A_2 {
    private A_2() {}
    public static final int a = VectorKt.getDefaultFillType();
}
