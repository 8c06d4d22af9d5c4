/*
 * Stateless content without a receiver scope, kept as one shared INSTANCE. It passes one fixed
 * label string to K2.b, unless the composer lets it skip.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$VoicesScreenKt$4 implements Function2 {
   public static final ComposableSingletons$VoicesScreenKt$4 INSTANCE = new ComposableSingletons$VoicesScreenKt$4();

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Uses the no-scope mask test with 3 and 2 because the only inputs are the composer and the
      // changed value.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         K2.b("\ud559\uc2b5\ub41c \uad6c\uac04", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$4() {}
}
