/*
 * Body of the card for a Cancelled job: a column padded by 16 with a message and a reset button. A
 * SYNTHESIS cancellation gets a fixed message saying that restarting with the same text skips
 * sentences already finished. Other kinds show "<kind label>이(가) 취소되었습니다." (… was cancelled). The
 * reset action is a lambda, created once, and the static resetJobs calls AppGraph's job
 * reset directly.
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

final class ComponentsKt$JobCard$6 implements Function3 {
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
        // The cast holds because JobCard builds this lambda only in its Cancelled branch.
        JobState.Cancelled cancelled = (JobState.Cancelled) state;
        // Only SYNTHESIS gets the fixed sentence. Every other kind gets its label with the generic
        // cancelled suffix, so a new kind needs no change here.
        K2.b(cancelled.getKind() == TaskKind.SYNTHESIS
                ? "취소되었습니다. 같은 글로 다시 시작하면 완료된 문장은 건너뜁니다."
                : L0.m_2.u(cancelled.getKind().getLabel(), "이(가) 취소되었습니다."),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composerImpl.S(1849434622);
        Object remembered = composerImpl.H();
        // The thunk is built only while H() returns the empty marker, so later passes reuse it.
        if (remembered == L.k_2.a) {
            remembered = (Function0) () -> resetJobs();
            composerImpl.c0(remembered);
        }
        Function0 onReset = (Function0) remembered;
        composerImpl.p(false);
        // The button label is the lambda ComposableSingletons$ComponentsKt returns from
        // getLambda$_293395864$app_liteRelease, not the getter the Failed card calls.
        O1_2.g(onReset, null, false, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$_293395864$app_liteRelease(), composer, 805306374,
                510);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$6(JobState state) {
        $job = state;
    }

    public static Unit resetJobs() {
        return invoke$lambda$2$lambda$1$lambda$0();
    }

    private static final Unit invoke$lambda$2$lambda$1$lambda$0() {
        AppGraph.INSTANCE.getJobs().reset();
        return Unit.INSTANCE;
    }
}
