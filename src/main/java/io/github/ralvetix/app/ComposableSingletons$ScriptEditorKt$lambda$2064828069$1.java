/*
 * Emits an icon whose vector is built on first use and then kept in the static field R1.a_2.i,
 * shared by every caller. Later calls find the field set and go straight to drawing. The label
 * string is passed as the icon's second argument.
 */
package io.github.ralvetix.app;

import A.p0_2;

import A1.Unit;

import I.IconKt;

import L.ComposerImpl;

import O1.Function2;

import e0.r_2;

import java.util.ArrayList;

import k0.d_2;

final class ComposableSingletons$ScriptEditorKt$lambda$2064828069$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$2064828069$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$2064828069$1();

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((L.Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

    public final void invoke(L.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Builds the three-dot vertical icon once and caches it
        k0.e_2 moreVert = R1.a_2.i;
        // Building happens only while the field is null; once it is assigned below, every later
        // call skips this block and reuses that same object.
        if (moreVert == null) {
            d_2 builder = new d_2("Filled.MoreVert", false);
            int fillType = k0.A_2.a;
            e0.J_2 solidColor = new e0.J_2(r_2.b);
            // The path is filled by three groups of calls, each opened by y at x = 12 with y = 8,
            // 10 and 16 and each ended by m(). All of them end up in path.e and are added in one
            // step.
            p0_2 path = new p0_2(18);
            path.y(12.0F, 8.0F);
            path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.D(-0.9F, -2.0F, -2.0F, -2.0F);
            path.D(-2.0F, 0.9F, -2.0F, 2.0F);
            path.D(0.9F, 2.0F, 2.0F, 2.0F);
            path.m();
            path.y(12.0F, 10.0F);
            path.o(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.D(0.9F, 2.0F, 2.0F, 2.0F);
            path.D(2.0F, -0.9F, 2.0F, -2.0F);
            path.D(-0.9F, -2.0F, -2.0F, -2.0F);
            path.m();
            path.y(12.0F, 16.0F);
            path.o(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.D(0.9F, 2.0F, 2.0F, 2.0F);
            path.D(2.0F, -0.9F, 2.0F, -2.0F);
            path.D(-0.9F, -2.0F, -2.0F, -2.0F);
            path.m();
            // path.e is cast to ArrayList and handed with the solid color to d_2.a; builder.b()
            // then yields the single object that is both cached and drawn.
            d_2.a(builder, (ArrayList) path.e, solidColor);
            moreVert = builder.b();
            R1.a_2.i = moreVert;
        }
        IconKt.a(moreVert, "\ub354\ubcf4\uae30", null, 0L, composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$2064828069$1() {}
}
