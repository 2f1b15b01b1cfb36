// Stands for Play Billing's GetBillingConfigParams (billing stand-in).
package com.android.billingclient.api;

public final class GetBillingConfigParams {
    private GetBillingConfigParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public GetBillingConfigParams build() {
            return new GetBillingConfigParams();
        }
    }
}
