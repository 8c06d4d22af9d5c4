/*
 * Provides content for a RowScope receiver (TextButton) that shows an icon and then the label "자동
 * 학습" ("auto training"). The icon comes from the field a.a_2.c. On a call that finds the field
 * null, a path is built with a builder named "Filled.AutoAwesome" and a fill from r_2.b. The
 * finished value is written back to a.a_2.c, so later compositions reuse the same object. The icon
 * call comes before the label call, which fixes their order.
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

final class ComposableSingletons$VoicesScreenKt$lambda$1379485269$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$1379485269$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$1379485269$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // This check runs even on calls that end in N(), because it comes before the skip test.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            // The icon is built once and cached in a static field
            ImageVector autoAwesome = a.a_2.c;
            // A null field is the only trigger for building; once a.a_2.c holds a value, this code
            // never enters the block again.
            if (autoAwesome == null) {
                d_2 builder = new d_2("Filled.AutoAwesome", false);
                e0.J_2 fill = new e0.J_2(r_2.b);
                // The path has three subpaths, each closed by m() before the next starts with y();
                // every absolute coordinate given stays between 1 and 23.
                p0_2 pathBuilder = new p0_2(18);
                pathBuilder.y(19.0f, 9.0f);
                pathBuilder.x(1.25f, -2.75f);
                pathBuilder.w(23.0f, 5.0f);
                pathBuilder.x(-2.75f, -1.25f);
                pathBuilder.w(19.0f, 1.0f);
                pathBuilder.x(-1.25f, 2.75f);
                pathBuilder.w(15.0f, 5.0f);
                pathBuilder.x(2.75f, 1.25f);
                pathBuilder.w(19.0f, 9.0f);
                pathBuilder.m();
                pathBuilder.y(11.5f, 9.5f);
                pathBuilder.w(9.0f, 4.0f);
                pathBuilder.w(6.5f, 9.5f);
                pathBuilder.w(1.0f, 12.0f);
                pathBuilder.x(5.5f, 2.5f);
                pathBuilder.w(9.0f, 20.0f);
                pathBuilder.x(2.5f, -5.5f);
                pathBuilder.w(17.0f, 12.0f);
                pathBuilder.x(-5.5f, -2.5f);
                pathBuilder.m();
                pathBuilder.y(19.0f, 15.0f);
                pathBuilder.x(-1.25f, 2.75f);
                pathBuilder.w(15.0f, 19.0f);
                pathBuilder.x(2.75f, 1.25f);
                pathBuilder.w(19.0f, 23.0f);
                pathBuilder.x(1.25f, -2.75f);
                pathBuilder.w(23.0f, 19.0f);
                pathBuilder.x(-2.75f, -1.25f);
                pathBuilder.w(19.0f, 15.0f);
                pathBuilder.m();
                // The path list e and the fill are handed to the builder before b() is called, so
                // the cached value holds all three subpaths.
                d_2.a(builder, (ArrayList) pathBuilder.e, fill);
                autoAwesome = builder.b();
                a.a_2.c = autoAwesome;
            }
            // The local is non-null here in both cases: it either came from the field or was just
            // built.
            U0_2.a(autoAwesome, null, null, 0L, $composer, 48, 12);
            K2.b("자동 학습", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, null, $composer, 6, 0, 131070);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$1379485269$1() {
    }
}
