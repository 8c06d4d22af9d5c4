/*
 * Body of the card for a Failed job. It is a column padded by 16 with "<kind label> 실패: <message>"
 * (실패 means failed) and a reset button whose label is a lambda shared through
 * ComposableSingletons$ComponentsKt. The reset action is a lambda, created once and reused
 * on every later pass because it depends on nothing from the job. The static resetJobs calls
 * AppGraph's job reset directly.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import I.K2;
import I.O1_2;

import L.p_2;

import t.r_2;

import v0.i_2;
import v0.j_2;
import kotlin.jvm.internal.Intrinsics;

final class ComponentsKt$JobCard$5 implements Function3 {
    final JobState $job;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((ColumnScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope $this$Card, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Bit 0 clear and bit 4 set, with x() true, skip the whole card body.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        Modifier padded = androidx.compose.foundation.layout.b_2.f(Modifier.Companion, 16);
        JobState state = $job;
        MeasurePolicy columnPolicy = r_2.a(t.k_2.c, X.c_2.p, composer, 0);
        p_2 composerImpl = (p_2) composer;
        int compositeKeyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        Modifier materialized = X.a_2.c(composer, padded);
        j_2.c.getClass();
        Function0 constructor = i_2.b;
        Applier applier = composerImpl.a;
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, i_2.f, columnPolicy);
        L.b_2.u(composer, i_2.e, localMap);
        Function2 setCompositeKeyHash = i_2.g;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
            L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        L.b_2.u(composer, i_2.d, materialized);
        // The cast holds because JobCard builds this lambda only in its Failed branch. The message
        // is shown exactly as stored, after the kind's label.
        JobState.Failed failed = (JobState.Failed) state;
        K2.b(L0.m_2.v(failed.getKind().getLabel(), " 실패: ", failed.getMessage()), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composerImpl.S(1849434622);
        Object remembered = composerImpl.H();
        // No key is checked here, unlike the Running and Done callbacks; the thunk is built only
        // while H() returns the empty marker L.k_2.a.
        if (remembered == L.k_2.a) {
            remembered = (Function0) () -> resetJobs();
            composerImpl.c0(remembered);
        }
        Function0 onReset = (Function0) remembered;
        composerImpl.p(false);
        O1_2.g(onReset, null, false, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$639958473$app_liteRelease(), composer, 805306374,
                510);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$5(JobState state) {
        $job = state;
    }

    public static Unit resetJobs() {
        return invoke$lambda$2$lambda$1$lambda$0();
    }

    /**
     * Same body as resetJobs in ComponentsKt$JobCard$4 and $6.
     */
    private static final Unit invoke$lambda$2$lambda$1$lambda$0() {
        AppGraph.INSTANCE.getJobs().reset();
        return Unit.INSTANCE;
    }
}
