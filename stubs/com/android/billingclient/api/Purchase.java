// Stand-in for the store library's Purchase: written from this app's callers. Only test code makes
// one (see BillingClientWrapper.purchases); `verified` stands for a signature the key accepts.
package com.android.billingclient.api;

public class Purchase {
    /** States as the app reads them: 0 unspecified, 1 purchased, 2 pending. */
    public final String productId, orderId, purchaseToken;
    public final int purchaseState;
    public final boolean verified;
    public boolean acknowledged;

    public Purchase(String productId, int purchaseState, String orderId, String purchaseToken, boolean verified) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.verified = verified;
    }
}
