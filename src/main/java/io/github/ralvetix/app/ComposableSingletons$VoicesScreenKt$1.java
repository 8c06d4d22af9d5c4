/*
 * Stateless TextButton content kept as one shared INSTANCE. When invoked it casts its untyped
 * arguments and passes one fixed label string to K2.b, unless the composer lets it skip.
 */
package io.github.ralvetix.app;

import kotlin.Unit;

import I.K2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ComposableSingletons$VoicesScreenKt$1 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$1();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Bridges the generic Function3 call to the typed overload; the boxed changed value is
      // unboxed to int, and a scope that is not a RowScope throws ClassCastException.
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Runs the body unless the changed mask and the composer's skipping flag both allow a skip;
      // in that case skipToGroupEnd passes over this group instead.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         K2.b("\ucde8\uc18c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$1() {}
}
