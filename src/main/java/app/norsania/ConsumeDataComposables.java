/*
 * Keeps one composable lambda wrapping ConsumeDataContent, built when the class loads, and hands
 * it out through getContent.
 */
package app.norsania;

import kotlin.jvm.functions.Function2;

import runtimeinternal.ComposableLambdaKt;

public final class ConsumeDataComposables {
   public static final ConsumeDataComposables INSTANCE = new ConsumeDataComposables();
   /**
    * Set once during class loading and never reassigned in this class.
    */
   private static Function2 content;

   public final Function2 getContent() {
      return content;
   }

   static {
      // The lambda is built once in the static initializer, so every caller of getContent shares
      // one instance; the key must match the trace key used in ConsumeDataContent.
      content = ComposableLambdaKt.composableLambdaInstance(-1776353131, false, ConsumeDataContent.INSTANCE);
   }
}
