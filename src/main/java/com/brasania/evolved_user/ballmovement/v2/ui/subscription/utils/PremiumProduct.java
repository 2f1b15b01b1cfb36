/*
 * Holds one entry of the pricing JSON that GetChosenPlanUseCase parses with Gson, which fills the
 * fields by their names groupId, productId and oneTimePurchase; equality covers all three fields.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumProduct {
    private String groupId;
    /**
     * Kept as an int flag; GetChosenPlanUseCase treats only 1 as a one-time purchase.
     */
    private int oneTimePurchase;
    private String productId;

    public PremiumProduct(String groupId, String productId, int oneTimePurchase) {
        this.groupId = groupId;
        this.productId = productId;
        this.oneTimePurchase = oneTimePurchase;
    }

    public final String groupId() {
        return this.groupId;
    }

    public final String productId() {
        return this.productId;
    }

    public final int oneTimePurchase() {
        return this.oneTimePurchase;
    }

    @Override
    public String toString() {
        return "PremiumProduct(groupId=" + this.groupId + ", productId=" + this.productId + ", isOneTimePurchase=" + this.oneTimePurchase + ")";
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumProduct)) {
            return false;
        }
        PremiumProduct premiumProduct = (PremiumProduct) o;
        return Intrinsics.areEqual(this.groupId, premiumProduct.groupId) && Intrinsics.areEqual(this.productId, premiumProduct.productId) && this.oneTimePurchase == premiumProduct.oneTimePurchase;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the three fields with the usual 31 multiplier so that products equal under
        // equals share a hash.
        return (((this.groupId.hashCode() * 31) + this.productId.hashCode()) * 31) + Integer.hashCode(this.oneTimePurchase);
    }
}
