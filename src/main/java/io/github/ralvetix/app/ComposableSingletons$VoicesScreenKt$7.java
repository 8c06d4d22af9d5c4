/*
 * Button content kept as one shared INSTANCE. It shows an icon from n0.c_2.C() without a
 * description, followed directly by a fixed label.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;
import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$7 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$7 INSTANCE = new ComposableSingletons$VoicesScreenKt$7();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$Button, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         // Unlike $3, no spacer call comes between the icon and the label, so the two are placed
         // side by side with no gap added here.
         U0_2.a(n0.c_2.C(), null, null, 0L, composer, 48, 12);
         K2.b("\ub179\uc74c \ub05d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$7() {}
}
