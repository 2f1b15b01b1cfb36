// Stands for Play Billing's BillingClient (plain stand-in, no store): it answers unpaid. The user owns
// nothing and a purchase flow ends without a purchase (USER_CANCELED), unless test code has put purchases in
// ownedPurchases; no main code fills it. Products come from the list products, empty unless a test fills it.
// Listeners are called on the main thread, as the library calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    /** What the user owns; only test code adds to it. */
    public static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();
    /** What the store offers; only test code adds to it. */
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        MAIN.post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {}

    /** The flow opens and ends: with the owned purchases of those products if a test owns some, else cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
                if (purchase.getProducts().contains(product.productDetails.getProductId())) bought.add(purchase);
            }
        }
        MAIN.post(() -> purchasesUpdatedListener.onPurchasesUpdated(bought.isEmpty()
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled") : ok(), bought.isEmpty() ? null : bought));
        return ok();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = findProducts(params);
        MAIN.post(() -> listener.onProductDetailsResponse(ok(), found));
    }

    List<ProductDetails> findProducts(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : products) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.productType)) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> found = findPurchases(productType);
        MAIN.post(() -> listener.onQueryPurchasesResponse(ok(), found));
    }

    List<Purchase> findPurchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (purchase.productType.equals(productType)) found.add(purchase);
        }
        return found;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                result = ok();
            }
        }
        BillingResult answer = result;
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** The billing country is the device's country. */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        BillingConfig config = new BillingConfig(Locale.getDefault().getCountry());
        MAIN.post(() -> listener.onBillingConfigResponse(ok(), config));
    }

    static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
