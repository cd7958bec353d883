// Stand-in for Google Play Billing's PurchaseHistoryRecord: the record of a past purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final Purchase mPurchase;

    PurchaseHistoryRecord(Purchase purchase) {
        mPurchase = purchase;
    }

    public String getSku() {
        return mPurchase.getSku();
    }

    public String getPurchaseToken() {
        return mPurchase.getPurchaseToken();
    }

    public String getOriginalJson() {
        try {
            return new JSONObject().put("productId", getSku()).put("purchaseToken", getPurchaseToken())
                    .put("purchaseTime", mPurchase.getPurchaseTime()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
