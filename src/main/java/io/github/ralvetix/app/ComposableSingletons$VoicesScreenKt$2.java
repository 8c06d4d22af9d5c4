/*
 * Stateless TextButton content kept as one shared INSTANCE; it passes a label string to K2.b
 * that differs from the one in $1, $5 and $11.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$2 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$2 INSTANCE = new ComposableSingletons$VoicesScreenKt$2();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // When nothing forces a rerun and the composer is skipping, only skipToGroupEnd runs and the
      // label call is left out.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         K2.b("\ub2eb\uae30", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$2() {}
}
