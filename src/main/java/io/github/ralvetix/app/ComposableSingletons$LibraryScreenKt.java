/*
 * Keeps one shared wrapper for each of five stateless bodies. Three are Function2 labels: delete, share
 * and save. Two are Function3 item bodies: the header and the empty message. The static block wraps
 * each INSTANCE in T.d_2 with its key and false, and each getter returns that same object every
 * time.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function2;

import T.d_2;

public final class ComposableSingletons$LibraryScreenKt {
    public static final ComposableSingletons$LibraryScreenKt INSTANCE = new ComposableSingletons$LibraryScreenKt();

    /**
     * Wraps the 삭제 label body. Its key is -1954060258.
     */
    private static Function2 _lambda$_1954060258;

    /**
     * Wraps the empty-list message body, key -443863721.
     */
    private static Function3 _lambda$_443863721;

    private static Function2 lambda$1287870271;

    /**
     * Wraps the save label, whose icon is built lazily; key 234833504.
     */
    private static Function2 lambda$234833504;

    /**
     * Wraps the header and export note, key 824972092.
     */
    private static Function3 lambda$824972092;

    static {
        // No line depends on another, so their order does not affect the values returned.
        lambda$824972092 = new d_2(824972092, ComposableSingletons$LibraryScreenKt$lambda$824972092$1.INSTANCE, false);
        _lambda$_443863721 = new d_2(-443863721, ComposableSingletons$LibraryScreenKt$2.INSTANCE, false);
        lambda$234833504 = new d_2(234833504, ComposableSingletons$LibraryScreenKt$lambda$234833504$1.INSTANCE, false);
        lambda$1287870271 = new d_2(1287870271, ComposableSingletons$LibraryScreenKt$lambda$1287870271$1.INSTANCE, false);
        _lambda$_1954060258 = new d_2(-1954060258, ComposableSingletons$LibraryScreenKt$1.INSTANCE, false);
    }

    public final Function2 getLambda$_1954060258$app_liteRelease() {
        return _lambda$_1954060258;
    }

    public final Function3 getLambda$_443863721$app_liteRelease() {
        return _lambda$_443863721;
    }

    public final Function2 getLambda$1287870271$app_liteRelease() {
        return lambda$1287870271;
    }

    public final Function2 getLambda$234833504$app_liteRelease() {
        return lambda$234833504;
    }

    public final Function3 getLambda$824972092$app_liteRelease() {
        return lambda$824972092;
    }
}
