/*
 * Holds the free-trial length: 14 days, which is 1,209,600,000 milliseconds, computed once when
 * the class loads.
 */
package app.billing;

import java.util.concurrent.TimeUnit;

public abstract class FreeTrialConstants {
   private static final long trialMillis;

   static {
      trialMillis = TimeUnit.DAYS.toMillis(14L);
   }

   public static final long getTrialMillis() {
      return trialMillis;
   }
}
