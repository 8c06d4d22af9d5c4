package io.github.ralvetix.app;

import T.d_2;

import kotlin.jvm.functions.Function3;

/**
 * Holds four d_2 wrappers made once in the static block, each pairing an int key with one lambda
 * singleton and false; the getters only read the fields, so every call returns the same object.
 */
public final class ComposableSingletons$AboutScreenKt {
    public static final ComposableSingletons$AboutScreenKt INSTANCE;
    private static Function3 lambda$39292687;
    private static Function3 _lambda$_1579295225;
    private static Function3 lambda$1718533876;
    private static Function3 _lambda$_1263152369;

    static {
        INSTANCE = new ComposableSingletons$AboutScreenKt();
        // Keys map to singletons by matching numbers for two fields; the negative-keyed fields
        // wrap the numbered classes: -1579295225 holds $2 and -1263152369 holds $1.
        lambda$39292687 = new d_2(39292687, ComposableSingletons$AboutScreenKt$lambda$39292687$1.INSTANCE, false);
        _lambda$_1579295225 = new d_2(-1579295225, ComposableSingletons$AboutScreenKt$2.INSTANCE, false);
        lambda$1718533876 = new d_2(1718533876, ComposableSingletons$AboutScreenKt$lambda$1718533876$1.INSTANCE, false);
        _lambda$_1263152369 = new d_2(-1263152369, ComposableSingletons$AboutScreenKt$1.INSTANCE, false);
    }

    /**
     * Returns the wrapper around the "임시 파일 정리" label lambda.
     */
    public final Function3 getLambda$_1263152369$app_liteRelease() {
        return _lambda$_1263152369;
    }

    public final Function3 getLambda$_1579295225$app_liteRelease() {
        return _lambda$_1579295225;
    }

    public final Function3 getLambda$1718533876$app_liteRelease() {
        return lambda$1718533876;
    }

    public final Function3 getLambda$39292687$app_liteRelease() {
        return lambda$39292687;
    }
}
