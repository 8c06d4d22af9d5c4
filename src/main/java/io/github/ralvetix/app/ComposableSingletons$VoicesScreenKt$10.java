/*
 * Stateless content for a lazy list item, kept as one shared INSTANCE. It builds a modifier and
 * passes it, together with a lambda read from ComposableSingletons$VoicesScreenKt, to O1_2.c.
 */
package io.github.ralvetix.app;

import A1.Unit;

import I.O1_2;

import L.Composer;
import L.ComposerImpl;

import O1.Function3;

import P1.Intrinsics;

import X.Modifier;

import v.LazyItemScope;

final class ComposableSingletons$VoicesScreenKt$10 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$10 INSTANCE = new ComposableSingletons$VoicesScreenKt$10();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      if ((changed & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
         // The modifier is derived from X.n_2.a with the value 1.0F and is rebuilt on every
         // non-skipped run.
         Modifier modifier = androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0F);
         ComposableSingletons$VoicesScreenKt singletons = ComposableSingletons$VoicesScreenKt.INSTANCE;
         // Reads the lambda through the shared singleton's getter, so every item run passes the
         // same object and no new lambda is allocated per composition.
         O1_2.c(modifier, null, null, null, singletons.getLambda$_80658362$app_liteRelease(), composer, 196614, 30);
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$10() {}
}
