package k0;

/** VectorKt: a = DefaultFillType (PathFillType.NonZero, whose value is 0); the app only reads it. */
public final class A_2 {
    private A_2() {}
    public static final int a = 0;
}
