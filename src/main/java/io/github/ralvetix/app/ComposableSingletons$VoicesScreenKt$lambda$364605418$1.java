/*
 * Draws a button's content: a vector icon, a fixed gap, and the label "음성 파일", in that call order.
 * The body keeps no state, so ComposableSingletons$VoicesScreenKt wraps its single INSTANCE once
 * and reuses it on every draw. The icon is built on the first draw that finds R1.a_2.e null, and
 * every later draw reuses that stored object.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import A.p0_2;

import kotlin.Unit;

import I.K2;
import I.U0_2;

import L.p_2;

import e0.r_2;

import java.util.ArrayList;

import k0.d_2;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$lambda$364605418$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$364605418$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$364605418$1();

    /**
     * Untyped entry point: it casts the scope and the composer, unboxes the change flags with
     * intValue, runs the typed body, and returns Unit.INSTANCE.
     */
    @Override // Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // Skip test: for changed = 16, 16 & 17 = 16, so if x() reports true, N() runs and nothing
        // is drawn. For changed = 17 the result is 17, so the content is always emitted.
        if ((changed & 17) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        // Build the Filled.AudioFile icon once and cache it
        ImageVector audioFileIcon = R1.a_2.e;
        // The path is assembled only while the static R1.a_2.e is still null. The result is stored
        // back into that field, so the path commands run at most once per stored icon.
        if (audioFileIcon == null) {
            d_2 builder = new d_2("Filled.AudioFile", false);
            e0.J_2 fill = new e0.J_2(r_2.b);
            p0_2 pathBuilder = new p0_2(18);
            pathBuilder.y(14.0F, 2.0F);
            pathBuilder.t(6.0F);
            pathBuilder.n(4.9F, 2.0F, 4.01F, 2.9F, 4.01F, 4.0F);
            pathBuilder.w(4.0F, 20.0F);
            pathBuilder.o(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
            pathBuilder.t(18.0F);
            pathBuilder.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.I(8.0F);
            pathBuilder.w(14.0F, 2.0F);
            pathBuilder.m();
            pathBuilder.y(16.0F, 13.0F);
            pathBuilder.u(-3.0F);
            pathBuilder.J(3.75F);
            pathBuilder.o(0.0F, 1.24F, -1.01F, 2.25F, -2.25F, 2.25F);
            pathBuilder.C(8.5F, 17.99F, 8.5F, 16.75F);
            pathBuilder.o(0.0F, -1.24F, 1.01F, -2.25F, 2.25F, -2.25F);
            pathBuilder.o(0.46F, 0.0F, 0.89F, 0.14F, 1.25F, 0.38F);
            pathBuilder.I(11.0F);
            pathBuilder.u(4.0F);
            pathBuilder.I(13.0F);
            pathBuilder.m();
            pathBuilder.y(13.0F, 9.0F);
            pathBuilder.I(3.5F);
            pathBuilder.w(18.5F, 9.0F);
            pathBuilder.t(13.0F);
            pathBuilder.m();
            // Hands the accumulated path list (pathBuilder.e) and the solid r_2.b fill to the
            // builder; b() then produces the icon that is cached below.
            d_2.a(builder, (ArrayList) pathBuilder.e, fill);
            audioFileIcon = builder.b();
            R1.a_2.e = audioFileIcon;
        }
        // The icon call passes null as its second argument; the gap and the label follow it.
        U0_2.a(audioFileIcon, null, null, 0L, composer, 48, 12);
        t.d_2.c(composer, androidx.compose.foundation.layout.c_2.m(4));
        K2.b("음성 파일", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$VoicesScreenKt$lambda$364605418$1() {}
}
