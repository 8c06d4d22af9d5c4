/*
 * Body of the card for a Done job. It is a column padded by 16 and spaced 6, holding "완료: <title>"
 * (완료 means done), the summary, and a row of buttons spaced 8. The play/stop, share and library
 * buttons appear only when the job has a file; the reset button is always present. Callbacks are
 * thunks kept across passes: playback keyed on the file, share keyed on the context and file, and
 * reset never rebuilt.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import I.K2;
import I.O1_2;
import I.P2;
import I.Q2;

import L.Y0_2;
import L.p_2;

import android.content.Context;

import java.io.File;

import t.g0_2;
import t.h_2;
import t.r_2;

import v0.i_2;
import v0.j_2;
import kotlin.jvm.internal.Intrinsics;

final class ComponentsKt$JobCard$4 implements Function3 {
    final JobState $job;
    final Context $ctx;
    final Function0 $onGoLibrary;
    final String $playing;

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
        Function0 onGoLibrary = $onGoLibrary;
        String playing = $playing;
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
        Function2 setMeasurePolicy = i_2.f;
        L.b_2.u(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocalMap = i_2.e;
        L.b_2.u(composer, setLocalMap, localMap);
        Function2 setCompositeKeyHash = i_2.g;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
            L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = i_2.d;
        L.b_2.u(composer, setModifier, materialized);
        JobState.Done done = (JobState.Done) state;
        // The title uses FontWeight.Companion.getBold() and flag 196608, the same as the Running title.
        K2.b(L0.m_2.k("완료: ", done.getTitle()), null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 196608, 0, 131038);
        String summary = done.getSummary();
        Y0_2 localTypography = Q2.a;
        K2.b(summary, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((P2) ((p_2) composer).k(localTypography)).k, composer, 0, 0, 65534);
        MeasurePolicy rowPolicy = g0_2.a(new h_2(8), X.c_2.m, composer, 6);
        int rowKeyHash = composerImpl.P;
        CompositionLocalMap rowLocalMap = composerImpl.m();
        Modifier rowMaterialized = X.a_2.c(composer, modifier);
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, setMeasurePolicy, rowPolicy);
        L.b_2.u(composer, setLocalMap, rowLocalMap);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), rowKeyHash)) {
            L0.m_2.q(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
        }
        L.b_2.u(composer, setModifier, rowMaterialized);
        File file = done.getFile();
        composerImpl.S(-99493595);
        Object empty = L.k_2.a;
        // A null file leaves the reset button as the row's only child.
        if (file != null) {
            composerImpl.S(5004770);
            boolean fileChanged = composerImpl.i(file);
            Object rememberedToggle = composerImpl.H();
            // Rebuilt when the check on file returns true. The label inside comes from
            // ComponentsKt$JobCard$4$1$1$1$2, which compares playing with this file's path.
            if (fileChanged || rememberedToggle == empty) {
                rememberedToggle = (Function0) () -> togglePlayback(file);
                composerImpl.c0(rememberedToggle);
            }
            Function0 onToggle = (Function0) rememberedToggle;
            composerImpl.p(false);
            O1_2.b(onToggle, null, false, null, null, null, null, null,
                    T.j_2.d(-105343154, new ComponentsKt$JobCard$4$1$1$1$2(playing, file), composer), composer,
                    805306368, 510);
            composerImpl.S(-1633490746);
            // The share thunk captures both the context and the file. The two checks are joined
            // with a non-short-circuit |, so both run on every pass and a change in either
            // rebuilds it.
            boolean shareChanged = composerImpl.i(context) | composerImpl.i(file);
            Object rememberedShare = composerImpl.H();
            if (shareChanged || rememberedShare == empty) {
                rememberedShare = (Function0) () -> shareFile(context, file);
                composerImpl.c0(rememberedShare);
            }
            Function0 onShare = (Function0) rememberedShare;
            composerImpl.p(false);
            ComposableSingletons$ComponentsKt singletons = ComposableSingletons$ComponentsKt.INSTANCE;
            O1_2.f(onShare, null, false, null, null, null, null, singletons.getLambda$197596812$app_liteRelease(),
                    composer, 805306368, 510);
            // onGoLibrary is passed straight through from JobCard without being wrapped.
            O1_2.g(onGoLibrary, null, false, null, null, null, singletons.getLambda$1375344737$app_liteRelease(),
                    composer, 805306368, 510);
        }
        // The reset thunk has no keys: once stored, the same reset lambda is reused on every
        // later pass.
        Object rememberedReset = L0.m_2.h(composerImpl, false, 1849434622);
        if (rememberedReset == empty) {
            rememberedReset = (Function0) () -> resetJobs();
            composerImpl.c0(rememberedReset);
        }
        Function0 onReset = (Function0) rememberedReset;
        composerImpl.p(false);
        O1_2.g(onReset, null, false, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$_1650693682$app_liteRelease(), composer, 805306374,
                510);
        composerImpl.p(true);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$4(JobState state, Context context, Function0 onGoLibrary, String playing) {
        $job = state;
        $ctx = context;
        $onGoLibrary = onGoLibrary;
        $playing = playing;
    }

    public static Unit shareFile(Context context, File file) {
        return invoke$lambda$8$lambda$7$lambda$4$lambda$3$lambda$2(context, file);
    }

    public static Unit resetJobs() {
        return invoke$lambda$8$lambda$7$lambda$6$lambda$5();
    }

    public static Unit togglePlayback(File file) {
        return invoke$lambda$8$lambda$7$lambda$4$lambda$1$lambda$0(file);
    }

    /**
     * Each private body performs one side effect and returns Unit.INSTANCE. The public statics above make
     * them reachable from other classes.
     */
    private static final Unit invoke$lambda$8$lambda$7$lambda$4$lambda$1$lambda$0(File file) {
        Player.INSTANCE.toggle(file);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$8$lambda$7$lambda$4$lambda$3$lambda$2(Context context, File file) {
        Sharing.INSTANCE.share(context, file);
        return Unit.INSTANCE;
    }

    /**
     * The same job reset is made by the Failed and Cancelled cards' resetJobs.
     */
    private static final Unit invoke$lambda$8$lambda$7$lambda$6$lambda$5() {
        AppGraph.INSTANCE.getJobs().reset();
        return Unit.INSTANCE;
    }
}
