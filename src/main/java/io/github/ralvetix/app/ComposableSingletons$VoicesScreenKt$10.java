/*
 * Stateless content for a lazy list item, kept as one shared INSTANCE. It builds a modifier and
 * passes it, together with a lambda read from ComposableSingletons$VoicesScreenKt, to O1_2.c.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.O1_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyItemScope;

final class ComposableSingletons$VoicesScreenKt$10 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$10 INSTANCE = new ComposableSingletons$VoicesScreenKt$10();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         // The modifier is derived from Modifier.Companion with the value 1.0F and is rebuilt on every
         // non-skipped run.
         Modifier modifier = androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0F);
         ComposableSingletons$VoicesScreenKt singletons = ComposableSingletons$VoicesScreenKt.INSTANCE;
         // Reads the lambda through the shared singleton's getter, so every item run passes the
         // same object and no new lambda is allocated per composition.
         O1_2.c(modifier, null, null, null, singletons.getLambda$_80658362$app_liteRelease(), composer, 196614, 30);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$10() {}
}
