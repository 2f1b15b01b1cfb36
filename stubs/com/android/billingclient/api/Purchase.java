// Stands for Play Billing's Purchase (billing stand-in): built only by test code, for BillingClient.ownedPurchases.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    final String productType;
    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;
    boolean acknowledged;

    public Purchase(String productType, List<String> products, String purchaseToken, long purchaseTime, boolean acknowledged) {
        this.productType = productType;
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
