package L;

import kotlin.jvm.functions.Function2;

/** Stands for RecomposeScopeImpl as returned by p_2.r(): the app writes the restart block into d. */
@SuppressWarnings("rawtypes")
public final class t0_2 {
    /** Restart block (Function2<Composer, Integer, Unit>); read lazily by p_2.r()'s updateScope block. */
    public Function2 d;
}
