/*
 * Card content that lays out a column inline instead of calling a column helper. It computes a
 * measure policy, reads the composer's key hash and local map, and materializes the modifier. It
 * then opens the node, stores those values on it, and adds an icon and a fixed message before
 * closing with p(true).
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Applier;

import kotlin.Unit;

import I.U0_2;
import I.K2;

import androidx.compose.runtime.Composer;
import L.p_2;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function0;
import v0.i_2;

final class ComposableSingletons$VoicesScreenKt$12 implements Function3 {
   public static final ComposableSingletons$VoicesScreenKt$12 INSTANCE = new ComposableSingletons$VoicesScreenKt$12();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(ColumnScope $this$Card, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         // The padding modifier is built from Modifier.Companion with 16.
         Modifier modifier = androidx.compose.foundation.layout.b_2.f(Modifier.Companion, 16);
         MeasurePolicy measurePolicy = t.r_2.a(t.k_2.c, X.c_2.p, composer, 0);
         p_2 composerImpl = (p_2) composer;
         // The key hash and local map are read before V() so they reflect the composer state at
         // this call site.
         int keyHash = composerImpl.P;
         CompositionLocalMap localMap = composerImpl.m();
         Modifier materialized = X.a_2.c(composer, modifier);
         Function0 nodeFactory = i_2.b;
         Applier<?> applier = composerImpl.a;
         // emit the column layout node and set its policy, locals, key hash and modifier
         composerImpl.V();
         // The composerImpl.O flag picks the branch: only when it is true is the node factory
         // passed to l, otherwise f0() is called with no factory.
         if (composerImpl.O) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.f0();
         }

         L.b_2.u(composer, i_2.f, measurePolicy);
         L.b_2.u(composer, i_2.e, localMap);
         Function2 setKeyHash = i_2.g;
         // The key hash is written when O is true or when H() differs from the current hash; on a
         // recomposition with O false and an unchanged hash, nothing is written.
         if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), keyHash)) {
            L0.m_2.q(keyHash, composerImpl, keyHash, setKeyHash);
         }

         L.b_2.u(composer, i_2.d, materialized);
         // The icon comes from n0.c_2.B() with a null description and the same 48 and 12 masks
         // used by the other icons in these bodies.
         U0_2.a(n0.c_2.B(), null, null, 0L, composer, 48, 12);
         K2.b("\uc544\uc9c1 \ub4f1\ub85d\ub41c \ubaa9\uc18c\ub9ac\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \u2018\ubaa9\uc18c\ub9ac \ub9cc\ub4e4\uae30\u2019\ub97c \ub20c\ub7ec \uc74c\uc131/\uc601\uc0c1 \ud30c\uc77c(\ub0b4 \ud30c\uc77c, Google \ub4dc\ub77c\uc774\ube0c \ub4f1)\uc744 \uace0\ub974\uac70\ub098 \uc9c1\uc811 \ub179\uc74c\ud558\uc138\uc694.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         // Comes after the icon and text calls, so both sit between V() and this call.
         composerImpl.p(true);
      } else {
         composer.skipToGroupEnd();
      }
   }

   public ComposableSingletons$VoicesScreenKt$12() {}
}
