/*
 * Emits a vertical container node and, inside it, one block of multi-line help text styled from
 * the current typography. The generic invoke unboxes the flag and forwards to the typed invoke.
 * The typed invoke may return early without emitting anything. Otherwise it sets up the node,
 * writes its properties, emits the text and ends with p(true). A single shared INSTANCE is wrapped
 * by ComposableSingletons$ScriptEditorKt under key 1721996533.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import I.K2;
import I.P2;
import I.Q2;

import L.Y0_2;
import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import t.r_2;

import v0.i_2;
import v0.j_2;

final class ComposableSingletons$ScriptEditorKt$lambda$1721996533$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1721996533$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1721996533$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument arrives boxed, so it is read through Number.intValue; the result is
        // always Unit.INSTANCE because the typed invoke returns nothing.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The early return happens only when the low two bits of changed are exactly 2 and x() is
        // true; e.g. changed = 6 gives 6 & 3 = 2, while changed = 7 gives 3 and always emits.
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Column node holding the tag syntax help text
        Modifier modifier = Q.p_2.M(Modifier.Companion, Q.p_2.K(composer), true);
        MeasurePolicy measurePolicy = r_2.a(t.k_2.c, X.c_2.p, composer, 0);
        p_2 composerImpl = (p_2) composer;
        int compoundKeyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        Modifier materialized = X.a_2.c(composer, modifier);
        j_2.c.getClass();
        Function0 constructor = i_2.b;
        Applier<?> applier = composerImpl.a;
        composerImpl.V();
        // Exactly one of l(constructor) or f0() runs, chosen by O; the property writes that follow
        // run in both cases.
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, i_2.f, measurePolicy);
        L.b_2.u(composer, i_2.e, localMap);
        Function2 hashSetter = i_2.g;
        // The hash goes through hashSetter only when O is true or H() differs from
        // compoundKeyHash, so an unchanged hash on a later pass skips the call.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compoundKeyHash)) {
            L0.m_2.q(compoundKeyHash, composerImpl, compoundKeyHash, hashSetter);
        }
        L.b_2.u(composer, i_2.d, materialized);
        Y0_2 localTypography = Q2.a;
        // The style passed is the l field of the P2 read for Q2.a. No other label in this set
        // passes a non-null style. Its last flag, 65534, differs from the 131070 used by the
        // others by exactly 65536.
        K2.b("\u2022 \uac10\uc815: [\uae30\uc068] [\uc2ac\ud514] [\ud654\ub0a8] [\ucc28\ubd84] [\uc2e0\ub0a8] [\uc9c4\uc9c0] [\ub2e4\uc815] [\ub180\ub78c] [\uae34\uc7a5] [\ub450\ub824\uc6c0] \u2014 \ub2e4\uc74c \ud0dc\uadf8\uac00 \ub098\uc62c \ub54c\uae4c\uc9c0 \uc720\uc9c0. [\uae30\uc068:\uac15] [\uae30\uc068:\uc57d] \ucc98\ub7fc \uac15\ub3c4 \uc9c0\uc815\n\u2022 \uc18d\ub3c4\u00b7\ub192\uc774: [\uc18d\ub3c4:1.2] [\uc18d\ub3c4:\ub290\ub9ac\uac8c] [\ub192\uc774:+2] [\ub192\uc774:\ub0ae\uac8c]\n\u2022 \uc27c: [\uc27c:1.5] (\ucd08)\n\u2022 \uc6b8\ub9bc: [\uc6b8\ub9bc:\ubc29|\uc2a4\ud29c\ub514\uc624|\uc695\uc2e4|\ubb34\ub300|\ud640|\uc131\ub2f9|\ub3d9\uad74|\uc5c6\uc74c], \uc591 \uc9c0\uc815 [\uc6b8\ub9bc:\ud640:0.4]\n\u2022 \uc0c1\ud0dc: [\uc804\ud654] [\ub77c\ub514\uc624] [\ud655\uc131\uae30] [\uba40\ub9ac] [\uac00\uae4c\uc774] [\uc18d\uc0ad\uc784] [\ubb3c\uc18d] [\ub85c\ubd07]\n\u2022 \ud1a4: [\ud1a4:\ubc1d\uac8c|\ub530\ub73b\ud558\uac8c|\uc120\uba85\ud558\uac8c|\uc5b4\ub461\uac8c]\n\u2022 \ub9d0\ub05d: [\ub9d0\ub05d:\uc62c\ub9bc] [\ub9d0\ub05d:\uc0b4\uc9dd\uc62c\ub9bc] [\ub9d0\ub05d:\ub0b4\ub9bc] [\ub9d0\ub05d:\uae38\uac8c] [\ub9d0\ub05d:\uc9e7\uac8c] [\ub9d0\ub05d:+1.5] (\ubb38\uc7a5 \ub05d \uc74c\ub192\uc774\u00b7\uae38\uc774)\n\u2022 \uc77d\ub294 \ubc95: {NASA|\ub098\uc0ac}, {3.1\uc808|\uc0bc\uc77c\uc808}\n\u2022 \ub418\ub3cc\ub9ac\uae30: [/\uac10\uc815] [/\uc18d\ub3c4] [/\uc0c1\ud0dc] [/\ub9d0\ub05d] \u2026 \ub610\ub294 [\uae30\ubcf8]\n\u2022 \uc18c\ub9ac(\uc2e4\ud5d8\uc801): [\uc6c3\uc74c] [\ud55c\uc228] [\ud5db\uae30\uce68] [\uc228] [\ud750\ub290\ub08c] \u2014 \ubaa8\ub378\uc774 \ud56d\uc0c1 \uc18c\ub9ac\ub97c \ub0b4\uc9c0\ub294 \uc54a\uc2b5\ub2c8\ub2e4.",
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((P2) ((p_2) composer).k(localTypography)).l, composer, 6, 0, 65534);
        // Every path that reaches V() ends here, so the text above is always emitted between the
        // node setup and this call.
        composerImpl.p(true);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1721996533$1() {}
}
