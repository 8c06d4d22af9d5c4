/*
 * Stateless content without a receiver scope, kept as one shared INSTANCE. It passes an icon from
 * a.a_2.r() to U0_2.a with a description string identical to the label used by
 * ComposableSingletons$VoicesScreenKt$14.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.U0_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import a.a_2;

final class ComposableSingletons$VoicesScreenKt$13 implements Function2 {
   public static final ComposableSingletons$VoicesScreenKt$13 INSTANCE = new ComposableSingletons$VoicesScreenKt$13();

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Without a scope parameter the mask test uses 3 and 2 instead of the 17 and 16 used by the
      // scoped bodies.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         U0_2.a(a_2.r(), "\uc774\ub984 \ubcc0\uacbd", null, 0L, composer, 48, 12);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$13() {}
}
