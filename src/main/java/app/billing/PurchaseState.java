/*
 * Closed set of three purchase states, each a single shared instance, so callers can tell them
 * apart by identity or by type.
 */
package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PurchaseState {
   private PurchaseState() {
   }

   /**
    * Public route to the private constructor; the marker argument is ignored, and each state
    * passes null.
    */
   public PurchaseState(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final class Active extends PurchaseState {
      /**
       * The only instance of this state, since its constructor is private.
       */
      public static final PurchaseState.Active INSTANCE = new PurchaseState.Active();

      private Active() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Cancelled extends PurchaseState {
      public static final PurchaseState.Cancelled INSTANCE = new PurchaseState.Cancelled();

      private Cancelled() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Expired extends PurchaseState {
      public static final PurchaseState.Expired INSTANCE = new PurchaseState.Expired();

      private Expired() {
         super((DefaultConstructorMarker)null);
      }
   }
}
