/*
 * OutlinedButton content that shows an icon, a spacer and a label in that order. The icon is an
 * ImageVector cached in the static field n0.c_2.i: the first run builds it from a fixed path and
 * stores it there, and later runs and every other reader of that field reuse it.
 */
package io.github.ralvetix.app;

import A.p0_2;

import kotlin.Unit;

import I.U0_2;
import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import e0.r_2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import k0.d_2;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$3 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$3 INSTANCE = new ComposableSingletons$VoicesScreenKt$3();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$OutlinedButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         ImageVector micIcon = n0.c_2.i;
         // build the mic icon once and cache it
         if (micIcon == null) {
            // The builder is named Filled.Mic, and every path segment below is added before the
            // builder's b() produces the vector.
            d_2 builder = new d_2("Filled.Mic", false);
            e0.J_2 fill = new e0.J_2(r_2.b);
            p0_2 path = new p0_2(18);
            path.y(12.0F, 14.0F);
            path.o(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
            path.w(15.0F, 5.0F);
            path.o(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
            path.C(9.0F, 3.34F, 9.0F, 5.0F);
            path.J(6.0F);
            path.o(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
            path.m();
            path.y(17.3F, 11.0F);
            path.o(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
            path.C(6.7F, 14.0F, 6.7F, 11.0F);
            path.w(5.0F, 11.0F);
            path.o(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
            path.w(11.0F, 21.0F);
            path.u(2.0F);
            path.J(-3.28F);
            path.o(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
            path.u(-1.7F);
            path.m();
            d_2.a(builder, (ArrayList) path.e, fill);
            micIcon = builder.b();
            n0.c_2.i = micIcon;
         }

         U0_2.a(micIcon, null, null, 0L, composer, 48, 12);
         // t.d_2.c gets a modifier from c_2.m(4) and places it between the icon and the label.
         t.d_2.c(composer, androidx.compose.foundation.layout.c_2.m(4));
         K2.b("\ub179\uc74c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$3() {}
}
