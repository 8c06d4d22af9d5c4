/*
 * Stateless content without a receiver scope, kept as one shared INSTANCE. It passes an icon from
 * R1.a_2.r() to IconKt.a with a fixed description string; note that R1.a_2 is a different class
 * from the a.a_2 used by $13.
 */
package io.github.ralvetix.app;

import A1.Unit;

import I.IconKt;

import L.Composer;
import L.ComposerImpl;

import O1.Function2;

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
      if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
         IconKt.a(a_2.r(), "\uc0ad\uc81c", null, 0L, composer, 48, 12);
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$6() {}
}
