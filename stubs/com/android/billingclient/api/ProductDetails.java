// Stand-in for the store library's ProductDetails: written from this app's callers. Only test code
// makes one (see BillingClientWrapper.products).
package com.android.billingclient.api;

public class ProductDetails {
    public final String productId, formattedPrice;

    public ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }
}
