/*
 * Holds shared wrappers for six stateless bodies: the root content (393950949), its themed form
 * (-1547039302), and four button labels (confirm, download model, try again and copy contents).
 * The static block wraps each singleton in T.d_2 with its key and false, and the getters expose
 * them. When the themed body runs, it reads the root wrapper back through INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import T.d_2;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();

    private static Function3 _lambda$_1366869250;

    /**
     * Themed root content. Its body looks up lambda$393950949 through the getter below.
     */
    private static Function2 _lambda$_1547039302;

    private static Function3 _lambda$_1778588637;

    private static Function3 _lambda$_1856578908;

    private static Function3 lambda$786237568;

    /**
     * ComposableSingletons$MainActivityKt$2 reads this field at call time. It must stay assigned
     * in the static block so that AppTheme receives a non-null value.
     */
    private static Function2 lambda$393950949;

    static {
        // lambda$393950949 happens to be assigned first. The themed body reads it only later,
        // through its getter, so the order of these lines carries no weight.
        lambda$393950949 = new d_2(393950949, ComposableSingletons$MainActivityKt$lambda$393950949$1.INSTANCE, false);
        _lambda$_1547039302 = new d_2(-1547039302, ComposableSingletons$MainActivityKt$2.INSTANCE, false);
        _lambda$_1366869250 = new d_2(-1366869250, ComposableSingletons$MainActivityKt$1.INSTANCE, false);
        lambda$786237568 = new d_2(786237568, ComposableSingletons$MainActivityKt$lambda$786237568$1.INSTANCE, false);
        _lambda$_1778588637 = new d_2(-1778588637, ComposableSingletons$MainActivityKt$3.INSTANCE, false);
        _lambda$_1856578908 = new d_2(-1856578908, ComposableSingletons$MainActivityKt$4.INSTANCE, false);
    }

    public final Function3 getLambda$_1366869250$app_liteRelease() {
        return _lambda$_1366869250;
    }

    public final Function2 getLambda$_1547039302$app_liteRelease() {
        return _lambda$_1547039302;
    }

    public final Function3 getLambda$_1778588637$app_liteRelease() {
        return _lambda$_1778588637;
    }

    public final Function3 getLambda$_1856578908$app_liteRelease() {
        return _lambda$_1856578908;
    }

    public final Function2 getLambda$393950949$app_liteRelease() {
        return lambda$393950949;
    }

    public final Function3 getLambda$786237568$app_liteRelease() {
        return lambda$786237568;
    }
}
