package T;

import L.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

/**
 * Stands for ComposableLambdaImpl, built as new d_2(key, block, tracked) (R8 order). The real
 * ComposableLambdaImpl does the restart group, tracking and recomposition; the app block only ever
 * sees a p_2. Function4 is a lazy list's item content (scope, index, composer, changed).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 implements Function2, Function3, Function4, FunctionBase {
    private final ComposableLambda real;
    private final int arity;

    public d_2(int key, Object block, boolean tracked) {
        this.arity = arityOf(block);
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block));
    }

    private d_2(ComposableLambda real, int arity) { this.real = real; this.arity = arity; }

    /** For T.j_2.d (rememberComposableLambda): the remembered real lambda, seen as a d_2. */
    static d_2 of(ComposableLambda real, Object block) { return new d_2(real, arityOf(block)); }

    static int arityOf(Object block) {
        if (block instanceof FunctionBase) return ((FunctionBase) block).getArity();
        if (block instanceof Function2) return 2;
        if (block instanceof Function3) return 3;
        if (block instanceof Function4) return 4;
        throw new IllegalArgumentException("unsupported composable lambda " + block);
    }

    /**
     * The runtime casts the block with TypeIntrinsics.beforeCheckcastToFunctionOfArity, so each adapter
     * implements exactly one FunctionN. equals() follows the app block so that update() does not
     * invalidate when the same block comes back.
     */
    static Object adapt(Object block) {
        int arity = arityOf(block);
        return arity == 2 ? new Adapter2((Function2) block) : arity == 3 ? new Adapter3((Function3) block) : new Adapter4((Function4) block);
    }

    @Override public int getArity() { return arity; }

    /** Same real lambda = same d_2 (T.j_2.d hands out a fresh d_2 per composition). */
    @Override public boolean equals(Object o) { return o instanceof d_2 && ((d_2) o).real == real; }
    @Override public int hashCode() { return System.identityHashCode(real); }

    @Override public Object invoke(Object composer, Object changed) {
        return ((Function2) real).invoke(composer, changed);
    }

    @Override public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) real).invoke(p1, composer, changed);
    }

    @Override public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) real).invoke(p1, p2, composer, changed);
    }

    static final class Adapter2 implements Function2 {
        final Function2 block;
        Adapter2(Function2 block) { this.block = block; }
        @Override public Object invoke(Object c, Object changed) { return block.invoke(p_2.wrap((Composer) c), changed); }
        @Override public boolean equals(Object o) { return o instanceof Adapter2 && ((Adapter2) o).block.equals(block); }
        @Override public int hashCode() { return block.hashCode(); }
    }

    static final class Adapter3 implements Function3 {
        final Function3 block;
        Adapter3(Function3 block) { this.block = block; }
        @Override public Object invoke(Object p1, Object c, Object changed) { return block.invoke(p1, p_2.wrap((Composer) c), changed); }
        @Override public boolean equals(Object o) { return o instanceof Adapter3 && ((Adapter3) o).block.equals(block); }
        @Override public int hashCode() { return block.hashCode(); }
    }

    static final class Adapter4 implements Function4 {
        final Function4 block;
        Adapter4(Function4 block) { this.block = block; }
        @Override public Object invoke(Object p1, Object p2, Object c, Object changed) { return block.invoke(p1, p2, p_2.wrap((Composer) c), changed); }
        @Override public boolean equals(Object o) { return o instanceof Adapter4 && ((Adapter4) o).block.equals(block); }
        @Override public int hashCode() { return block.hashCode(); }
    }
}
