/*
 * Holds one shared wrapper per composable lambda of the ScriptEditor set, created once in the
 * static initializer and exposed through plain getters. Each wrapper is a d_2 built from an
 * integer key, a singleton INSTANCE and false. Callers receive the wrapper, never the singleton,
 * so all calls share one object. The key equals the number in the field name, with a leading
 * underscore meaning negative. The same d_2 type wraps both two-argument and three-argument
 * lambdas, so it must be assignable to both Function2 and Function3.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import T.d_2;

public final class ComposableSingletons$ScriptEditorKt {
    /**
     * INSTANCE has no state of its own; all data lives in the static fields, so getters give the
     * same result whichever instance they are called on.
     */
    public static final ComposableSingletons$ScriptEditorKt INSTANCE = new ComposableSingletons$ScriptEditorKt();
    /**
     * Field names encode the key's sign: _lambda$_751498913 is created with -751498913, while
     * lambda$1525939798 uses 1525939798 as is.
     */
    private static Function2 _lambda$_751498913;
    private static Function2 lambda$1525939798;
    private static Function2 lambda$1583922071;
    private static Function2 lambda$2064828069;
    private static Function2 _lambda$_1383885667;
    private static Function2 _lambda$_183302022;
    private static Function2 _lambda$_795282874;
    private static Function2 lambda$1914364643;
    private static Function2 _lambda$_270476763;
    private static Function2 lambda$254329348;
    /**
     * Fields typed Function3 hold three-argument lambdas such as lambda$916539414, whose first
     * argument is a RowScope scope; the rest are Function2.
     */
    private static Function3 _lambda$_1175562561;
    private static Function2 _lambda$_934318698;
    private static Function2 _lambda$_1420253729;
    private static Function2 _lambda$_48131437;
    private static Function2 _lambda$_161741932;
    private static Function3 _lambda$_500289939;
    private static Function2 _lambda$_1124963916;
    private static Function2 lambda$1721996533;
    private static Function3 lambda$916539414;
    private static Function3 lambda$986187288;
    private static Function2 lambda$1900268957;
    private static Function2 lambda$1935092894;

    static {
        // Each statement reads one singleton and stores it wrapped with its key. No statement
        // reads another field, so they could run in any order with the same result.
        // Every wrapper passes false as its third argument, and the key passed must stay equal to
        // the one in the field name, here -751498913.
        _lambda$_751498913 = new d_2(-751498913, ComposableSingletons$ScriptEditorKt$10.INSTANCE, false);
        lambda$1525939798 = new d_2(1525939798, ComposableSingletons$ScriptEditorKt$lambda$1525939798$1.INSTANCE, false);
        lambda$1583922071 = new d_2(1583922071, ComposableSingletons$ScriptEditorKt$lambda$1583922071$1.INSTANCE, false);
        lambda$2064828069 = new d_2(2064828069, ComposableSingletons$ScriptEditorKt$lambda$2064828069$1.INSTANCE, false);
        _lambda$_1383885667 = new d_2(-1383885667, ComposableSingletons$ScriptEditorKt$3.INSTANCE, false);
        _lambda$_183302022 = new d_2(-183302022, ComposableSingletons$ScriptEditorKt$6.INSTANCE, false);
        _lambda$_795282874 = new d_2(-795282874, ComposableSingletons$ScriptEditorKt$11.INSTANCE, false);
        lambda$1914364643 = new d_2(1914364643, ComposableSingletons$ScriptEditorKt$lambda$1914364643$1.INSTANCE, false);
        _lambda$_270476763 = new d_2(-270476763, ComposableSingletons$ScriptEditorKt$7.INSTANCE, false);
        lambda$254329348 = new d_2(254329348, ComposableSingletons$ScriptEditorKt$lambda$254329348$1.INSTANCE, false);
        _lambda$_1175562561 = new d_2(-1175562561, ComposableSingletons$ScriptEditorKt$2.INSTANCE, false);
        _lambda$_934318698 = new d_2(-934318698, ComposableSingletons$ScriptEditorKt$12.INSTANCE, false);
        _lambda$_1420253729 = new d_2(-1420253729, ComposableSingletons$ScriptEditorKt$4.INSTANCE, false);
        _lambda$_48131437 = new d_2(-48131437, ComposableSingletons$ScriptEditorKt$8.INSTANCE, false);
        _lambda$_161741932 = new d_2(-161741932, ComposableSingletons$ScriptEditorKt$5.INSTANCE, false);
        _lambda$_500289939 = new d_2(-500289939, ComposableSingletons$ScriptEditorKt$9.INSTANCE, false);
        _lambda$_1124963916 = new d_2(-1124963916, ComposableSingletons$ScriptEditorKt$1.INSTANCE, false);
        // Key 1721996533 wraps the help-text container lambda.
        lambda$1721996533 = new d_2(1721996533, ComposableSingletons$ScriptEditorKt$lambda$1721996533$1.INSTANCE, false);
        lambda$916539414 = new d_2(916539414, ComposableSingletons$ScriptEditorKt$lambda$916539414$1.INSTANCE, false);
        lambda$986187288 = new d_2(986187288, ComposableSingletons$ScriptEditorKt$lambda$986187288$1.INSTANCE, false);
        lambda$1900268957 = new d_2(1900268957, ComposableSingletons$ScriptEditorKt$lambda$1900268957$1.INSTANCE, false);
        // This is the last assignment: after class initialization every field is non-null, and no
        // field is assigned anywhere else.
        lambda$1935092894 = new d_2(1935092894, ComposableSingletons$ScriptEditorKt$lambda$1935092894$1.INSTANCE, false);
    }

    /**
     * The getters carry the suffix app_liteRelease and return the stored wrapper directly, so
     * repeated calls return the identical object.
     */
    public final Function2 getLambda$_1124963916$app_liteRelease() {
        return _lambda$_1124963916;
    }

    /**
     * Returns a Function3, so callers must supply three arguments, unlike the neighbouring
     * Function2 getters.
     */
    public final Function3 getLambda$_1175562561$app_liteRelease() {
        return _lambda$_1175562561;
    }

    public final Function2 getLambda$_1383885667$app_liteRelease() {
        return _lambda$_1383885667;
    }

    public final Function2 getLambda$_1420253729$app_liteRelease() {
        return _lambda$_1420253729;
    }

    public final Function2 getLambda$_161741932$app_liteRelease() {
        return _lambda$_161741932;
    }

    public final Function2 getLambda$_183302022$app_liteRelease() {
        return _lambda$_183302022;
    }

    public final Function2 getLambda$_270476763$app_liteRelease() {
        return _lambda$_270476763;
    }

    public final Function2 getLambda$_48131437$app_liteRelease() {
        return _lambda$_48131437;
    }

    public final Function3 getLambda$_500289939$app_liteRelease() {
        return _lambda$_500289939;
    }

    public final Function2 getLambda$_751498913$app_liteRelease() {
        return _lambda$_751498913;
    }

    public final Function2 getLambda$_795282874$app_liteRelease() {
        return _lambda$_795282874;
    }

    public final Function2 getLambda$_934318698$app_liteRelease() {
        return _lambda$_934318698;
    }

    public final Function2 getLambda$1525939798$app_liteRelease() {
        return lambda$1525939798;
    }

    public final Function2 getLambda$1583922071$app_liteRelease() {
        return lambda$1583922071;
    }

    /**
     * Returns the wrapper, keyed 1721996533, whose body emits the help text inside a container
     * node.
     */
    public final Function2 getLambda$1721996533$app_liteRelease() {
        return lambda$1721996533;
    }

    public final Function2 getLambda$1900268957$app_liteRelease() {
        return lambda$1900268957;
    }

    public final Function2 getLambda$1914364643$app_liteRelease() {
        return lambda$1914364643;
    }

    public final Function2 getLambda$1935092894$app_liteRelease() {
        return lambda$1935092894;
    }

    /**
     * Returns the icon wrapper that builds its vector once and caches it in R1.a_2.i.
     */
    public final Function2 getLambda$2064828069$app_liteRelease() {
        return lambda$2064828069;
    }

    public final Function2 getLambda$254329348$app_liteRelease() {
        return lambda$254329348;
    }

    /**
     * Together with lambda$986187288 below, this is one of the two Function3 getters whose lambdas
     * check a RowScope scope before emitting a label.
     */
    public final Function3 getLambda$916539414$app_liteRelease() {
        return lambda$916539414;
    }

    public final Function3 getLambda$986187288$app_liteRelease() {
        return lambda$986187288;
    }
}
