/*
 * Body of the card for a Running job. It is a column padded by 16 and spaced 6, showing the kind
 * and title, a progress element, primary text with an optional time-left suffix, secondary text,
 * and for AUTOLEARN a score chart and per-group bars, then a note and a cancel button. job and
 * context come from JobCard's Running branch. The progress and cancel callbacks are lambda
 * objects kept across passes; they are rebuilt when the check on the state or the context returns
 * true.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import I.K2;
import I.M1;
import I.O1_2;
import I.P2;
import I.Q2;

import L.Y0_2;
import L.p_2;

import android.content.Context;

import t.h_2;
import t.r_2;

import v0.i_2;
import v0.j_2;
import kotlin.jvm.internal.Intrinsics;

final class ComponentsKt$JobCard$3 implements Function3 {
    final JobState $job;
    final Context $ctx;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((ColumnScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope $this$Card, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier padded = androidx.compose.foundation.layout.b_2.f(modifier, 16);
        Arrangement.Horizontal defaultArrangement = t.k_2.a;
        h_2 spacing = new h_2(6);
        JobState state = $job;
        Context context = $ctx;
        MeasurePolicy columnPolicy = r_2.a(spacing, X.c_2.p, composer, 6);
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
        JobState.Running running = (JobState.Running) state;
        // The title reads "<kind label> 중: <title>", where 중 marks the task as in progress.
        K2.b(L0.m_2.v(running.getKind().getLabel(), " 중: ", running.getTitle()), null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
        composerImpl.S(5004770);
        boolean jobChanged = composerImpl.i(state);
        Object remembered = composerImpl.H();
        Object empty = L.k_2.a;
        // The progress thunk is rebuilt when the check on state returns true or nothing is stored
        // yet. It receives the whole state, not a copy of the fraction.
        if (jobChanged || remembered == empty) {
            remembered = (Function0) () -> clampedFraction(state);
            composerImpl.c0(remembered);
        }
        Function0 progress = (Function0) remembered;
        composerImpl.p(false);
        M1.b(progress, androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
        // An etaMs of 0 or less drops the suffix entirely. Above 0, " · 남은 시간 약 " (about …
        // remaining) is appended, followed by formatDuration of etaMs.
        K2.b(L0.m_2.u(running.getPrimary(),
                running.getEtaMs() > 0L
                ? L0.m_2.k(" · 남은 시간 약 ",
                SynthesisServiceKt.formatDuration(running.getEtaMs())) : ""), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        composerImpl.S(-446764291);
        // Empty secondary text emits nothing, not a blank line.
        if (running.getSecondary().length() > 0) {
            String secondary = running.getSecondary();
            Y0_2 localTypography = Q2.a;
            K2.b(secondary, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                    ((P2) ((p_2) composer).k(localTypography)).l, composer, 0, 3120, 55294);
        }
        composerImpl.p(false);
        composerImpl.S(-446759075);
        TaskKind kind = running.getKind();
        TaskKind autolearn = TaskKind.AUTOLEARN;
        // The chart appears only for AUTOLEARN with at least one score. defaults 4 marks modifier
        // as omitted, so the null passed for it is replaced inside ScoreChart. changed 0 makes
        // ScoreChart check every slot itself.
        if (kind == autolearn && !running.getScores().isEmpty()) {
            Y0_2 localTypography = Q2.a;
            K2.b("세대별 원본 유사도 점수 (점선 = 학습 전)",
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((P2) ((p_2) composer).k(localTypography)).n, composer, 6, 0, 65534);
            ComponentsKt.ScoreChart(running.getScores(), running.getBaseline(), null, composer, 0, 4);
        }
        composerImpl.p(false);
        composerImpl.S(-446750858);
        if (running.getKind() == autolearn && !running.getGroups().isEmpty()) {
            Y0_2 localTypography = Q2.a;
            K2.b("현재 최고 목소리의 특징별 유사도 (약 100가지 기준)",
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((P2) ((p_2) composer).k(localTypography)).n, composer, 6, 0, 65534);
            // Each group pairs a label with a fraction. GroupBar gets changed 0, so it compares
            // both values itself.
            for (Pair group : running.getGroups()) {
                ComponentsKt.GroupBar((String) group.getFirst(), ((Number) group.getSecond()).doubleValue(), composer, 0);
            }
        }
        composerImpl.p(false);
        Y0_2 localTypography = Q2.a;
        K2.b("화면을 꺼도 계속됩니다.", null, 0L, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, ((P2) ((p_2) composer).k(localTypography)).l, composer, 6, 0, 65534);
        composerImpl.S(5004770);
        boolean contextChanged = composerImpl.i(context);
        Object rememberedCancel = composerImpl.H();
        // The cancel thunk depends only on context, so updates to the job reuse the same instance.
        if (contextChanged || rememberedCancel == empty) {
            rememberedCancel = (Function0) () -> cancelSynthesis(context);
            composerImpl.c0(rememberedCancel);
        }
        Function0 onCancel = (Function0) rememberedCancel;
        composerImpl.p(false);
        O1_2.f(onCancel, null, false, null, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$1007878400$app_liteRelease(), composer, 805306368,
                510);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$3(JobState state, Context context) {
        $job = state;
        $ctx = context;
    }

    /**
     * Casts to Running, so any other state throws ClassCastException. The fraction is clamped to
     * the range 0 to 1.
     */
    public static float clampedFraction(JobState state) {
        return invoke$lambda$5$lambda$1$lambda$0(state);
    }

    /**
     * Cancels through SynthesisService.Companion with the given context and returns Unit.INSTANCE.
     */
    public static Unit cancelSynthesis(Context context) {
        return invoke$lambda$5$lambda$4$lambda$3(context);
    }

    private static final float invoke$lambda$5$lambda$1$lambda$0(JobState state) {
        return RangesKt.coerceIn(((JobState.Running) state).getFraction(), 0.0F, 1.0F);
    }

    private static final Unit invoke$lambda$5$lambda$4$lambda$3(Context context) {
        SynthesisService.Companion.cancel(context);
        return Unit.INSTANCE;
    }
}
