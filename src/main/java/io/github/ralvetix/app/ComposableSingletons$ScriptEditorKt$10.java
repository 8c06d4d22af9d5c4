/*
 * Draws a left-pointing arrow icon with a fixed content description. The vector is built the first
 * time this body runs and kept in the static EditorIcons.arrowBack field, so later compositions
 * only draw it. The boxed invoke unpacks its arguments into the typed invoke, which skips the
 * whole body when recomposition reports nothing changed.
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

import icons.EditorIcons;

final class ComposableSingletons$ScriptEditorKt$10 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$10 INSTANCE = new ComposableSingletons$ScriptEditorKt$10();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the change flags masked with 3 equal 2 and the composer is skipping, the earlier
        // output stands and nothing is rebuilt or drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The icon is built once and then cached.
        ImageVector icon = EditorIcons.arrowBack;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", true);
            SolidFill fill = new SolidFill(ColorConstants.Black);
            VectorPathBuilder pathBuilder = new VectorPathBuilder(18);
            // Trace: start at (20,11), run left to x=7.83, up-right to (13.42,5.41), on to (12,4),
            // down-left to the tip at (4,12), down-right to (12,20), to (13.41,18.59), back in to
            // (7.83,13), right to (20,13), then up 2 to close at (20,11).
            pathBuilder.moveTo(20.0f, 11.0f);
            pathBuilder.horizontalLineTo(7.83f);
            pathBuilder.lineToRelative(5.59f, -5.59f);
            pathBuilder.lineTo(12.0f, 4.0f);
            pathBuilder.lineToRelative(-8.0f, 8.0f);
            pathBuilder.lineToRelative(8.0f, 8.0f);
            pathBuilder.lineToRelative(1.41f, -1.41f);
            pathBuilder.lineTo(7.83f, 13.0f);
            pathBuilder.horizontalLineTo(20.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
            icon = builder.build();
            EditorIcons.arrowBack = icon;
        }
        U0_2.a(icon, "\uc644\ub8cc", null, 0L, $composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$10() {}
}
