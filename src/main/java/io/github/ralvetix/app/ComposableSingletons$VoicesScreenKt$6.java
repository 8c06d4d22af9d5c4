/*
 * Stateless content without a receiver scope, kept as one shared INSTANCE. It passes an icon from
 * R1.a_2.r() to U0_2.a with a fixed description string; note that R1.a_2 is a different class
 * from the a.a_2 used by $13.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import R1.a_2;

final class ComposableSingletons$VoicesScreenKt$6 implements Function2 {
   public static final ComposableSingletons$VoicesScreenKt$6 INSTANCE = new ComposableSingletons$VoicesScreenKt$6();

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the changed mask allows it and the composer reports that it is skipping.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         U0_2.a(a_2.r(), "\uc0ad\uc81c", null, 0L, composer, 48, 12);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$6() {}
}
