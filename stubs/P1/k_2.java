package P1;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under R8's letters. */
public final class k_2 {
    private k_2() {}

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void i(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void b(Object value) { Intrinsics.checkNotNull(value); }
}
