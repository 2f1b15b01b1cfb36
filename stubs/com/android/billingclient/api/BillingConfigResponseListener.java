// Stands for Play Billing's BillingConfigResponseListener (billing stand-in).
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
