// Stand-in for Google Play Billing's SkuDetails: a product on sale and its price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;
    private final String mType;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String mPrice;

    SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode, String price) {
        mSku = sku;
        mType = type;
        mPriceAmountMicros = priceAmountMicros;
        mPriceCurrencyCode = priceCurrencyCode;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    String getType() {
        return mType;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getPrice() {
        return mPrice;
    }
}
