/*
 * Builds a card body under composerImpl in the same fixed order as the features card: one node is
 * set up with a measure policy, the local map, the key hash and a modifier, then a title and an
 * escaped description text go to K2.b, and p(true) ends it. The title uses flag 196608 where the
 * features heading uses 196614, and neither text here takes a P2 style.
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

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import L.p_2;

import kotlin.jvm.functions.Function3;

import t.h_2;
import t.r_2;

import v0.i_2;
import v0.j_2;

final class ComposableSingletons$AboutScreenKt$lambda$39292687$1 implements Function3 {
    public static final ComposableSingletons$AboutScreenKt$lambda$39292687$1 INSTANCE = new ComposableSingletons$AboutScreenKt$lambda$39292687$1();

    public final void invoke(ColumnScope $this$Card, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Skip recomposition when nothing changed.
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Modifier from Modifier.Companion through b_2.f with 16; it reaches the node only after
        // X.a_2.c.
        Modifier modifier = androidx.compose.foundation.layout.b_2.f(Modifier.Companion, 16);
        MeasurePolicy measurePolicy = r_2.a(new h_2(4), X.c_2.p, composer, 6);
        p_2 composerImpl = (p_2) composer;
        // Captured from P before V(), so the later check compares H() against this value.
        int compositeKeyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        Modifier materializedModifier = X.a_2.c(composer, modifier);
        j_2.c.getClass();
        Function0 nodeFactory = i_2.b;
        Applier applier = composerImpl.a;
        // Emit the column's layout node.
        composerImpl.V();
        // O picks one branch: l(nodeFactory) when true, f0() otherwise.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, i_2.f, measurePolicy);
        L.b_2.u(composer, i_2.e, localMap);
        Function2 setKeyHash = i_2.g;
        // Key hash written only when O is true or H() no longer equals compositeKeyHash.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
            L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
        }
        L.b_2.u(composer, i_2.d, materializedModifier);
        // Title text, with the bold weight in the fifth slot; passed after all four node writes.
        K2.b("한국어 보이스클론 2.1.4-lite", null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
        K2.b("Resemble AI\uc758 Chatterbox Multilingual(MIT, \ud55c\uad6d\uc5b4 \uc9c0\uc6d0\u00b7\uac10\uc815 \uc870\uc808) \ubaa8\ub378\uc744 \ud734\ub300\ud3f0\uc6a9\uc73c\ub85c \ubcc0\ud658\u00b7\uc555\ucd95\ud574 \uae30\uae30 \uc548\uc5d0\uc11c \uc2e4\ud589\ud558\ub294 \ube44\uacf5\uc2dd \uc571\uc785\ub2c8\ub2e4. \uc720\ub8cc API\ub098 \uc11c\ubc84\ub97c \uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc73c\uba70, \ud14d\uc2a4\ud2b8\u00b7\uc74c\uc131\u00b7\uc601\uc0c1 \uc790\ub8cc\ub294 \uae30\uae30 \ubc16\uc73c\ub85c \uc804\uc1a1\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        // Runs once, after both K2.b calls.
        composerImpl.p(true);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts, unboxes changed through Number and always returns Unit.INSTANCE; wrong types throw
        // ClassCastException.
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public ComposableSingletons$AboutScreenKt$lambda$39292687$1() {}
}
