/*
 * Provides content for a RowScope OutlinedButton receiver: an icon, then t.d_2.c with c_2.m(4), then
 * the label "영상" ("video"). The icon is built at most once by this code. When a.a_2.i is null, a
 * builder named "Filled.VideoFile" receives a path and a fill from r_2.b, and the result is stored
 * back into a.a_2.i for later calls. It follows the same build-and-cache steps as the "자동 학습"
 * button but uses its own field, so the two icons never share a cache slot.
 */
package io.github.ralvetix.app;


import A.p0_2;

import kotlin.Unit;

import I.K2;
import I.U0_2;

import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import e0.r_2;

import java.util.ArrayList;

import k0.d_2;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$302429153$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$302429153$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$302429153$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        // Runs before the skip test, so it is applied on skipped and non-skipped calls alike.
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            // The icon is built once and cached in a static field
            ImageVector videoFile = a.a_2.i;
            // A null field is the only trigger; once a.a_2.i is set, this code never rebuilds the
            // icon.
            if (videoFile == null) {
                d_2 builder = new d_2("Filled.VideoFile", false);
                e0.J_2 fill = new e0.J_2(r_2.b);
                // Call order matters here: each of the three subpaths starts with y() and ends
                // with m(), and pathBuilder.e is read only after the last m().
                p0_2 pathBuilder = new p0_2(18);
                pathBuilder.y(14.0f, 2.0f);
                pathBuilder.t(6.01f);
                pathBuilder.o(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f);
                pathBuilder.w(4.0f, 20.0f);
                pathBuilder.o(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.u(12.0f);
                pathBuilder.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.I(8.0f);
                pathBuilder.w(14.0f, 2.0f);
                pathBuilder.m();
                pathBuilder.y(13.0f, 9.0f);
                pathBuilder.I(3.5f);
                pathBuilder.w(18.5f, 9.0f);
                pathBuilder.t(13.0f);
                pathBuilder.m();
                pathBuilder.y(14.0f, 14.0f);
                pathBuilder.x(2.0f, -1.06f);
                pathBuilder.J(4.12f);
                pathBuilder.w(14.0f, 16.0f);
                pathBuilder.J(1.0f);
                pathBuilder.o(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.t(9.0f);
                pathBuilder.o(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.J(-4.0f);
                pathBuilder.o(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.u(4.0f);
                pathBuilder.o(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.I(14.0f);
                pathBuilder.m();
                // The path list and the fill go to the builder before b() runs, so the stored icon
                // contains all three subpaths.
                d_2.a(builder, (ArrayList) pathBuilder.e, fill);
                videoFile = builder.b();
                a.a_2.i = videoFile;
            }
            U0_2.a(videoFile, null, null, 0L, $composer, 48, 12);
            // This call sits between the icon and label calls, so its output falls between them in
            // composition order.
            t.d_2.c($composer, androidx.compose.foundation.layout.c_2.m(4));
            K2.b("영상", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$302429153$1() {
    }
}
