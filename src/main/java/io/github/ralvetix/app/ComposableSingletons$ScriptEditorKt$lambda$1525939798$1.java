/*
 * Draws a curved undo arrow with a fixed content description. The path is built once and cached in
 * the static UndoIcons.undo field, so later compositions read the stored image. The shape is a
 * single closed path filled black.
 */
package io.github.ralvetix.app;

import path.VectorPathBuilder;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import graphics.ColorConstants;

import graphics.SolidFill;

import androidx.compose.ui.graphics.vector.ImageVector;

import vector.ImageVectorBuilder;

import history.UndoIcons;

final class ComposableSingletons$ScriptEditorKt$lambda$1525939798$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1525939798$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1525939798$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The icon is built once and then cached.
        ImageVector undo = UndoIcons.undo;
        // A null field means no composition has built the icon yet; the first call to get here
        // builds and stores it, and every later call goes straight to drawing.
        if (undo == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Undo", true);
            SolidFill fill = new SolidFill(ColorConstants.Black);
            VectorPathBuilder pathBuilder = new VectorPathBuilder(18);
            // Trace: from (12.5,8) curve to (5.6,10.6), straight to (2,7), down 9 to (2,16), right
            // 9 to (11,16), back in to (7.38,12.38), curve to (12.5,10.5), curve to (20.1,16),
            // step to (22.47,15.22), then curve back to the start; the right angle at (2,16) forms
            // the arrowhead.
            pathBuilder.moveTo(12.5f, 8.0f);
            pathBuilder.curveToRelative(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
            pathBuilder.lineTo(2.0f, 7.0f);
            pathBuilder.verticalLineToRelative(9.0f);
            pathBuilder.horizontalLineToRelative(9.0f);
            pathBuilder.lineToRelative(-3.62f, -3.62f);
            pathBuilder.curveToRelative(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
            pathBuilder.curveToRelative(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
            pathBuilder.lineToRelative(2.37f, -0.78f);
            pathBuilder.curveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
            undo = builder.build();
            UndoIcons.undo = undo;
        }
        U0_2.a(undo, "실행 취소", null, 0L, $composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1525939798$1() {}
}
