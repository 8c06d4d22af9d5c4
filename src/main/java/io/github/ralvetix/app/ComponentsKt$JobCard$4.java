/*
 * Body of the card for a Done job. It is a column padded by 16 and spaced 6, holding "완료: <title>"
 * (완료 means done), the summary, and a row of buttons spaced 8. The play/stop, share and library
 * buttons appear only when the job has a file; the reset button is always present. Callbacks are
 * thunks kept across passes: playback keyed on the file, share keyed on the context and file, and
 * reset never rebuilt.
 */
package io.github.ralvetix.app;

import A.s0_2;

import A1.o_2;

import I.K2;
import I.O1_2;
import I.P2;
import I.Q2;

import L.Y0_2;
import L.n0_2;
import L.p_2;

import android.content.Context;

import java.io.File;

import t.g0_2;
import t.h0_2;
import t.h_2;
import t.r_2;

import v0.i_2;
import v0.j_2;

final class ComponentsKt$JobCard$4 implements O1.f_2 {
    final JobState $job;
    final Context $ctx;
    final O1.a_2 $onGoLibrary;
    final String $playing;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((t.t_2) scope, (L.l_2) composerArg, ((Number) changedArg).intValue());
        return o_2.a;
    }

    public final void invoke(t.t_2 $this$Card, L.l_2 composer, int changed) {
        P1.k_2.e($this$Card, "$this$Card");
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        X.n_2 modifier = X.n_2.a;
        X.q_2 padded = androidx.compose.foundation.layout.b_2.f(modifier, 16);
        t.c_2 defaultArrangement = t.k_2.a;
        h_2 spacing = new h_2(6);
        JobState state = $job;
        Context context = $ctx;
        O1.a_2 onGoLibrary = $onGoLibrary;
        String playing = $playing;
        t.s_2 columnPolicy = r_2.a(spacing, X.c_2.p, composer, 6);
        p_2 composerImpl = (p_2) composer;
        int compositeKeyHash = composerImpl.P;
        n0_2 localMap = composerImpl.m();
        X.q_2 materialized = X.a_2.c(composer, padded);
        j_2.c.getClass();
        v0.h_2 constructor = i_2.b;
        s0_2 applier = composerImpl.a;
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        v0.g_2 setMeasurePolicy = i_2.f;
        L.b_2.u(composer, setMeasurePolicy, columnPolicy);
        v0.g_2 setLocalMap = i_2.e;
        L.b_2.u(composer, setLocalMap, localMap);
        v0.g_2 setCompositeKeyHash = i_2.g;
        if (composerImpl.O || !P1.k_2.a(composerImpl.H(), compositeKeyHash)) {
            L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        v0.g_2 setModifier = i_2.d;
        L.b_2.u(composer, setModifier, materialized);
        JobState.Done done = (JobState.Done) state;
        // The title uses K0.k_2.i and flag 196608, the same as the Running title.
        K2.b(L0.m_2.k("완료: ", done.getTitle()), null, 0L, 0L, K0.k_2.i, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 196608, 0, 131038);
        String summary = done.getSummary();
        Y0_2 localTypography = Q2.a;
        K2.b(summary, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((P2) ((p_2) composer).k(localTypography)).k, composer, 0, 0, 65534);
        h0_2 rowPolicy = g0_2.a(new h_2(8), X.c_2.m, composer, 6);
        int rowKeyHash = composerImpl.P;
        n0_2 rowLocalMap = composerImpl.m();
        X.q_2 rowMaterialized = X.a_2.c(composer, modifier);
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.f0();
        }
        L.b_2.u(composer, setMeasurePolicy, rowPolicy);
        L.b_2.u(composer, setLocalMap, rowLocalMap);
        if (composerImpl.O || !P1.k_2.a(composerImpl.H(), rowKeyHash)) {
            L0.m_2.q(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
        }
        L.b_2.u(composer, setModifier, rowMaterialized);
        File file = done.getFile();
        composerImpl.S(-99493595);
        L.U_2 empty = L.k_2.a;
        // A null file leaves the reset button as the row's only child.
        if (file != null) {
            composerImpl.S(5004770);
            boolean fileChanged = composerImpl.i(file);
            Object rememberedToggle = composerImpl.H();
            // Rebuilt when the check on file returns true. The label inside comes from
            // ComponentsKt$JobCard$4$1$1$1$2, which compares playing with this file's path.
            if (fileChanged || rememberedToggle == empty) {
                rememberedToggle = new ActionThunk(2, file);
                composerImpl.c0(rememberedToggle);
            }
            O1.a_2 onToggle = (O1.a_2) rememberedToggle;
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
                rememberedShare = new PairThunk(context, file, 0);
                composerImpl.c0(rememberedShare);
            }
            O1.a_2 onShare = (O1.a_2) rememberedShare;
            composerImpl.p(false);
            ComposableSingletons$ComponentsKt singletons = ComposableSingletons$ComponentsKt.INSTANCE;
            O1_2.f(onShare, null, false, null, null, null, null, singletons.getLambda$197596812$app_liteRelease(),
                    composer, 805306368, 510);
            // onGoLibrary is passed straight through from JobCard without being wrapped.
            O1_2.g(onGoLibrary, null, false, null, null, null, singletons.getLambda$1375344737$app_liteRelease(),
                    composer, 805306368, 510);
        }
        // The reset thunk has no keys: once stored, the same IndexedThunk(0) is reused on every
        // later pass.
        Object rememberedReset = L0.m_2.h(composerImpl, false, 1849434622);
        if (rememberedReset == empty) {
            rememberedReset = new IndexedThunk(0);
            composerImpl.c0(rememberedReset);
        }
        O1.a_2 onReset = (O1.a_2) rememberedReset;
        composerImpl.p(false);
        O1_2.g(onReset, null, false, null, null, null,
                ComposableSingletons$ComponentsKt.INSTANCE.getLambda$_1650693682$app_liteRelease(), composer, 805306374,
                510);
        composerImpl.p(true);
        composerImpl.p(true);
    }

    public ComponentsKt$JobCard$4(JobState state, Context context, O1.a_2 onGoLibrary, String playing) {
        $job = state;
        $ctx = context;
        $onGoLibrary = onGoLibrary;
        $playing = playing;
    }

    public static o_2 shareFile(Context context, File file) {
        return invoke$lambda$8$lambda$7$lambda$4$lambda$3$lambda$2(context, file);
    }

    public static o_2 resetJobs() {
        return invoke$lambda$8$lambda$7$lambda$6$lambda$5();
    }

    public static o_2 togglePlayback(File file) {
        return invoke$lambda$8$lambda$7$lambda$4$lambda$1$lambda$0(file);
    }

    /**
     * Each private body performs one side effect and returns o_2.a. The public statics above make
     * them reachable from other classes.
     */
    private static final o_2 invoke$lambda$8$lambda$7$lambda$4$lambda$1$lambda$0(File file) {
        Player.INSTANCE.toggle(file);
        return o_2.a;
    }

    private static final o_2 invoke$lambda$8$lambda$7$lambda$4$lambda$3$lambda$2(Context context, File file) {
        Sharing.INSTANCE.share(context, file);
        return o_2.a;
    }

    /**
     * The same job reset is made by the Failed and Cancelled cards' resetJobs.
     */
    private static final o_2 invoke$lambda$8$lambda$7$lambda$6$lambda$5() {
        AppGraph.INSTANCE.getJobs().reset();
        return o_2.a;
    }
}
