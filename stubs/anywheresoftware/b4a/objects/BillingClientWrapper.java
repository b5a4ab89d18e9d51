// Stand-in for the runtime's store billing client: written from this app's callers. No store here:
// it answers unpaid. It connects, knows no product and no purchase, VerifyPurchase refuses and
// LaunchBillingFlow fails. Each asynchronous call returns the sender of the event it raises
// (posted, on the BA it was given), so a WaitFor can filter on it.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import org.json.JSONObject;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class BillingClientWrapper {
    /** Set only by tests: the products the store knows and the purchases it holds. Main code never adds to them. */
    public static final java.util.List<ProductDetails> products = new ArrayList<>();
    public static final java.util.List<Purchase> purchases = new ArrayList<>();

    private static final int OK = 0, ITEM_UNAVAILABLE = 4;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    private Object post(BA target, String event, Object... params) {
        Object sender = new Object();
        target.raiseEventFromUI(sender, eventName + event, params);
        return sender;
    }

    public Object ConnectIfNeeded(BA ba) {
        return post(ba, "_connected", new BillingResultWrapper(OK, ""));
    }

    public Object QuerySkuDetails(BA ba, String type, List skus) {
        List found = new List();
        found.Initialize();
        for (ProductDetails p : products)
            for (int i = 0; i < skus.getSize(); i++)
                if (p.productId.equals(skus.Get(i))) found.Add(p);
        return post(ba, "_skuquerycompleted", new BillingResultWrapper(OK, ""), found);
    }

    public Object QueryPurchases(BA ba, String type) {
        List found = new List();
        found.Initialize();
        for (Purchase p : purchases) found.Add(p);
        return post(ba, "_purchasesquerycompleted", new BillingResultWrapper(OK, ""), found);
    }

    /** Fails ("not available") unless a test gave the store that product; then the purchases it holds for it arrive as <event>_PurchasesUpdated. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper sku) {
        if (!products.contains(sku.getObject())) return new BillingResultWrapper(ITEM_UNAVAILABLE, "not available");
        List found = new List();
        found.Initialize();
        for (Purchase p : purchases)
            if (p.productId.equals(sku.getObject().productId)) found.Add(p);
        post(this.ba, "_purchasesupdated", new BillingResultWrapper(OK, ""), found);
        return new BillingResultWrapper(OK, "");
    }

    /**
     * The key is ignored here and the purchase's own verified flag is returned, whereas the
     * library checks the purchase's signature against that public key.
     */
    public boolean VerifyPurchase(PurchaseWrapper p, String key) {
        return p.getObject().verified;
    }

    private Purchase byToken(String token) {
        for (Purchase p : purchases) if (p.purchaseToken.equals(token)) return p;
        return null;
    }

    public Object AcknowledgePurchase(BA ba, String token, String developerPayload) {
        Purchase p = byToken(token);
        if (p != null) p.acknowledged = true;
        return post(ba, "_acknowledgecompleted", new BillingResultWrapper(p != null ? OK : ITEM_UNAVAILABLE, ""));
    }

    public Object Consume(BA ba, String token, String developerPayload) {
        Purchase p = byToken(token);
        purchases.remove(p);
        return post(ba, "_consumecompleted", new BillingResultWrapper(p != null ? OK : ITEM_UNAVAILABLE, ""));
    }

    public static class BillingResultWrapper {
        private final int responseCode;
        private final String debugMessage;

        BillingResultWrapper(int responseCode, String debugMessage) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }

        public boolean getIsSuccess() {
            return responseCode == OK;
        }

        @Override
        public String toString() {
            return "BillingResult(" + responseCode + ", " + debugMessage + ")";
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() {
            return getObject().productId;
        }

        public int getPurchaseState() {
            return getObject().purchaseState;
        }

        public String getOrderId() {
            return getObject().orderId;
        }

        public String getPurchaseToken() {
            return getObject().purchaseToken;
        }

        public boolean getIsAcknowledged() {
            return getObject().acknowledged;
        }

        /**
         * Builds a JSON object of five fields from the purchase, whereas the library returns the
         * store's own purchase JSON, which also carries fields such as packageName and
         * purchaseTime.
         */
        public String getOriginalJson() {
            Purchase p = getObject();
            return "{\"orderId\":" + JSONObject.quote(p.orderId) + ",\"productId\":" + JSONObject.quote(p.productId)
                    + ",\"purchaseState\":" + p.purchaseState + ",\"purchaseToken\":" + JSONObject.quote(p.purchaseToken)
                    + ",\"acknowledged\":" + p.acknowledged + "}";
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
        public String getPrice() {
            return getObject().formattedPrice;
        }
    }
}
