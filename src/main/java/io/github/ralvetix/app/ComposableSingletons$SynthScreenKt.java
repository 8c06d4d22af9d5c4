/*
 * Holds one shared set of composable lambda objects, built once when the class is initialized and
 * then handed out by getters. The static block pairs each body singleton (the INSTANCE of a
 * sibling class) with a fixed int key inside a ComposableLambdaImpl and stores the result in a
 * static field. Each getter returns that stored field, so every caller gets the same object rather
 * than a fresh lambda. The fields are typed Function2 or Function3 to match how many arguments
 * their wrapped bodies are invoked with.
 */
package io.github.ralvetix.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import T.d_2;

public final class ComposableSingletons$SynthScreenKt {
   /**
    * Single instance through which callers reach the getters; the getters only read static fields,
    * so any instance would return the same objects.
    */
   public static final ComposableSingletons$SynthScreenKt INSTANCE = new ComposableSingletons$SynthScreenKt();
   private static Function3 _lambda$_854253155;
   private static Function2 _lambda$_572335706;
   private static Function3 _lambda$_290630627;
   private static Function3 _lambda$_343533164;
   private static Function2 _lambda$_394103346;
   private static Function3 _lambda$_1459398397;
   private static Function3 _lambda$_337046270;
   private static Function2 _lambda$_1444165092;
   /**
    * Fields without a leading underscore hold wrappers whose positive key matches the digits in
    * the name, for example lambda$1530228097 gets key 1530228097.
    */
   private static Function3 lambda$1530228097;
   private static Function3 lambda$463806392;
   private static Function3 lambda$1110960577;
   private static Function3 lambda$1387562052;
   private static Function2 lambda$164001074;
   private static Function2 lambda$434225757;
   private static Function3 lambda$937282524;
   private static Function2 lambda$1019928443;
   private static Function2 lambda$1882232604;

   static {
      // Each line wraps one body's INSTANCE and writes one field, so adding an entry
      // means adding a field, a line here and a getter; the third constructor argument is
      // false for every entry.
      lambda$164001074 = new d_2(164001074, ComposableSingletons$SynthScreenKt$lambda$164001074$1.INSTANCE, false);
      // Bodies named by ordinal are tied to their key only here: $7 goes to -572335706, $1 to
      // -1444165092, $6 to -394103346 and $8 to -854253155.
      _lambda$_572335706 = new d_2(-572335706, ComposableSingletons$SynthScreenKt$7.INSTANCE, false);
      _lambda$_1444165092 = new d_2(-1444165092, ComposableSingletons$SynthScreenKt$1.INSTANCE, false);
      lambda$1530228097 = new d_2(1530228097, ComposableSingletons$SynthScreenKt$lambda$1530228097$1.INSTANCE, false);
      lambda$463806392 = new d_2(463806392, ComposableSingletons$SynthScreenKt$lambda$463806392$1.INSTANCE, false);
      lambda$937282524 = new d_2(937282524, ComposableSingletons$SynthScreenKt$lambda$937282524$1.INSTANCE, false);
      _lambda$_394103346 = new d_2(-394103346, ComposableSingletons$SynthScreenKt$6.INSTANCE, false);
      _lambda$_854253155 = new d_2(-854253155, ComposableSingletons$SynthScreenKt$8.INSTANCE, false);
      // Continuing the ordinal mapping: $5 goes to -343533164, $3 to -290630627, $2 to -1459398397
      // and, further down, $4 to -337046270.
      _lambda$_343533164 = new d_2(-343533164, ComposableSingletons$SynthScreenKt$5.INSTANCE, false);
      _lambda$_290630627 = new d_2(-290630627, ComposableSingletons$SynthScreenKt$3.INSTANCE, false);
      _lambda$_1459398397 = new d_2(-1459398397, ComposableSingletons$SynthScreenKt$2.INSTANCE, false);
      lambda$1110960577 = new d_2(1110960577, ComposableSingletons$SynthScreenKt$lambda$1110960577$1.INSTANCE, false);
      lambda$1882232604 = new d_2(1882232604, ComposableSingletons$SynthScreenKt$lambda$1882232604$1.INSTANCE, false);
      lambda$1019928443 = new d_2(1019928443, ComposableSingletons$SynthScreenKt$lambda$1019928443$1.INSTANCE, false);
      lambda$1387562052 = new d_2(1387562052, ComposableSingletons$SynthScreenKt$lambda$1387562052$1.INSTANCE, false);
      _lambda$_337046270 = new d_2(-337046270, ComposableSingletons$SynthScreenKt$4.INSTANCE, false);
      lambda$434225757 = new d_2(434225757, ComposableSingletons$SynthScreenKt$lambda$434225757$1.INSTANCE, false);
   }

   /**
    * Returns the wrapper around ComposableSingletons$SynthScreenKt$1, the one built with key
    * -1444165092; repeated calls return the identical object.
    */
   public final Function2 getLambda$_1444165092$app_liteRelease() {
      return _lambda$_1444165092;
   }

   public final Function3 getLambda$_1459398397$app_liteRelease() {
      return _lambda$_1459398397;
   }

   public final Function3 getLambda$_290630627$app_liteRelease() {
      return _lambda$_290630627;
   }

   public final Function3 getLambda$_337046270$app_liteRelease() {
      return _lambda$_337046270;
   }

   public final Function3 getLambda$_343533164$app_liteRelease() {
      return _lambda$_343533164;
   }

   public final Function2 getLambda$_394103346$app_liteRelease() {
      return _lambda$_394103346;
   }

   /**
    * Returns the wrapper around ComposableSingletons$SynthScreenKt$7, built with key -572335706.
    */
   public final Function2 getLambda$_572335706$app_liteRelease() {
      return _lambda$_572335706;
   }

   public final Function3 getLambda$_854253155$app_liteRelease() {
      return _lambda$_854253155;
   }

   public final Function2 getLambda$1019928443$app_liteRelease() {
      return lambda$1019928443;
   }

   public final Function3 getLambda$1110960577$app_liteRelease() {
      return lambda$1110960577;
   }

   public final Function3 getLambda$1387562052$app_liteRelease() {
      return lambda$1387562052;
   }

   public final Function3 getLambda$1530228097$app_liteRelease() {
      return lambda$1530228097;
   }

   /**
    * Returns the wrapper around ComposableSingletons$SynthScreenKt$lambda$164001074$1, the first
    * one the static block builds.
    */
   public final Function2 getLambda$164001074$app_liteRelease() {
      return lambda$164001074;
   }

   public final Function2 getLambda$1882232604$app_liteRelease() {
      return lambda$1882232604;
   }

   /**
    * Returns the wrapper around ComposableSingletons$SynthScreenKt$lambda$434225757$1, the last
    * one the static block builds.
    */
   public final Function2 getLambda$434225757$app_liteRelease() {
      return lambda$434225757;
   }

   public final Function3 getLambda$463806392$app_liteRelease() {
      return lambda$463806392;
   }

   public final Function3 getLambda$937282524$app_liteRelease() {
      return lambda$937282524;
   }
}
