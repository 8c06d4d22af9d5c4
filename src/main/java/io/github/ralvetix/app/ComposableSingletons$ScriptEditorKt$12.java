/*
 * Draws a keyboard-shaped icon with a fixed content description. The vector is built on first use
 * and stored in the static EditorIcons.keyboardHide field for later compositions. The whole
 * picture is one black fill made of many closed subpaths: a rounded body, ten small squares, a
 * wide bar and a triangle below the body. Each subpath starts with moveTo and ends with close, so
 * the order of the blocks below can change without altering the shape.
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

final class ComposableSingletons$ScriptEditorKt$12 implements Function2 {
    public static final ComposableSingletons$ScriptEditorKt$12 INSTANCE = new ComposableSingletons$ScriptEditorKt$12();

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
        ImageVector icon = EditorIcons.keyboardHide;
        if (icon == null) {
            // The second argument is false here, while the arrow, undo and redo builders pass
            // true.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardHide", false);
            SolidFill fill = new SolidFill(ColorConstants.Black);
            // Every subpath below goes into this one builder, so they all share the single fill
            // added at the end.
            VectorPathBuilder pathBuilder = new VectorPathBuilder(18);
            // Outline: from (20,3) left to (4,3), corner curve to (2.01,5), down to (2,15), curve
            // to (4,17), right 16 to (20,17), curve to (22,15), up to (22,5), and a curve back to
            // (20,3); each corner curve spans about 2 units each way.
            pathBuilder.moveTo(20.0f, 3.0f);
            pathBuilder.lineTo(4.0f, 3.0f);
            pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
            pathBuilder.lineTo(2.0f, 15.0f);
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.horizontalLineToRelative(16.0f);
            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder.lineTo(22.0f, 5.0f);
            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pathBuilder.close();
            // Each 2-by-2 square is traced right, down, left, up, turning the opposite way from
            // the outline, which runs left along its top first; this first one spans (11,6) to
            // (13,8).
            pathBuilder.moveTo(11.0f, 6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(11.0f, 6.0f);
            pathBuilder.close();
            pathBuilder.moveTo(11.0f, 9.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(11.0f, 9.0f);
            pathBuilder.close();
            // The last two steps use absolute lineTo, (8,8) then (8,6), yet the square matches the
            // relative ones above and spans (8,6) to (10,8).
            pathBuilder.moveTo(8.0f, 6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.lineTo(8.0f, 8.0f);
            pathBuilder.lineTo(8.0f, 6.0f);
            pathBuilder.close();
            pathBuilder.moveTo(8.0f, 9.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.lineTo(8.0f, 11.0f);
            pathBuilder.lineTo(8.0f, 9.0f);
            pathBuilder.close();
            // This square starts at its lower right corner (7,11) and goes left, up, right, down;
            // from that start it turns the same way as the others, spanning (5,9) to (7,11).
            pathBuilder.moveTo(7.0f, 11.0f);
            pathBuilder.lineTo(5.0f, 11.0f);
            pathBuilder.lineTo(5.0f, 9.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            pathBuilder.moveTo(7.0f, 8.0f);
            pathBuilder.lineTo(5.0f, 8.0f);
            pathBuilder.lineTo(5.0f, 6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            // The wider bar spans (8,13) to (16,15): left 8, up 2, right 8, down 2.
            pathBuilder.moveTo(16.0f, 15.0f);
            pathBuilder.lineTo(8.0f, 15.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.horizontalLineToRelative(8.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            // The four squares on the right sit in columns x 14 to 16 and 17 to 19, on rows y 6 to
            // 8 and 9 to 11, matching the left columns 8 to 10 and 5 to 7 reflected about x=12.
            pathBuilder.moveTo(16.0f, 11.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(14.0f, 9.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            pathBuilder.moveTo(16.0f, 8.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(14.0f, 6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            pathBuilder.moveTo(19.0f, 11.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(17.0f, 9.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            pathBuilder.moveTo(19.0f, 8.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.lineTo(17.0f, 6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            // The triangle lies below the body: from (12,23) up-right to (16,19), left to (8,19)
            // and back down to (12,23), so its point faces down.
            pathBuilder.moveTo(12.0f, 23.0f);
            pathBuilder.lineToRelative(4.0f, -4.0f);
            pathBuilder.lineTo(8.0f, 19.0f);
            pathBuilder.lineToRelative(4.0f, 4.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
            icon = builder.build();
            EditorIcons.keyboardHide = icon;
        }
        // The description string is passed on every drawing call; only the vector itself is
        // cached.
        U0_2.a(icon, "\ud0a4\ubcf4\ub4dc \uc228\uae30\uae30", null, 0L, $composer, 48, 12);
    }

    public ComposableSingletons$ScriptEditorKt$12() {}
}
