/*
 * Body of the card for a Failed job. It is a column padded by 16 with "<kind label> 실패: <message>"
 * (실패 means failed) and a reset button whose label is a lambda shared through
 * ComposableSingletons$ComponentsKt. The reset action is IndexedThunk(1), created once and reused
 * on every later pass because it depends on nothing from the job. The static resetJobs calls
 * AppGraph's job reset directly.
 */
package io.github.ralvetix.app;

import A.s0_2;

import A1.o_2;

import I.K2;
import I.O1_2;

import L.n0_2;
import L.p_2;

import t.r_2;

import v0.h_2;
import v0.i_2;
import v0.j_2;

final class ComponentsKt$JobCard$5 implements O1.f_2 {
    final JobState $job;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((t.t_2) scope, (L.l_2) composerArg, ((Number) changedArg).intValue());
        return o_2.a;
    }

    public final void invoke(t.t_2 $this$Card, L.l_2 composer, int changed) {
        P1.k_2.e($this$Card, "$this$Card");
        // Bit 0 clear and bit 4 set, with x() true, skip the whole card body.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        X.q_2 padded = androidx.compose.foundation.layout.b_2.f(X.n_2.a, 16);
        JobState state = $job;
        t.s_2 columnPolicy = r_2.a(t.k_2.c, X.c_2.p, composer, 0);
        p_2 composerImpl = (p_2) composer;
        int compositeKeyHash = composerImpl.P;
        n0_2 localMap = composerImpl.m();
        X.q_2 materialized = X.a_2.c(composer, padded);
        j_2.c.getClass();
        h_2 constructor = i_2.b;
        s0_2 applier = composerImpl.a;
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, i_2.f, columnPolicy);
        L.b_2.u(composer, i_2.e, localMap);
        v0.g_2 setCompositeKeyHash = i_2.g;
        if (composerImpl.O || !P1.k_2.a(composerImpl.H(), compositeKeyHash)) {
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
            remembered = new IndexedThunk(1);
            composerImpl.c0(remembered);
        }
        O1.a_2 onReset = (O1.a_2) remembered;
        composerImpl.p(false);
        O1_2.g(onReset, null, false, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$639958473$app_liteRelease(), composer, 805306374,
                510);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$5(JobState state) {
        $job = state;
    }

    public static o_2 resetJobs() {
        return invoke$lambda$2$lambda$1$lambda$0();
    }

    /**
     * Same body as resetJobs in ComponentsKt$JobCard$4 and $6.
     */
    private static final o_2 invoke$lambda$2$lambda$1$lambda$0() {
        AppGraph.INSTANCE.getJobs().reset();
        return o_2.a;
    }
}
