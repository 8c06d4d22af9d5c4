/*
 * Holds one prebuilt wrapper for each fixed piece of screen content, so callers reuse the same
 * objects instead of building new ones on each use. The static block reads each body class's
 * shared INSTANCE, wraps it in a T.d_2 with an int key and false, and stores it in a private
 * static field. The getters only return those fields. Nothing in this class assigns the fields
 * again, so repeated calls to a getter always yield the same object. Callers reach the getters
 * through INSTANCE.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import T.d_2;

public final class ComposableSingletons$VoicesScreenKt {
    /**
     * Created before the static block runs. This is harmless because the constructor does nothing
     * and outside code can call the getters only after class initialization has finished.
     */
    public static final ComposableSingletons$VoicesScreenKt INSTANCE = new ComposableSingletons$VoicesScreenKt();
    /**
     * Fields typed Function3 take the three-argument invoke shape seen in the button bodies: a scope,
     * a composer, and int change flags. Fields typed Function2 use the other function interface.
     */
    private static Function3 lambda$1007688121;
    /**
     * A leading underscore after "lambda$" marks a negative key: _lambda$_80658362 is built with
     * key -80658362, while lambda$1007688121 keeps 1007688121 as is.
     */
    private static Function3 _lambda$_80658362;
    private static Function3 _lambda$_316909996;
    private static Function3 lambda$1964230173;
    private static Function3 lambda$1968419796;
    private static Function3 lambda$1379485269;
    private static Function3 lambda$790550742;
    /**
     * The first Function2-typed wrapper. The static block pairs it with body
     * ComposableSingletons$VoicesScreenKt$13; nothing in the names ties the two together.
     */
    private static Function2 _lambda$_880000835;
    private static Function2 lambda$261621364;
    private static Function2 _lambda$_262915656;
    private static Function2 _lambda$_1958939015;
    private static Function3 lambda$1004546317;
    private static Function3 _lambda$_343587253;
    private static Function2 _lambda$_887262490;
    private static Function3 lambda$2081099726;
    private static Function3 lambda$732966156;
    private static Function2 lambda$189290919;
    private static Function3 lambda$901128058;
    private static Function3 _lambda$_1784137641;
    private static Function2 lambda$296688045;
    private static Function3 _lambda$_1934965598;
    private static Function3 lambda$364605418;
    private static Function3 lambda$302429153;
    private static Function3 _lambda$_1561787678;
    private static Function3 lambda$834780123;
    private static Function3 _lambda$_1458300903;
    private static Function2 lambda$1609372166;
    private static Function3 _lambda$_1475887657;
    private static Function2 _lambda$_1706904418;
    private static Function2 lambda$2044186150;
    private static Function2 _lambda$_1810732643;

    static {
        // Each line reads a body's INSTANCE, which initializes that body class on first
        // use, then stores the wrapper. A field is null only until its own line here has run.
        lambda$1007688121 = new d_2(1007688121, ComposableSingletons$VoicesScreenKt$lambda$1007688121$1.INSTANCE, false);
        // Numbered body classes do not follow the field order or keys: $12 backs key -80658362
        // here. Trace these assignments, not the class numbers, to learn which body a getter
        // returns.
        _lambda$_80658362 = new d_2(-80658362, ComposableSingletons$VoicesScreenKt$12.INSTANCE, false);
        _lambda$_316909996 = new d_2(-316909996, ComposableSingletons$VoicesScreenKt$10.INSTANCE, false);
        lambda$1964230173 = new d_2(1964230173, ComposableSingletons$VoicesScreenKt$lambda$1964230173$1.INSTANCE, false);
        lambda$1968419796 = new d_2(1968419796, ComposableSingletons$VoicesScreenKt$lambda$1968419796$1.INSTANCE, false);
        lambda$1379485269 = new d_2(1379485269, ComposableSingletons$VoicesScreenKt$lambda$1379485269$1.INSTANCE, false);
        // Wraps the body that draws the label "구간 보기". The key 790550742 matches both the field
        // name and the body class name.
        lambda$790550742 = new d_2(790550742, ComposableSingletons$VoicesScreenKt$lambda$790550742$1.INSTANCE, false);
        _lambda$_880000835 = new d_2(-880000835, ComposableSingletons$VoicesScreenKt$13.INSTANCE, false);
        lambda$261621364 = new d_2(261621364, ComposableSingletons$VoicesScreenKt$lambda$261621364$1.INSTANCE, false);
        _lambda$_262915656 = new d_2(-262915656, ComposableSingletons$VoicesScreenKt$9.INSTANCE, false);
        _lambda$_1958939015 = new d_2(-1958939015, ComposableSingletons$VoicesScreenKt$8.INSTANCE, false);
        lambda$1004546317 = new d_2(1004546317, ComposableSingletons$VoicesScreenKt$lambda$1004546317$1.INSTANCE, false);
        _lambda$_343587253 = new d_2(-343587253, ComposableSingletons$VoicesScreenKt$11.INSTANCE, false);
        _lambda$_887262490 = new d_2(-887262490, ComposableSingletons$VoicesScreenKt$14.INSTANCE, false);
        lambda$2081099726 = new d_2(2081099726, ComposableSingletons$VoicesScreenKt$lambda$2081099726$1.INSTANCE, false);
        // Wraps the body that draws the label "취소", keyed 732966156 like its field.
        lambda$732966156 = new d_2(732966156, ComposableSingletons$VoicesScreenKt$lambda$732966156$1.INSTANCE, false);
        lambda$189290919 = new d_2(189290919, ComposableSingletons$VoicesScreenKt$lambda$189290919$1.INSTANCE, false);
        // Wraps the body that draws the label "학습 시작", keyed 901128058.
        lambda$901128058 = new d_2(901128058, ComposableSingletons$VoicesScreenKt$lambda$901128058$1.INSTANCE, false);
        _lambda$_1784137641 = new d_2(-1784137641, ComposableSingletons$VoicesScreenKt$5.INSTANCE, false);
        lambda$296688045 = new d_2(296688045, ComposableSingletons$VoicesScreenKt$lambda$296688045$1.INSTANCE, false);
        _lambda$_1934965598 = new d_2(-1934965598, ComposableSingletons$VoicesScreenKt$7.INSTANCE, false);
        // Wraps the icon-and-label body. The icon it draws is cached in R1.a_2.e, not in this
        // class, so this wrapper stays the same object whether or not the icon has been built yet.
        lambda$364605418 = new d_2(364605418, ComposableSingletons$VoicesScreenKt$lambda$364605418$1.INSTANCE, false);
        lambda$302429153 = new d_2(302429153, ComposableSingletons$VoicesScreenKt$lambda$302429153$1.INSTANCE, false);
        _lambda$_1561787678 = new d_2(-1561787678, ComposableSingletons$VoicesScreenKt$3.INSTANCE, false);
        // Wraps the body that draws the label "시작", keyed 834780123.
        lambda$834780123 = new d_2(834780123, ComposableSingletons$VoicesScreenKt$lambda$834780123$1.INSTANCE, false);
        _lambda$_1458300903 = new d_2(-1458300903, ComposableSingletons$VoicesScreenKt$1.INSTANCE, false);
        lambda$1609372166 = new d_2(1609372166, ComposableSingletons$VoicesScreenKt$lambda$1609372166$1.INSTANCE, false);
        _lambda$_1475887657 = new d_2(-1475887657, ComposableSingletons$VoicesScreenKt$2.INSTANCE, false);
        _lambda$_1706904418 = new d_2(-1706904418, ComposableSingletons$VoicesScreenKt$4.INSTANCE, false);
        lambda$2044186150 = new d_2(2044186150, ComposableSingletons$VoicesScreenKt$lambda$2044186150$1.INSTANCE, false);
        _lambda$_1810732643 = new d_2(-1810732643, ComposableSingletons$VoicesScreenKt$6.INSTANCE, false);
    }

    /**
     * Getters are ordered by name, not by the order the static block fills the fields. Each
     * returns the stored wrapper and creates nothing.
     */
    public final Function3 getLambda$_1458300903$app_liteRelease() {
        return _lambda$_1458300903;
    }

    public final Function3 getLambda$_1475887657$app_liteRelease() {
        return _lambda$_1475887657;
    }

    public final Function3 getLambda$_1561787678$app_liteRelease() {
        return _lambda$_1561787678;
    }

    /**
     * Returns a Function2, not a Function3, so callers must use this wrapper through the Function2
     * interface.
     */
    public final Function2 getLambda$_1706904418$app_liteRelease() {
        return _lambda$_1706904418;
    }

    public final Function3 getLambda$_1784137641$app_liteRelease() {
        return _lambda$_1784137641;
    }

    public final Function2 getLambda$_1810732643$app_liteRelease() {
        return _lambda$_1810732643;
    }

    public final Function3 getLambda$_1934965598$app_liteRelease() {
        return _lambda$_1934965598;
    }

    public final Function2 getLambda$_1958939015$app_liteRelease() {
        return _lambda$_1958939015;
    }

    public final Function2 getLambda$_262915656$app_liteRelease() {
        return _lambda$_262915656;
    }

    public final Function3 getLambda$_316909996$app_liteRelease() {
        return _lambda$_316909996;
    }

    public final Function3 getLambda$_343587253$app_liteRelease() {
        return _lambda$_343587253;
    }

    /**
     * Returns the wrapper built with key -80658362 around body $12.
     */
    public final Function3 getLambda$_80658362$app_liteRelease() {
        return _lambda$_80658362;
    }

    public final Function2 getLambda$_880000835$app_liteRelease() {
        return _lambda$_880000835;
    }

    public final Function2 getLambda$_887262490$app_liteRelease() {
        return _lambda$_887262490;
    }

    /**
     * Getters for positive keys start here; each field name carries its key without a sign marker.
     */
    public final Function3 getLambda$1004546317$app_liteRelease() {
        return lambda$1004546317;
    }

    public final Function3 getLambda$1007688121$app_liteRelease() {
        return lambda$1007688121;
    }

    public final Function3 getLambda$1379485269$app_liteRelease() {
        return lambda$1379485269;
    }

    public final Function2 getLambda$1609372166$app_liteRelease() {
        return lambda$1609372166;
    }

    public final Function2 getLambda$189290919$app_liteRelease() {
        return lambda$189290919;
    }

    public final Function3 getLambda$1964230173$app_liteRelease() {
        return lambda$1964230173;
    }

    public final Function3 getLambda$1968419796$app_liteRelease() {
        return lambda$1968419796;
    }

    public final Function2 getLambda$2044186150$app_liteRelease() {
        return lambda$2044186150;
    }

    public final Function3 getLambda$2081099726$app_liteRelease() {
        return lambda$2081099726;
    }

    public final Function2 getLambda$261621364$app_liteRelease() {
        return lambda$261621364;
    }

    public final Function2 getLambda$296688045$app_liteRelease() {
        return lambda$296688045;
    }

    public final Function3 getLambda$302429153$app_liteRelease() {
        return lambda$302429153;
    }

    /**
     * Returns the icon-and-label wrapper. Every call yields the same object, and its icon is built
     * on that body's first draw.
     */
    public final Function3 getLambda$364605418$app_liteRelease() {
        return lambda$364605418;
    }

    /**
     * Returns the wrapper around the "취소" label body.
     */
    public final Function3 getLambda$732966156$app_liteRelease() {
        return lambda$732966156;
    }

    /**
     * Returns the wrapper around the "구간 보기" label body.
     */
    public final Function3 getLambda$790550742$app_liteRelease() {
        return lambda$790550742;
    }

    /**
     * Returns the wrapper around the "시작" label body.
     */
    public final Function3 getLambda$834780123$app_liteRelease() {
        return lambda$834780123;
    }

    /**
     * Returns the wrapper around the "학습 시작" label body.
     */
    public final Function3 getLambda$901128058$app_liteRelease() {
        return lambda$901128058;
    }

    /** The voice card's action buttons (VoiceActionsContent) read the wrappers under these names. */
    public final Function3 getTestButtonContent() {
        return lambda$1964230173;
    }

    public final Function3 getAddButtonContent() {
        return lambda$1968419796;
    }

    public final Function3 getAutoLearnButtonContent() {
        return lambda$1379485269;
    }

    public final Function3 getDetailButtonContent() {
        return lambda$790550742;
    }

    public final Function2 getRenameButtonContent() {
        return _lambda$_880000835;
    }

    public final Function2 getDeleteButtonContent() {
        return _lambda$_1810732643;
    }
}
