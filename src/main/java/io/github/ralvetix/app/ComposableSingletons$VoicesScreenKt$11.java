/*
 * Stateless TextButton content kept as one shared INSTANCE; it passes the same label string as
 * ComposableSingletons$VoicesScreenKt$1 to K2.b.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$11 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$11 INSTANCE = new ComposableSingletons$VoicesScreenKt$11();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      // A null receiver fails here before any composer state is touched.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         K2.b("\ucde8\uc18c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$11() {}
}
