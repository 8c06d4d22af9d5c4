/*
 * Draws a curved redo arrow with a fixed content description. The path is built once and stored in
 * the static EditIcons.redo field for reuse. The same EditIcons type also supplies the edit icon
 * drawn through getEdit() in another lambda of this editor.
 */
package io.github.ralvetix.app;

import path.VectorPathBuilder;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import edit.EditIcons;

import graphics.ColorConstants;

import graphics.SolidFill;

import androidx.compose.ui.graphics.vector.ImageVector;

import vector.ImageVectorBuilder;


final class ComposableSingletons$ScriptEditorKt$lambda$1583922071$1 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$lambda$1583922071$1 INSTANCE = new ComposableSingletons$ScriptEditorKt$lambda$1583922071$1();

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
        ImageVector redo = EditIcons.redo;
        // A null field means the icon has not been built yet; once it is stored, every later call
        // skips the builder.
        if (redo == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Redo", true);
            SolidFill fill = new SolidFill(ColorConstants.Black);
            VectorPathBuilder pathBuilder = new VectorPathBuilder(18);
            // Closely mirrors the undo path about x=12: start (18.4,10.6) matches (5.6,10.6),
            // (11.5,8) matches (12.5,8), and the arrowhead corner (22,16) matches (2,16); one
            // point, (1.54,15.22) against (22.47,15.22), is off by 0.01.
            pathBuilder.moveTo(18.4f, 10.6f);
            pathBuilder.curveTo(16.55f, 8.99f, 14.15f, 8.0f, 11.5f, 8.0f);
            pathBuilder.curveToRelative(-4.65f, 0.0f, -8.58f, 3.03f, -9.96f, 7.22f);
            pathBuilder.lineTo(3.9f, 16.0f);
            pathBuilder.curveToRelative(1.05f, -3.19f, 4.05f, -5.5f, 7.6f, -5.5f);
            pathBuilder.curveToRelative(1.95f, 0.0f, 3.73f, 0.72f, 5.12f, 1.88f);
            pathBuilder.lineTo(13.0f, 16.0f);
            pathBuilder.horizontalLineToRelative(9.0f);
            pathBuilder.verticalLineTo(7.0f);
            pathBuilder.lineToRelative(-3.6f, 3.6f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
            redo = builder.build();
            EditIcons.redo = redo;
        }
        U0_2.a(redo, "다시 실행", null, 0L, $composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$lambda$1583922071$1() {}
}
