/*
 * Stateless content without a receiver scope, kept as one shared INSTANCE. It passes a fixed label
 * string to K2.b; the string matches the icon description in
 * ComposableSingletons$VoicesScreenKt$13.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$14 implements Function2 {
   public static final ComposableSingletons$VoicesScreenKt$14 INSTANCE = new ComposableSingletons$VoicesScreenKt$14();

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // Uses the same trailing masks 6, 0 and 131070 as every other label call in these bodies.
         K2.b("\uc774\ub984 \ubcc0\uacbd", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$14() {}
}
