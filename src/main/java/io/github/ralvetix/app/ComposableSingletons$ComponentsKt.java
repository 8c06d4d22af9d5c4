/*
 * Holds six Function3 values and hands out one per getter. The static block builds each value once by
 * wrapping a stateless INSTANCE singleton in a T.d_2, together with an int key and false. The
 * fields are private and assigned only there, so every call to a given getter returns the same
 * object and never allocates a new wrapper.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function3;

import T.d_2;

public final class ComposableSingletons$ComponentsKt {
    /**
     * This is the single instance the getters are called on. The class keeps no per-instance
     * state, so every getter reads the same static fields.
     */
    public static final ComposableSingletons$ComponentsKt INSTANCE = new ComposableSingletons$ComponentsKt();

    /**
     * Each key passed to d_2 matches the digits in its field name. A leading underscore pair marks
     * a negative key: for example, _lambda$_1650693682 gets -1650693682.
     */
    private static Function3 lambda$197596812;

    private static Function3 lambda$1007878400;

    private static Function3 lambda$1375344737;

    private static Function3 _lambda$_1650693682;

    private static Function3 lambda$639958473;

    private static Function3 _lambda$_293395864;

    static {
        // Each line reads only its own INSTANCE. Reordering the lines therefore changes nothing
        // that the getters return.
        lambda$1007878400 = new d_2(1007878400, ComposableSingletons$ComponentsKt$lambda$1007878400$1.INSTANCE, false);
        lambda$197596812 = new d_2(197596812, ComposableSingletons$ComponentsKt$lambda$197596812$1.INSTANCE, false);
        lambda$1375344737 = new d_2(1375344737, ComposableSingletons$ComponentsKt$lambda$1375344737$1.INSTANCE, false);
        _lambda$_1650693682 = new d_2(-1650693682, ComposableSingletons$ComponentsKt$1.INSTANCE, false);
        lambda$639958473 = new d_2(639958473, ComposableSingletons$ComponentsKt$lambda$639958473$1.INSTANCE, false);
        _lambda$_293395864 = new d_2(-293395864, ComposableSingletons$ComponentsKt$2.INSTANCE, false);
    }

    /**
     * Returns the wrapper around ComposableSingletons$ComponentsKt$1, whose key is -1650693682.
     */
    public final Function3 getLambda$_1650693682$app_liteRelease() {
        return _lambda$_1650693682;
    }

    public final Function3 getLambda$_293395864$app_liteRelease() {
        return _lambda$_293395864;
    }

    public final Function3 getLambda$1007878400$app_liteRelease() {
        return lambda$1007878400;
    }

    public final Function3 getLambda$1375344737$app_liteRelease() {
        return lambda$1375344737;
    }

    public final Function3 getLambda$197596812$app_liteRelease() {
        return lambda$197596812;
    }

    public final Function3 getLambda$639958473$app_liteRelease() {
        return lambda$639958473;
    }
}
