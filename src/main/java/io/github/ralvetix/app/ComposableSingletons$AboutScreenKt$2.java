/*
 * Builds a card body under composerImpl and passes it two texts. It first sets up one node and
 * writes a measure policy, the local map, the key hash and a modifier into it. It then passes a
 * heading, "기능" (features), and a long bulleted body text to K2.b, and ends with p(true). The
 * steps run in a fixed order: the node branch comes before the three L.b_2.u writes, and p(true)
 * comes only after both text calls.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Applier;

import kotlin.Unit;

import I.K2;
import I.P2;
import I.Q2;

import L.Y0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import L.p_2;

import kotlin.jvm.functions.Function3;

import t.h_2;
import t.r_2;

import v0.i_2;
import v0.j_2;

final class ComposableSingletons$AboutScreenKt$2 implements Function3 {
    public static final ComposableSingletons$AboutScreenKt$2 INSTANCE = new ComposableSingletons$AboutScreenKt$2();

    /**
     * Receiver is passed to Intrinsics.checkNotNullParameter with its own name before any other
     * work is done.
     */
    public final void invoke(ColumnScope $this$Card, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            // Only when changed & 17 equals 16 (e.g. 16, not 0, 1 or 17) and x() returns true does
            // the method call N() and return without building anything.
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Starts from Modifier.Companion and passes 16 to b_2.f; the result is not used directly
        // but handed to X.a_2.c further down.
        Modifier modifier = androidx.compose.foundation.layout.b_2.f(Modifier.Companion, 16);
        // Policy built by r_2.a from h_2(4) and X.c_2.p; it is the first value written into the
        // node, under key i_2.f.
        MeasurePolicy measurePolicy = r_2.a(new h_2(4), X.c_2.p, composer, 6);
        p_2 composerImpl = (p_2) composer;
        // Read from field P before V() and the node branch; the key-hash check below compares this
        // captured value against H().
        int compositeKeyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        // Derived from the modifier above through X.a_2.c and written last, under key i_2.d.
        Modifier materializedModifier = X.a_2.c(composer, modifier);
        j_2.c.getClass();
        Function0 nodeFactory = i_2.b;
        Applier applier = composerImpl.a;
        // Emit the column's layout node.
        composerImpl.V();
        // O selects the branch: when true a node is made through l(nodeFactory), otherwise f0() is
        // called, so exactly one of them runs.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, i_2.f, measurePolicy);
        L.b_2.u(composer, i_2.e, localMap);
        Function2 setKeyHash = i_2.g;
        // The hash is written only when O is true or H() differs from compositeKeyHash; with O
        // false and equal values, e.g. both 5, the call is skipped.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
            L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
        }
        L.b_2.u(composer, i_2.d, materializedModifier);
        // Heading text, with the bold weight in the fifth slot and flag values 196614 and 131038 passed
        // as they are.
        K2.b("기능", null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
        // Read through composerImpl.k and cast to P2; its field l becomes the last object argument
        // of the body-text call.
        Y0_2 typographyLocal = Q2.a;
        // One string whose bullet lines are split by \n; unlike the heading, it carries the P2
        // field l and flag 65534.
        K2.b("\u2022 \ubaa9\uc18c\ub9ac \ud559\uc2b5: \uc74c\uc131 \ud30c\uc77c\u00b7\uc601\uc0c1\u00b7\ub179\uc74c \u2192 \ub9d0\ud558\ub294 \uad6c\uac04 \uc790\ub3d9 \ubd84\ub9ac, \uc7a1\uc74c \uad6c\uac04\u00b7\ub2e4\ub978 \ud654\uc790 \uc790\ub3d9 \uc81c\uc678, \uc790\ub8cc\ub97c \ucd94\uac00\ud560\uc218\ub85d \ub204\uc801 \ud559\uc2b5\n\u2022 \uc790\ub3d9 \ud559\uc2b5: \uc138\ub300\ub9c8\ub2e4 \uc57d 100\uac00\uc9c0 \ubc29\uc2dd\uc73c\ub85c \ub9d0\ud574 \ubcf4\uace0 \uc6d0\ubcf8\uc758 \ud2b9\uc9d5 99\uac00\uc9c0\uc640 \ube44\uad50\ud574 \uac00\uc7a5 \ub2ee\uc740 \ubaa9\uc18c\ub9ac\ub97c \ub2e4\uc74c \uc138\ub300\ub85c \uc7ac\ud559\uc2b5(5\uc138\ub300, \uac01 \uc138\ub300 \ub4e3\uace0 \uc120\ud0dd \uac00\ub2a5)\n\u2022 \uc6d0\ubcf8 \ub179\uc74c \ud658\uacbd \uc7ac\ud604: \uc6d0\ubcf8\uc758 \uc6b8\ub9bc\u00b7\ub9c8\uc774\ud06c \uc0c9\uae54\u00b7\ubc30\uacbd(\ub8f8\ud1a4) \ubd84\uc11d \ud6c4 \uc120\ud0dd \uc801\uc6a9\n\u2022 \uac10\uc815 10\uc885 + \uac15\ub3c4, \ubb38\uc7a5\ubcc4 \uc790\ub3d9 \uac10\uc815(\ub300\uc0ac/\uc11c\uc220 \uad6c\ubd84), \uac10\uc815\uc5d0 \ub9de\ub294 \uc6d0\ubcf8 \uad6c\uac04 \uc120\ud0dd\n\u2022 \ubd80\ubd84 \uc9c0\uc815 \ud0dc\uadf8: \uac10\uc815\u00b7\uc18d\ub3c4\u00b7\uc74c\ub192\uc774\u00b7\uc27c\u00b7\uc6b8\ub9bc\u00b7\uc0c1\ud0dc(\uc804\ud654/\ub77c\ub514\uc624/\uc18d\uc0ad\uc784 \ub4f1)\u00b7\ud1a4\u00b7\ub9d0\ub05d(\uc62c\ub9bc/\ub0b4\ub9bc/\uae38\uac8c)\u00b7\uc77d\ub294 \ubc95, \ubc1c\uc74c \uc0ac\uc804\n\u2022 \uc6b8\ub9bc 8\uc885(\ubc29~\uc131\ub2f9), \ubc30\uacbd(\ube57\uc18c\ub9ac/\ubc14\ub78c/\uc74c\uc545 \ud30c\uc77c + \uc790\ub3d9 \ub354\ud0b9), \ubc29\uc1a1\uc6a9 \ub9c8\uc2a4\ud130\ub9c1\n\u2022 \ud55c\uad6d\uc5b4 \uc815\uaddc\ud654: \uc22b\uc790\u00b7\ub0a0\uc9dc\u00b7\uc2dc\uac04\u00b7\ub2e8\uc704\u00b7\uc601\uc5b4\u00b7\ud55c\uc790 \uc77d\uae30, \ucd5c\ub300 10\ub9cc \uc790 \uc790\ub3d9 \ubd84\ud560\u00b7\uc21c\uc11c\ub300\ub85c \ud569\uce58\uae30, \uc911\ub2e8 \ud6c4 \uc774\uc5b4\uc11c \uc0dd\uc131",
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((P2) ((p_2) composer).k(typographyLocal)).l, composer, 0, 0, 65534);
        // Last step, after both K2.b calls, matching the V() call made before the node branch.
        composerImpl.p(true);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$AboutScreenKt$2() {}
}
