/*
 * Keeps one shared wrapper for each of five stateless bodies. Three are e_2 labels: delete, share
 * and save. Two are O1.f_2 item bodies: the header and the empty message. The static block wraps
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
        // No pair of lines depends on another, so their order does not affect the values returned.
        ComposableSingletons$LibraryScreenKt$lambda$824972092$1 composableSingletons$LibraryScreenKt$lambda$824972092$1 = ComposableSingletons$LibraryScreenKt$lambda$824972092$1.INSTANCE;
        lambda$824972092 = new d_2(824972092, composableSingletons$LibraryScreenKt$lambda$824972092$1, false);
        ComposableSingletons$LibraryScreenKt$2 composableSingletons$LibraryScreenKt$2 = ComposableSingletons$LibraryScreenKt$2.INSTANCE;
        _lambda$_443863721 = new d_2(-443863721, composableSingletons$LibraryScreenKt$2, false);
        ComposableSingletons$LibraryScreenKt$lambda$234833504$1 composableSingletons$LibraryScreenKt$lambda$234833504$1 = ComposableSingletons$LibraryScreenKt$lambda$234833504$1.INSTANCE;
        lambda$234833504 = new d_2(234833504, composableSingletons$LibraryScreenKt$lambda$234833504$1, false);
        ComposableSingletons$LibraryScreenKt$lambda$1287870271$1 composableSingletons$LibraryScreenKt$lambda$1287870271$1 = ComposableSingletons$LibraryScreenKt$lambda$1287870271$1.INSTANCE;
        lambda$1287870271 = new d_2(1287870271, composableSingletons$LibraryScreenKt$lambda$1287870271$1, false);
        ComposableSingletons$LibraryScreenKt$1 composableSingletons$LibraryScreenKt$1 = ComposableSingletons$LibraryScreenKt$1.INSTANCE;
        _lambda$_1954060258 = new d_2(-1954060258, composableSingletons$LibraryScreenKt$1, false);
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
