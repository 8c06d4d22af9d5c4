/*
 * Emits the 저장 (save) label by passing an icon value and the string to U0_2.a. On first use the
 * icon is assembled from three parts: a d_2 named "Filled.SaveAlt", an e0.J_2 made from r_2.b, and
 * a p0_2 driven by a fixed sequence of calls. The result is then stored in R1.a_2.j, so later
 * compositions reuse it.
 */
package io.github.ralvetix.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import A.p0_2;

import kotlin.Unit;

import I.U0_2;

import L.p_2;

import kotlin.jvm.functions.Function2;

import e0.r_2;

import java.util.ArrayList;

import k0.d_2;

final class ComposableSingletons$LibraryScreenKt$lambda$234833504$1 implements Function2 {
    public static final ComposableSingletons$LibraryScreenKt$lambda$234833504$1 INSTANCE = new ComposableSingletons$LibraryScreenKt$lambda$234833504$1();

    public ComposableSingletons$LibraryScreenKt$lambda$234833504$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !((p_2) composer).x()) {
            // The "Filled.SaveAlt" icon is built once and cached in a static field.
            ImageVector icon = R1.a_2.j;
            // A null R1.a_2.j means no earlier call has built the icon. Nothing here ever clears
            // it, so this block runs only until the first build completes.
            if (icon == null) {
                d_2 iconBuilder = new d_2("Filled.SaveAlt", false);
                e0.J_2 fill = new e0.J_2(r_2.b);
                // The calls below must keep their order and values. Whatever they record in
                // pathBuilder.e is exactly what d_2.a receives.
                p0_2 pathBuilder = new p0_2(18);
                pathBuilder.y(19.0f, 12.0f);
                pathBuilder.J(7.0f);
                pathBuilder.w(5.0f, 19.0f);
                pathBuilder.J(-7.0f);
                pathBuilder.w(3.0f, 12.0f);
                pathBuilder.J(7.0f);
                pathBuilder.o(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.u(14.0f);
                pathBuilder.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.J(-7.0f);
                pathBuilder.u(-2.0f);
                pathBuilder.m();
                pathBuilder.y(13.0f, 12.67f);
                pathBuilder.x(2.59f, -2.58f);
                pathBuilder.w(17.0f, 11.5f);
                pathBuilder.x(-5.0f, 5.0f);
                pathBuilder.x(-5.0f, -5.0f);
                pathBuilder.x(1.41f, -1.41f);
                pathBuilder.w(11.0f, 12.67f);
                pathBuilder.w(11.0f, 3.0f);
                pathBuilder.u(2.0f);
                pathBuilder.m();
                // pathBuilder.e is cast to ArrayList and handed to d_2.a together with fill. Only
                // after that does iconBuilder.b() produce the finished value.
                d_2.a(iconBuilder, (ArrayList) pathBuilder.e, fill);
                icon = iconBuilder.b();
                // Storing the result makes the null check above fail on every later call, which
                // skips the rebuild.
                R1.a_2.j = icon;
            }
            U0_2.a(icon, "저장", null, 0, composer, 0x30, 0xC);
        } else {
            ((p_2) composer).N();
        }
    }
}
