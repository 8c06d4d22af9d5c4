package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** R8-merged static holder (runtime part). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {}

    /** Updater.set-impl(composer, value, block) — argument order as R8 left it: (composer, block, value). */
    public static void u(Composer c, Function2 block, Object value) {
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** RecomposeScopeImplKt.updateChangedFlags(int). */
    public static int w(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
