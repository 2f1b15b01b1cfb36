/*
 * Immutable holder for one optional illustration string, which is compared, hashed and printed by
 * that string alone.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPageDesign {
   private final String illustration;

   public PremiumPageDesign(String illustration) {
      this.illustration = illustration;
   }

   // Default-argument constructor: bit 0 of the mask means the illustration was omitted.
   public PremiumPageDesign(String illustration, int mask, DefaultConstructorMarker marker) {
      // This delegates to the one-argument constructor, so with mask 1 the stored value is null
      // whatever was passed.
      this((mask & 1) != 0 ? null : illustration);
   }

   public final String getIllustration() {
      return this.illustration;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PremiumPageDesign)) {
         return false;
      } else {
         PremiumPageDesign design = (PremiumPageDesign)other;
         // Intrinsics.areEqual treats two nulls as equal, so two designs without an illustration
         // are equal.
         if (!Intrinsics.areEqual(this.illustration, design.illustration)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // A null illustration hashes to 0, which keeps hashCode consistent with equals for the null
      // case.
      return this.illustration == null ? 0 : this.illustration.hashCode();
   }

   @Override
   public String toString() {
      return "PremiumPageDesign(illustration=" + this.illustration + ")";
   }
}
