// Stand-in for Google Play Billing's BillingClient. It connects at once, offers the products listed in
// sku_details.tsv (on the classpath, next to this class) and answers unpaid: no purchases and no
// history. Only a test's own call to addTestPurchase adds a purchase. Callbacks are posted on the main
// looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();
    private static final Map<String, List<PurchaseHistoryRecord>> HISTORY = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener must be set");
            }
            return new BillingClient();
        }
    }

    /** For tests only: the user owns this purchase of the given SkuType, and it is in the history. */
    @VisibleForTesting
    public static synchronized void addTestPurchase(String skuType, Purchase purchase) {
        PURCHASES.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
        HISTORY.computeIfAbsent(skuType, type -> new ArrayList<>()).add(new PurchaseHistoryRecord(purchase));
    }

    /** For tests only: removes every purchase and history record. */
    @VisibleForTesting
    public static synchronized void clearTestPurchases() {
        PURCHASES.clear();
        HISTORY.clear();
    }

    public void startConnection(BillingClientStateListener listener) {
        mMainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(copy(PURCHASES, skuType));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = copy(HISTORY, skuType);
        mMainHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), records));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : loadSkuDetails()) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mMainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = findPurchase(params.getPurchaseToken(), false);
        if (purchase != null) {
            purchase.acknowledge();
        }
        mMainHandler.post(() -> listener.onAcknowledgePurchaseResponse(ownedResult(purchase)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = findPurchase(params.getPurchaseToken(), true);
        mMainHandler.post(() -> listener.onConsumeResponse(ownedResult(purchase), params.getPurchaseToken()));
    }

    private static synchronized <T> List<T> copy(Map<String, List<T>> byType, String skuType) {
        return new ArrayList<>(byType.getOrDefault(skuType, Collections.emptyList()));
    }

    private static synchronized Purchase findPurchase(String purchaseToken, boolean remove) {
        for (List<Purchase> purchases : PURCHASES.values()) {
            for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                Purchase purchase = it.next();
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    if (remove) {
                        it.remove();
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    private static BillingResult ownedResult(Purchase purchase) {
        return purchase != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "The purchase is not owned");
    }

    /** Reads sku_details.tsv: sku, type, price in micros, currency code and price label, tab-separated. */
    private static List<SkuDetails> loadSkuDetails() {
        List<SkuDetails> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BillingClient.class.getResourceAsStream("sku_details.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] field = line.split("\t");
                list.add(new SkuDetails(field[0], field[1], Long.parseLong(field[2]), field[3], field[4]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }
}
