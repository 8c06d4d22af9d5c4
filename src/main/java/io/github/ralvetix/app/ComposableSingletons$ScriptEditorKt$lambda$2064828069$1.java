/*
 * Emits an icon whose vector is built on first use and then kept in the static field R1.a_2.i,
 * shared by every caller. Later calls find the field set and go straight to drawing. The label
 * string is passed as the icon's second argument.
 */
package io.github.ralvetix.app;

import androidx.compose.ui.graphics.vector.ImageVector;

import graphics.ColorConstants;
import graphics.SolidFill;

import path.VectorPathBuilder;

import kotlin.Unit;

import I.U0_2;

import L.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import vector.ImageVectorBuilder;

final class ComposableSingletons$ScriptEditorKt$lambda$2064828069$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$2064828069$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$2064828069$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Builds the three-dot vertical icon once and caches it
        ImageVector moreVert = R1.a_2.i;
        // Building happens only while the field is null; once it is assigned below, every later
        // call skips this block and reuses that same object.
        if (moreVert == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", false);
            SolidFill solidColor = new SolidFill(ColorConstants.Black);
            // The path is filled by three groups of calls, each opened by moveTo at x = 12 with y = 8,
            // 10 and 16 and each ended by close(). All of them end up in path.nodes and are added in one
            // step.
            VectorPathBuilder path = new VectorPathBuilder(18);
            path.moveTo(12.0F, 8.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 10.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(12.0F, 16.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            // path.nodes is handed with the solid color to addPath; build()
            // then yields the single object that is both cached and drawn.
            ImageVectorBuilder.addPath(builder, path.nodes, solidColor);
            moreVert = builder.build();
            R1.a_2.i = moreVert;
        }
        U0_2.a(moreVert, "\ub354\ubcf4\uae30", null, 0L, composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$2064828069$1() {}
}
